/*
 * Removes whatever the sender holds in the main hand, the whole stack, by setting that hand to
 * ItemStack.f_41583_. No requireOperator check runs, and the same inventory and menu calls as
 * ClearEffectsMessage follow.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class DeleteHeldItemMessage {

    public static void encode(DeleteHeldItemMessage msg, FriendlyByteBuf buf) {
    }

    public static DeleteHeldItemMessage decode(FriendlyByteBuf buf) {
        return new DeleteHeldItemMessage();
    }

    public static void handle(DeleteHeldItemMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;

            // The hand is fixed to MAIN_HAND here, unlike EnchantHandMessage, which writes back
            // through m_7655_.
            p.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            p.m_150109_().m_6596_();
            p.f_36095_.m_38946_();
            p.f_36096_.m_38946_();
        });
        ctx.get().setPacketHandled(true);
    }
}
