/*
 * Empty client request for the sender's saved points. On the server thread it asks
 * PlayerTeleportUtil for a CompoundTag snapshot of the sender's points. It returns the snapshot in
 * a SyncPointsMessage, which the client passes to ClientPointCache. SetPointMessage ends with the
 * same two calls, so both paths give the client the same kind of payload.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RequestPointsMessage {

	public static void encode(RequestPointsMessage msg, FriendlyByteBuf buf) {
	}

	public static RequestPointsMessage decode(FriendlyByteBuf buf) {
		return new RequestPointsMessage();
	}

	public static void handle(RequestPointsMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer p = ctx.get().getSender();
			if (p == null)
				return;

			CompoundTag payload = PlayerTeleportUtil.buildPointsSync(p);
			PlayerMenuNetwork.sendToPlayer(p, new SyncPointsMessage(payload));
		});
		ctx.get().setPacketHandled(true);
	}
}
