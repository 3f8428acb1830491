/*
 * Moves the sender back to a location stored in their persistent data. The handler checks the
 * pm_back_set entry, reads a dimension id, coordinates, yaw and pitch under the other pm_back_
 * keys, and passes them to m_8999_. The message carries no fields, and the keys are only read
 * here.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

public class BackTeleportMessage {

    public static void encode(BackTeleportMessage msg, FriendlyByteBuf buf) {
    }

    public static BackTeleportMessage decode(FriendlyByteBuf buf) {
        return new BackTeleportMessage();
    }

    public static void handle(BackTeleportMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;

            CompoundTag tag = p.getPersistentData();
            // Without the flag the player gets a text reply and nothing moves, so coordinates that
            // were never saved are never used as a destination.
            if (!tag.m_128471_("pm_back_set")) {
                p.m_5661_(Component.m_237113_("Não há local salvo para voltar."), true);
                return;
            }

            String dimStr = tag.m_128461_("pm_back_dim");
            ResourceLocation dimId = ResourceLocation.m_135820_(dimStr);

            // The sender's current level from m_284548_ is the fallback target. It stays the
            // target when the stored string does not parse or the server has no level under that
            // key, and the saved coordinates are still applied in it.
            ServerLevel target = p.m_284548_();
            if (dimId != null) {
                ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, dimId);
                ServerLevel level = p.f_8924_.m_129880_(key);
                if (level != null) target = level;
            }

            double x = tag.m_128459_("pm_back_x");
            double y = tag.m_128459_("pm_back_y");
            double z = tag.m_128459_("pm_back_z");
            float yaw = tag.m_128457_("pm_back_yaw");
            float pitch = tag.m_128457_("pm_back_pitch");

            p.m_8999_(target, x, y, z, yaw, pitch);
        });
        ctx.get().setPacketHandled(true);
    }
}
