/*
 * Returns the sender to a home stored in their persistent data under pm_home_* keys. The handler
 * refuses when pm_home_set is false and otherwise rebuilds the dimension from pm_home_dim. It
 * reads the stored coordinates and angles, records the current place through the local saveBack
 * and then moves the player with m_8999_. No safe-spot search is done, so the stored coordinates
 * are used exactly.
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

public class TpHomeMessage {
    public TpHomeMessage() {}

    public static void encode(TpHomeMessage m, FriendlyByteBuf b) {}
    public static TpHomeMessage decode(FriendlyByteBuf b) { return new TpHomeMessage(); }

    /**
     * Stores the dimension id as a string, x, y and z as doubles, and yaw and pitch as floats, and
     * marks pm_back_set true alongside them.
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

    public static void handle(TpHomeMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;

            CompoundTag tag = p.getPersistentData();

            if (!tag.m_128471_("pm_home_set")) {
                p.m_5661_(Component.m_237113_("Você ainda não definiu uma casa."), true);
                return;
            }

            String dimStr = tag.m_128461_("pm_home_dim");
            ResourceLocation dimId = ResourceLocation.m_135820_(dimStr);

            // This is the default target when the stored id parses to null or names a level the
            // server does not return. In that case the player lands at the stored coordinates in
            // the level that m_284548_ gives.
            ServerLevel target = p.m_284548_();
            if (dimId != null) {
                ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, dimId);
                ServerLevel level = p.f_8924_.m_129880_(key);
                if (level != null) target = level;
            }

            double x = tag.m_128459_("pm_home_x");
            double y = tag.m_128459_("pm_home_y");
            double z = tag.m_128459_("pm_home_z");
            float yaw = tag.m_128457_("pm_home_yaw");
            float pitch = tag.m_128457_("pm_home_pitch");

            // Called before the move so the back point holds where the player left from.
            saveBack(p);

            p.m_8999_(target, x, y, z, yaw, pitch);
        });

        ctx.get().setPacketHandled(true);
    }
}
