/*
 * Operator-only request carrying a whole ItemStack, with its data, plus a wanted count. The
 * constructor copies the stack and floors the count at 1, and decode goes through the constructor,
 * so the handler always sees a count of at least 1. The handler caps the count at 9999 and cuts a
 * base copy down to one item. It then hands out copies the size of the stack limit, dropping any
 * that do not fit. No status message is sent.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class GiveItemStackMessage {

	private final ItemStack stack;
	private final int count; // quantidade final desejada

	public GiveItemStackMessage(ItemStack stack, int count) {
		this.stack = stack.m_41777_();
		this.count = Math.max(1, count);
	}

	public static void encode(GiveItemStackMessage msg, FriendlyByteBuf buf) {
		buf.m_130055_(msg.stack);
		// The count goes as a fixed four-byte int, unlike the var-int counts of the other give
		// messages, so decode must use readInt to match.
		buf.writeInt(msg.count);
	}

	public static GiveItemStackMessage decode(FriendlyByteBuf buf) {
		return new GiveItemStackMessage(buf.m_130267_(), buf.readInt());
	}

	private static void syncInv(ServerPlayer player) {
		player.m_150109_().m_6596_();
		player.f_36095_.m_38946_();
		player.f_36096_.m_38946_();
	}

	public static void handle(GiveItemStackMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer player = ctx.get().getSender();
			if (player == null)
				return;
			if (!PlayerMenuNetwork.requireOperator(player))
				return;

			int remaining = Math.max(1, Math.min(9999, msg.count));
			ItemStack base = msg.stack.m_41777_();
			// This makes the sent stack's own size irrelevant; only count decides how many items
			// are given.
			base.m_41764_(1); // base: 1

			// Floored at 1 so each pass removes at least one item; with a limit of 16 and a count
			// of 40, the chunks are 16, 16 and 8.
			int max = Math.max(1, base.m_41741_());

			while (remaining > 0) {
				int give = Math.min(max, remaining);
				ItemStack give_stack = base.m_41777_();
				give_stack.m_41764_(give);

				boolean ok = player.m_150109_().m_36054_(give_stack);
				if (!ok) {
					// se não coube (inventário cheio etc), dropa perto do player
					player.m_36176_(give_stack, false);
				}

				remaining -= give;
			}

			syncInv(player);
		});
		ctx.get().setPacketHandled(true);
	}
}
