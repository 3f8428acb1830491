/*
 * Empty client request answered with the sender's stored godmode flag. The handler reads the
 * boolean "pm_godmode" from the player's persistent data. It sends the flag back in a
 * SyncGodmodeMessage, which the client passes to ClientGodmodeCache. Only the sender gets the
 * reply.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RequestGodmodeStateMessage {

	public static void encode(RequestGodmodeStateMessage msg, FriendlyByteBuf buf) {
	}

	public static RequestGodmodeStateMessage decode(FriendlyByteBuf buf) {
		return new RequestGodmodeStateMessage();
	}

	public static void handle(RequestGodmodeStateMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer p = ctx.get().getSender();
			if (p == null)
				return;

			// The key must match whatever writes the flag elsewhere; this handler only reads it.
			boolean enabled = p.getPersistentData().m_128471_("pm_godmode");
			PlayerMenuNetwork.sendToPlayer(p, new SyncGodmodeMessage(enabled));
		});
		ctx.get().setPacketHandled(true);
	}
}
