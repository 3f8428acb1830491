/*
 * Teleports the sender to the spawn block of a chosen dimension, which arrives as an id string.
 * After the pm_cd_tp cooldown, levelFromId picks the level. Its m_220360_ position is swapped for
 * a safe spot within 24 when there is one. The current place is then saved and the player is moved
 * to the block centre.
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

public class TpDimSpawnMessage {
    /**
     * These are id strings a caller can pass to the constructor; the handler accepts any id and
     * leaves resolving it to levelFromId.
     */
    public static final String DIM_OVERWORLD = "minecraft:overworld";
    public static final String DIM_NETHER = "minecraft:the_nether";
    public static final String DIM_END = "minecraft:the_end";

    private final String dimId;

    public TpDimSpawnMessage(String dimId) {
        this.dimId = dimId;
    }

    /**
     * Only the id goes on the wire, capped at 120 in both encode and decode; a null id is sent as
     * an empty string.
     */
    public static void encode(TpDimSpawnMessage m, FriendlyByteBuf b) {
        b.m_130072_(m.dimId == null ? "" : m.dimId, 120);
    }

    public static TpDimSpawnMessage decode(FriendlyByteBuf b) {
        return new TpDimSpawnMessage(b.m_130136_(120));
    }

    public static void handle(TpDimSpawnMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            if (!PlayerTeleportUtil.cooldown(p, "pm_cd_tp", 20, "Aguarde para teleportar")) return;

            ServerLevel target = PlayerTeleportUtil.levelFromId(p, msg.dimId);

            BlockPos spawn = target.m_220360_();
            BlockPos safe = PlayerTeleportUtil.findSafeNear(target, spawn, 24);
            BlockPos dest = safe != null ? safe : spawn;

            PlayerTeleportUtil.saveBack(p);
            PlayerTeleportUtil.teleport(p, target, dest.m_123341_() + 0.5, dest.m_123342_() + 0.1, dest.m_123343_() + 0.5, p.m_146908_(), p.m_146909_());

            p.m_5661_(Component.m_237113_("TP Spawn Dim: " + target.m_46472_().m_135782_()), true);
        });
        ctx.get().setPacketHandled(true);
    }
}
