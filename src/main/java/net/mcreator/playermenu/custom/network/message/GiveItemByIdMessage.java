/*
 * Operator-only request that gives the sender a count of an item named by registry id. The id is
 * parsed and looked up in the item registry, and either failure ends with a status message. The
 * count is clamped to 1..9999 and handed out in chunks no larger than the item's stack limit. Each
 * chunk is added to the inventory or dropped when it does not fit. One sync follows the loop, then
 * a message with the amount.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class GiveItemByIdMessage {

	private final String itemId;
	private final int count;

	public GiveItemByIdMessage(String itemId, int count) {
		this.itemId = itemId;
		this.count = count;
	}

	public static void encode(GiveItemByIdMessage msg, FriendlyByteBuf buf) {
		buf.m_130072_(msg.itemId == null ? "" : msg.itemId, 32767);
		buf.m_130130_(msg.count);
	}

	public static GiveItemByIdMessage decode(FriendlyByteBuf buf) {
		return new GiveItemByIdMessage(buf.m_130136_(32767), buf.m_130242_());
	}

	private static void syncInv(ServerPlayer player) {
		player.m_150109_().m_6596_();
		player.f_36095_.m_38946_();
		player.f_36096_.m_38946_();
	}

	public static void handle(GiveItemByIdMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
		NetworkEvent.Context ctx = ctxSupplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer player = ctx.getSender();
			if (player == null)
				return;
			if (!PlayerMenuNetwork.requireOperator(player))
				return;

			ResourceLocation rl = ResourceLocation.m_135820_(msg.itemId);
			if (rl == null) {
				player.m_5661_(Component.m_237113_("ID inválido: " + msg.itemId), true);
				return;
			}

			Optional<Item> opt = BuiltInRegistries.f_257033_.m_6612_(rl);
			if (opt.isEmpty()) {
				player.m_5661_(Component.m_237113_("Item não existe: " + msg.itemId), true);
				return;
			}

			// Same clamp as the book message: 0 becomes 1 and 50000 becomes 9999.
			int requested = Math.max(1, Math.min(9999, msg.count));

			ItemStack base = new ItemStack(opt.get());
			// The limit comes from a fresh one-item stack and is floored at 1, so give is always
			// positive and the loop ends.
			int max = Math.max(1, base.m_41741_());

			int remaining = requested;
			while (remaining > 0) {
				// With a limit of 64 and 150 requested, the chunks are 64, 64 and 22; with a limit
				// of 16 and 40 requested, they are 16, 16 and 8.
				int give = Math.min(max, remaining);
				// Each chunk is a fresh copy of base, so a stack handed to the inventory is never
				// reused for the next chunk.
				ItemStack stack = base.m_41777_();
				stack.m_41764_(give);
				boolean added = player.m_150109_().m_36054_(stack);
				if (!added) {
					player.m_36176_(stack, false);
				}
				remaining -= give;
			}

			syncInv(player);
			// Reports the requested amount, not how much went into the inventory versus the
			// ground.
			player.m_5661_(Component.m_237113_("Recebeu: " + requested + "x " + msg.itemId), true);
		});
		ctx.setPacketHandled(true);
	}
}
