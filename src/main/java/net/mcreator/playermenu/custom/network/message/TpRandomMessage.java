/*
 * Random teleport within a radius of the sender's current block, staying in the same level. The
 * radius comes from the client as an int and is clamped on the server. It is then passed to
 * PlayerTeleportUtil.findRandomSafe with 60 as the last argument. A null result aborts with a
 * message; otherwise the back point is saved and the player moved. It uses its own cooldown key
 * pm_cd_rtp with 40, separate from pm_cd_tp.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TpRandomMessage {
    private final int radius;

    public TpRandomMessage(int radius) {
        this.radius = radius;
    }

    public static void encode(TpRandomMessage m, FriendlyByteBuf b) {
        b.m_130130_(m.radius);
    }

    public static TpRandomMessage decode(FriendlyByteBuf b) {
        return new TpRandomMessage(b.m_130242_());
    }

    public static void handle(TpRandomMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            if (!PlayerTeleportUtil.cooldown(p, "pm_cd_rtp", 40, "Aguarde para usar RTP")) return;

            ServerLevel level = p.m_284548_();
            int r = msg.radius;
            // The clamp keeps the search between 50 and 50000: a request of 10 searches 50, and
            // 100000 searches 50000.
            if (r < 50) r = 50;
            if (r > 50000) r = 50000;

            BlockPos origin = p.m_20183_();

            BlockPos found = PlayerTeleportUtil.findRandomSafe(level, origin, r, 60);
            if (found == null) {
                p.m_5661_(Component.m_237113_("RTP falhou: não achei lugar seguro."), true);
                return;
            }

            PlayerTeleportUtil.saveBack(p);
            PlayerTeleportUtil.teleport(p, level, found.m_123341_() + 0.5, found.m_123342_() + 0.1, found.m_123343_() + 0.5, p.m_146908_(), p.m_146909_());

            p.m_5661_(Component.m_237113_("RTP: " + found.m_123341_() + " " + found.m_123342_() + " " + found.m_123343_()), true);
        });
        ctx.get().setPacketHandled(true);
    }
}
