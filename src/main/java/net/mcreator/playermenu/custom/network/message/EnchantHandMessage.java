/*
 * Applies one enchantment at a chosen level to the operator's held item. The handler checks
 * requireOperator, an empty hand, the id's format and its presence in BuiltInRegistries.f_256876_,
 * then clamps the level. It takes one of three paths by item type, followed by the inventory and
 * menu calls and a confirmation text. Each failed check ends with a text reply and no change.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.Map;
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
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.network.NetworkEvent;

public class EnchantHandMessage {

    private final String enchantId;
    private final int level;

    public EnchantHandMessage(String enchantId, int level) {
        this.enchantId = enchantId;
        this.level = level;
    }

    public static void encode(EnchantHandMessage msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.enchantId);
        buf.writeInt(msg.level);
    }

    public static EnchantHandMessage decode(FriendlyByteBuf buf) {
        // Reads in the order encode writes: the string first, with 32767 as its bound, then the
        // int.
        return new EnchantHandMessage(buf.m_130136_(32767), buf.readInt());
    }

    public static void handle(EnchantHandMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            if (!PlayerMenuNetwork.requireOperator(p)) return;

            ItemStack hand = p.m_21205_();
            if (hand.m_41619_()) {
                p.m_5661_(Component.m_237113_("Você não está segurando nenhum item."), true);
                return;
            }

            ResourceLocation id = ResourceLocation.m_135820_(msg.enchantId);
            // A null result is reported as an invalid id, separately from a well-formed id that
            // the registry lookup below does not find.
            if (id == null) {
                p.m_5661_(Component.m_237113_("ID inválido: " + msg.enchantId), true);
                return;
            }

            Optional<Enchantment> opt = BuiltInRegistries.f_256876_.m_6612_(id);
            if (opt.isEmpty()) {
                p.m_5661_(Component.m_237113_("Encantamento não encontrado: " + msg.enchantId), true);
                return;
            }

            Enchantment ench = opt.get();
            int lvl = msg.level;
            // The level is clamped to 1..Short.MAX_VALUE: 0 or -3 becomes 1 and 100000 becomes
            // 32767, and the confirmation text shows the clamped value.
            if (lvl < 1) lvl = 1;
            if (lvl > Short.MAX_VALUE) lvl = Short.MAX_VALUE;

            // A held f_42517_ stack becomes a new f_42690_ stack carrying the enchantment, and a
            // held f_42690_ gets it added in place. Any other item takes the map path below.
            if (hand.m_150930_(Items.f_42517_)) {
                ItemStack book = new ItemStack(Items.f_42690_);
                EnchantedBookItem.m_41153_(book, new EnchantmentInstance(ench, lvl));
                // só um livro da pilha vira encantado; o resto fica na mão
                if (hand.m_41613_() > 1) {
                    hand.m_41774_(1);
                    // If m_36054_ reports false, the book goes to m_36176_ instead of being
                    // discarded.
                    if (!p.m_150109_().m_36054_(book)) p.m_36176_(book, false);
                } else {
                    p.m_21008_(p.m_7655_(), book);
                }
            } else if (hand.m_150930_(Items.f_42690_)) {
                EnchantedBookItem.m_41153_(hand, new EnchantmentInstance(ench, lvl));
            } else {
                Map<Enchantment, Integer> map = EnchantmentHelper.m_44831_(hand);
                // put replaces any level the item already has for this enchantment, so a level 5
                // request on a level 3 item gives 5 and a level 1 request lowers it to 1. Other
                // enchantments in the map are kept.
                map.put(ench, lvl);
                EnchantmentHelper.m_44865_(map, hand);
            }

            p.m_150109_().m_6596_();
            p.f_36096_.m_38946_();
            p.f_36095_.m_38946_();

            p.m_5661_(Component.m_237113_("Encantado: " + msg.enchantId + " " + lvl), true);
        });
        ctx.get().setPacketHandled(true);
    }
}
