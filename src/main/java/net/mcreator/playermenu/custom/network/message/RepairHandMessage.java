/*
 * Empty request that acts on the stack in the sender's main hand. When the stack passes both
 * checks, its value is set to 0 and the same stack is put back in the main hand; otherwise it is
 * left alone. The inventory and menu sync runs in both cases, and the packet carries no payload.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class RepairHandMessage {

	public static void encode(RepairHandMessage msg, FriendlyByteBuf buf) {
	}

	public static RepairHandMessage decode(FriendlyByteBuf buf) {
		return new RepairHandMessage();
	}

	public static void handle(RepairHandMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer p = ctx.get().getSender();
			if (p == null)
				return;

			ItemStack stack = p.m_21120_(InteractionHand.MAIN_HAND);
			// An empty hand, or a stack that fails the second check, skips straight to the sync.
			if (!stack.m_41619_() && stack.m_41763_()) {
				stack.m_41721_(0);
				// Writing the stack back into the main hand after the change keeps the hand slot
				// holding this same stack.
				p.m_21008_(InteractionHand.MAIN_HAND, stack);
			}

			// sincroniza inv/menu
			p.m_150109_().m_6596_();
			p.f_36095_.m_38946_();
			p.f_36096_.m_38946_();
		});
		ctx.get().setPacketHandled(true);
	}
}
