/*
 * Teleports the sender to their respawn point, taking the dimension key from m_8963_ and the block
 * and angle from m_8961_ and m_8962_. If the server has no level for that key, the level from
 * m_284548_ is used. If there is no respawn block, the target level's m_220360_ position and the
 * current yaw are used and the player is told. The current place is written to pm_back_* keys
 * first, then m_8999_ moves the player.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class TpRespawnMessage {
    public TpRespawnMessage() {}

    public static void encode(TpRespawnMessage m, FriendlyByteBuf b) {}
    public static TpRespawnMessage decode(FriendlyByteBuf b) { return new TpRespawnMessage(); }

    /**
     * Writes the same pm_back_* keys, with the same value types, as TpHomeMessage.saveBack.
     */
    private static void saveBack(ServerPlayer p) {
        CompoundTag tag = p.getPersistentData();
        tag.m_128379_("pm_back_set", true);
        tag.m_128359_("pm_back_dim", p.m_9236_().m_46472_().m_135782_().toString());
        tag.m_128347_("pm_back_x", p.m_20185_());
        tag.m_128347_("pm_back_y", p.m_20186_());
        tag.m_128347_("pm_back_z", p.m_20189_());
        tag.m_128350_("pm_back_yaw", p.m_146908_());
        tag.m_128350_("pm_back_pitch", p.m_146909_());
    }

    public static void handle(TpRespawnMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;

            // dimensão do respawn (cama)
            ResourceKey<Level> respawnDim = p.m_8963_();
            ServerLevel target = p.f_8924_.m_129880_(respawnDim);
            if (target == null) target = p.m_284548_();

            // posição do respawn (cama), fallback spawn
            BlockPos pos = p.m_8961_();
            float angle = p.m_8962_();
            BlockPos finalPos;
            float yaw;

            // The stored respawn angle is only used together with a stored block; the fallback
            // branch keeps the player's present yaw instead.
            if (pos != null) {
                finalPos = pos;
                yaw = angle;
            } else {
                finalPos = target.m_220360_();
                yaw = p.m_146908_();
                p.m_5661_(Component.m_237113_("Sem cama definida: indo pro spawn do mundo."), true);
            }

            saveBack(p);

            // Pitch is always the current one, and y is raised by 0.2: block (5, 70, 5) gives 5.5,
            // 70.2, 5.5.
            p.m_8999_(target, finalPos.m_123341_() + 0.5, finalPos.m_123342_() + 0.2, finalPos.m_123343_() + 0.5, yaw, p.m_146909_());
        });

        ctx.get().setPacketHandled(true);
    }
}
