/*
 * Operator-only client request that gives the sender enchanted books for an enchantment id, a
 * level and a count. encode and decode must keep the same field order: the string, then two
 * var-sized ints. handle pushes all the work onto the server thread with enqueueWork. There the id
 * is parsed and looked up in the enchantment registry, and the level and count are clamped. Each
 * book is then built as its own ItemStack and added to the inventory or dropped, followed by one
 * inventory/menu sync and a status message.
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
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.network.NetworkEvent;

public class GiveEnchantedBookMessage {

	private final String enchantId;
	private final int level;
	private final int count;

	public GiveEnchantedBookMessage(String enchantId, int level, int count) {
		this.enchantId = enchantId;
		this.level = level;
		this.count = count;
	}

	public static void encode(GiveEnchantedBookMessage msg, FriendlyByteBuf buf) {
		// A null id is sent as the empty string, so decode never produces null; decode reads with
		// the same 32767 limit.
		buf.m_130072_(msg.enchantId == null ? "" : msg.enchantId, 32767);
		buf.m_130130_(msg.level);
		buf.m_130130_(msg.count);
	}

	public static GiveEnchantedBookMessage decode(FriendlyByteBuf buf) {
		return new GiveEnchantedBookMessage(buf.m_130136_(32767), buf.m_130242_(), buf.m_130242_());
	}

	private static void syncInv(ServerPlayer player) {
		player.m_150109_().m_6596_();
		player.f_36095_.m_38946_();
		player.f_36096_.m_38946_();
	}

	public static void handle(GiveEnchantedBookMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
		NetworkEvent.Context ctx = ctxSupplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer player = ctx.getSender();
			if (player == null)
				return;
			// A sender that fails the operator check is dropped here and gets nothing.
			if (!PlayerMenuNetwork.requireOperator(player))
				return;

			// A null parse result means the text is not a valid id; the player sees the "invalid
			// enchantment" text and nothing is given.
			ResourceLocation rl = ResourceLocation.m_135820_(msg.enchantId);
			if (rl == null) {
				player.m_5661_(Component.m_237113_("Encantamento inválido: " + msg.enchantId), true);
				return;
			}

			Optional<Enchantment> opt = BuiltInRegistries.f_256876_.m_6612_(rl);
			if (opt.isEmpty()) {
				player.m_5661_(Component.m_237113_("Encantamento não existe: " + msg.enchantId), true);
				return;
			}

			Enchantment ench = opt.get();
			// Clamps the requested level between the two bounds the enchantment reports, and the
			// first bound wins if they cross. With bounds 1 and 5, a request of 9 becomes 5 and a
			// request of 0 becomes 1.
			int lvl = Math.max(ench.m_44702_(), Math.min(ench.m_6586_(), msg.level));
			// Count is forced into 1..9999: 0 or a negative count gives one book, and 20000 gives
			// 9999.
			int giveCount = Math.max(1, Math.min(9999, msg.count));

			// One book per pass, so a count of N makes N separate add-or-drop attempts.
			for (int i = 0; i < giveCount; i++) {
				ItemStack book = new ItemStack(Items.f_42690_);
				EnchantedBookItem.m_41153_(book, new EnchantmentInstance(ench, lvl));
				if (!player.m_150109_().m_36054_(book))
					player.m_36176_(book, false);
			}
			syncInv(player);
			player.m_5661_(Component.m_237113_("Recebeu " + giveCount + " livro(s): " + msg.enchantId + " " + lvl), true);

		});
		// Marked handled at once; the queued work above runs later on the server thread.
		ctx.setPacketHandled(true);
	}
}
