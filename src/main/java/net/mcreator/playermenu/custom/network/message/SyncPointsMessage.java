/*
 * Server-to-client message carrying the CompoundTag built by PlayerTeleportUtil.buildPointsSync,
 * sent after RequestPointsMessage and SetPointMessage. The tag is written and read as NBT in a
 * single field. The client handler hands it to ClientPointCache.apply.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.client.ClientPointCache;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncPointsMessage {

	private final CompoundTag tag;

	public SyncPointsMessage(CompoundTag tag) {
		this.tag = tag;
	}

	public static void encode(SyncPointsMessage msg, FriendlyByteBuf buf) {
		// The whole points snapshot travels as one tag, so adding fields only needs matching
		// changes in the builder and the client cache.
		buf.m_130079_(msg.tag);
	}

	public static SyncPointsMessage decode(FriendlyByteBuf buf) {
		return new SyncPointsMessage(buf.m_130260_());
	}

	public static void handle(SyncPointsMessage msg, Supplier<NetworkEvent.Context> ctx) {
		// Same client-only guard as the godmode sync, so nothing runs here on a dedicated server.
		ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().execute(() -> ClientPointCache.apply(msg.tag))));
		ctx.get().setPacketHandled(true);
	}
}
