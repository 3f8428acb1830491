/*
 * Carries a dimension id and raw x, y, z from client to server, then teleports the sender there on
 * the server thread. The sender must pass the operator check and the pm_cd_tp cooldown. The
 * coordinates become a block position, and PlayerTeleportUtil looks for a safe spot within 24 of
 * it. The current place is stored with saveBack, and only then does the teleport run.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TpCoordsMessage {
    private final String dimId;
    private final double x, y, z;

    public TpCoordsMessage(String dimId, double x, double y, double z) {
        this.dimId = dimId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Fields are written in the order id, x, y, z, and decode reads them back in that same order.
     * The 120 cap must match on both sides, and a null id goes out as an empty string.
     */
    public static void encode(TpCoordsMessage m, FriendlyByteBuf b) {
        b.m_130072_(m.dimId == null ? "" : m.dimId, 120);
        b.writeDouble(m.x);
        b.writeDouble(m.y);
        b.writeDouble(m.z);
    }

    public static TpCoordsMessage decode(FriendlyByteBuf b) {
        return new TpCoordsMessage(b.m_130136_(120), b.readDouble(), b.readDouble(), b.readDouble());
    }

    public static void handle(TpCoordsMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            if (!PlayerMenuNetwork.requireOperator(p)) return;
            if (!PlayerTeleportUtil.cooldown(p, "pm_cd_tp", 20, "Aguarde para teleportar")) return;

            ServerLevel target = PlayerTeleportUtil.levelFromId(p, msg.dimId);
            BlockPos base = BlockPos.m_274561_(msg.x, msg.y, msg.z);
            BlockPos safe = PlayerTeleportUtil.findSafeNear(target, base, 24);
            // When findSafeNear returns null, the requested block is used as it is.
            BlockPos dest = safe != null ? safe : base;

            PlayerTeleportUtil.saveBack(p);
            // The offsets centre the player on the block and lift them slightly: block (10, 64,
            // -3) gives 10.5, 64.1, -2.5.
            PlayerTeleportUtil.teleport(p, target, dest.m_123341_() + 0.5, dest.m_123342_() + 0.1, dest.m_123343_() + 0.5, p.m_146908_(), p.m_146909_());

            p.m_5661_(Component.m_237113_("Teleportado para: "
                    + target.m_46472_().m_135782_() + " " + dest.m_123341_() + " " + dest.m_123342_() + " " + dest.m_123343_()), true);
        });
        ctx.get().setPacketHandled(true);
    }
}
