/*
 * Lets any sender, with no requireOperator check, run m_21219_ on themselves on the server thread.
 * The m_6596_ call and the m_38946_ calls on f_36095_ and f_36096_ that follow are the same steps
 * DeleteHeldItemMessage and FeedPlayerMessage run after their change.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ClearEffectsMessage {

    public static void encode(ClearEffectsMessage msg, FriendlyByteBuf buf) {
    }

    public static ClearEffectsMessage decode(FriendlyByteBuf buf) {
        return new ClearEffectsMessage();
    }

    public static void handle(ClearEffectsMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;

            p.m_21219_(); // remove all effects
            p.m_150109_().m_6596_();
            p.f_36095_.m_38946_();
            p.f_36096_.m_38946_();
        });
        ctx.get().setPacketHandled(true);
    }
}
