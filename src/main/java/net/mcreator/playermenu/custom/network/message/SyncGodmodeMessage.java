/*
 * Server-to-client message carrying one boolean, sent in reply to RequestGodmodeStateMessage. On
 * arrival, the handler queues work that runs only on the client. That work passes the flag to
 * ClientGodmodeCache.apply through the client instance's executor.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.client.ClientGodmodeCache;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncGodmodeMessage {

	private final boolean enabled;

	public SyncGodmodeMessage(boolean enabled) {
		this.enabled = enabled;
	}

	public static void encode(SyncGodmodeMessage msg, FriendlyByteBuf buf) {
		buf.writeBoolean(msg.enabled);
	}

	public static SyncGodmodeMessage decode(FriendlyByteBuf buf) {
		return new SyncGodmodeMessage(buf.readBoolean());
	}

	public static void handle(SyncGodmodeMessage msg, Supplier<NetworkEvent.Context> ctx) {
		// DistExecutor with the nested supplier keeps the client-only Minecraft and cache classes
		// from loading on a dedicated server. The packet is still marked handled there.
		ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Minecraft.m_91087_().execute(() -> ClientGodmodeCache.apply(msg.enabled))));
		ctx.get().setPacketHandled(true);
	}
}
