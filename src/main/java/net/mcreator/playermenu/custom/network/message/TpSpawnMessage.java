/*
 * Moves the sender to the spawn block of the level the server returns for Level.f_46428_,
 * recording the place they left with PlayerTeleportUtil.saveBack first. The packet has no payload
 * and no safe-spot search is done.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class TpSpawnMessage {
    public TpSpawnMessage() {}
    public static void encode(TpSpawnMessage m, FriendlyByteBuf b) {}
    public static TpSpawnMessage decode(FriendlyByteBuf b) { return new TpSpawnMessage(); }

    public static void handle(TpSpawnMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;

            ServerLevel level = p.f_8924_.m_129880_(Level.f_46428_);
            BlockPos spawn = level.m_220360_();
            PlayerTeleportUtil.saveBack(p);
            // The spawn block is centred horizontally and raised a full block: spawn (0, 64, 0)
            // gives 0.5, 65, 0.5. Angles stay as they are.
            p.m_8999_(level, spawn.m_123341_() + 0.5, spawn.m_123342_() + 1, spawn.m_123343_() + 0.5, p.m_146908_(), p.m_146909_());
        });
        ctx.get().setPacketHandled(true);
    }
}
