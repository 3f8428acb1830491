/*
 * Carries one integer mode from a client to the server. encode writes it with m_130130_ and decode
 * reads it back with m_130242_, so the two must stay in the same order. handle queues the work,
 * drops packets that have no sender or fail PlayerMenuNetwork.requireOperator, then calls m_8606_
 * on the sender's level with one of two fixed argument sets and shows the sender a status text.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class WeatherMessage {

    private final int mode; // 1 = rain, anything else = sun

    public WeatherMessage(int mode) {
        this.mode = mode;
    }

    public static void encode(WeatherMessage msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.mode);
    }

    public static WeatherMessage decode(FriendlyByteBuf buf) {
        return new WeatherMessage(buf.m_130242_());
    }

    public static void handle(WeatherMessage msg, Supplier<NetworkEvent.Context> ctx) {

        ctx.get().enqueueWork(() -> {

            ServerPlayer p = ctx.get().getSender();
            // A null sender means no player sent the packet, so there is no level or permission to
            // check.
            if (p == null) return;
            if (!PlayerMenuNetwork.requireOperator(p)) return;

            ServerLevel level = p.m_284548_();

            if (msg.mode == 1) {
                // RAIN
                level.m_8606_(0, 6000, true, false);
                p.m_5661_(Component.m_237113_("Clima: Chuva"), true);
            } else {
                // SUN
                level.m_8606_(6000, 0, false, false);
                p.m_5661_(Component.m_237113_("Clima: Limpo"), true);
            }

        });

        // This runs right away, before the queued lambda, so the packet counts as handled even
        // when the sender check later rejects it.
        ctx.get().setPacketHandled(true);
    }
}
