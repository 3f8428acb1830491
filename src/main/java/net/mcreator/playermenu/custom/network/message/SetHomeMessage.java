/*
 * Stores the sender's current spot as home in their persistent data; the client sends nothing. One
 * server-thread run writes all the pm_home_* keys. These are the flag, the dimension id as text,
 * x, y and z as doubles, and yaw and pitch as floats. A confirmation message follows.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SetHomeMessage {

	public static void encode(SetHomeMessage msg, FriendlyByteBuf buf) {
	}

	public static SetHomeMessage decode(FriendlyByteBuf buf) {
		return new SetHomeMessage();
	}

	public static void handle(SetHomeMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer p = ctx.get().getSender();
			if (p == null)
				return;

			CompoundTag tag = p.getPersistentData();
			// Set to true on every call, and a later call simply overwrites every field below.
			tag.m_128379_("pm_home_set", true);

			ResourceLocation dim = p.m_9236_().m_46472_().m_135782_();
			// The dimension is stored in its text form, so anything reading the home has to parse
			// it back into a ResourceLocation.
			tag.m_128359_("pm_home_dim", dim.toString());

			// Coordinates are stored as doubles, so the exact position is kept rather than a block
			// position.
			tag.m_128347_("pm_home_x", p.m_20185_());
			tag.m_128347_("pm_home_y", p.m_20186_());
			tag.m_128347_("pm_home_z", p.m_20189_());
			tag.m_128350_("pm_home_yaw", p.m_146908_());
			tag.m_128350_("pm_home_pitch", p.m_146909_());

			p.m_5661_(Component.m_237113_("Casa definida!"), true);
		});
		ctx.get().setPacketHandled(true);
	}
}
