/*
 * Saves one of twelve numbered points for the sender through PlayerTeleportUtil, with an optional
 * name, and pushes the updated list back. encode and decode use the same field order and the same
 * 64 limit for the name. A null name is sent as empty. The handler clamps the slot, calls setPoint
 * and reads the stored name back for the message. It then sends a fresh buildPointsSync payload in
 * a SyncPointsMessage so the client cache matches.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SetPointMessage {

	// 1..12
	private final int slot;

	// pode vir vazio
	private final String name;

	public SetPointMessage(int slot, String name) {
		this.slot = slot;
		this.name = name;
	}

	// só slot, nome vazio
	public SetPointMessage(int slot) {
		this(slot, "");
	}

	public static void encode(SetPointMessage msg, FriendlyByteBuf buf) {
		buf.m_130130_(msg.slot);
		buf.m_130072_(msg.name == null ? "" : msg.name, 64);
	}

	public static SetPointMessage decode(FriendlyByteBuf buf) {
		return new SetPointMessage(buf.m_130242_(), buf.m_130136_(64));
	}

	public static void handle(SetPointMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer p = ctx.get().getSender();
			if (p == null)
				return;

			int s = msg.slot;
			// Out-of-range slots are clamped, not rejected: 0 or -3 becomes 1, and 15 becomes 12.
			if (s < 1)
				s = 1;
			if (s > 12)
				s = 12;

			// salva o ponto com o nome
			PlayerTeleportUtil.setPoint(p, s, msg.name);

			// The name is read back from storage, not taken from msg, so the message shows what
			// was saved. An empty name falls back to "Ponto N", for example "Ponto 3".
			String nm = PlayerTeleportUtil.getPointName(p, s);
			if (nm == null || nm.isEmpty())
				nm = "Ponto " + s;

			p.m_5661_(Component.m_237113_("Ponto " + s + " salvo: " + nm), true);

			// Sent after the save so the client's point list includes the new entry.
			CompoundTag payload = PlayerTeleportUtil.buildPointsSync(p);
			PlayerMenuNetwork.sendToPlayer(p, new SyncPointsMessage(payload));
		});
		ctx.get().setPacketHandled(true);
	}
}
