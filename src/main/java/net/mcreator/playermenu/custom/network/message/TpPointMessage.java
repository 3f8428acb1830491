/*
 * Asks the server to teleport the sender to one of twelve numbered points through
 * PlayerTeleportUtil.teleportToPoint, guarded by the pm_cd_tp cooldown; the slot travels as a
 * single int.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TpPointMessage {
    private final int slot; // 1..12

    public TpPointMessage(int slot) {
        this.slot = slot;
    }

    public static void encode(TpPointMessage m, FriendlyByteBuf b) {
        b.m_130130_(m.slot);
    }

    public static TpPointMessage decode(FriendlyByteBuf b) {
        return new TpPointMessage(b.m_130242_());
    }

    public static void handle(TpPointMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            if (!PlayerTeleportUtil.cooldown(p, "pm_cd_tp", 20, "Aguarde para teleportar")) return;

            int s = msg.slot;
            // Out-of-range slots are clamped, not rejected: 0 becomes 1 and 15 becomes 12.
            if (s < 1) s = 1;
            if (s > 12) s = 12;

            boolean ok = PlayerTeleportUtil.teleportToPoint(p, s);
            // A false result is reported with the clamped number, so a request for 15 reports
            // point 12.
            if (!ok) p.m_5661_(Component.m_237113_("Ponto " + s + " não está definido."), true);
        });
        ctx.get().setPacketHandled(true);
    }
}
