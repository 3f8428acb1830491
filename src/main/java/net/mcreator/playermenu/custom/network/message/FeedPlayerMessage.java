/*
 * Sets two values on the sender's m_36324_ object to fixed amounts, 20 and 20.0F, whatever they
 * were before, then runs the same inventory and menu calls as ClearEffectsMessage. The message has
 * no fields and no requireOperator check.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class FeedPlayerMessage {

    public static void encode(FeedPlayerMessage msg, FriendlyByteBuf buf) {
    }

    public static FeedPlayerMessage decode(FriendlyByteBuf buf) {
        return new FeedPlayerMessage();
    }

    public static void handle(FeedPlayerMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;

            p.m_36324_().m_38705_(20);
            p.m_36324_().m_38717_(20.0F);

            p.m_150109_().m_6596_();
            p.f_36095_.m_38946_();
            p.f_36096_.m_38946_();
        });
        ctx.get().setPacketHandled(true);
    }
}
