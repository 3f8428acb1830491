/*
 * Empty request handled on the server thread for the sending player. One entity setter gets the
 * value of its paired getter, and both food-data setters get 20. The same inventory and menu sync
 * calls as the give messages follow. encode writes nothing and decode only builds a new instance,
 * so the packet has no payload.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class HealPlayerMessage {

	public static void encode(HealPlayerMessage msg, FriendlyByteBuf buf) {
	}

	public static HealPlayerMessage decode(FriendlyByteBuf buf) {
		return new HealPlayerMessage();
	}

	public static void handle(HealPlayerMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer p = ctx.get().getSender();
			if (p == null)
				return;

			p.m_21153_(p.m_21233_());

			// Both setters get 20; the second takes a float, hence 20.0f.
			p.m_36324_().m_38705_(20);
			p.m_36324_().m_38717_(20.0f);

			// sincroniza inv/menu
			p.m_150109_().m_6596_();
			p.f_36095_.m_38946_();
			p.f_36096_.m_38946_();
		});
		ctx.get().setPacketHandled(true);
	}
}
