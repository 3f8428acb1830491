/*
 * Operator-only request that sets a fixed time of day, chosen by a mode number, in the sender's
 * current level. The handler maps the mode to a tick value and applies it to that ServerLevel
 * only. It then reports a label picked by the same mode tests.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SetTimeMessage {

	private final int mode; // 0 dia, 1 noite, 2 sunset

	public SetTimeMessage(int mode) {
		this.mode = mode;
	}

	public static void encode(SetTimeMessage msg, FriendlyByteBuf buf) {
		buf.m_130130_(msg.mode);
	}

	public static SetTimeMessage decode(FriendlyByteBuf buf) {
		return new SetTimeMessage(buf.m_130242_());
	}

	public static void handle(SetTimeMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer p = ctx.get().getSender();
			if (p == null)
				return;
			if (!PlayerMenuNetwork.requireOperator(p))
				return;

			ServerLevel level = p.m_284548_();
			long t;
			// Mode 1 gives 13000 and mode 2 gives 12000. Mode 0 and any other value, such as 7 or
			// -1, fall through to 1000.
			if (msg.mode == 1)
				t = 13000L;
			else if (msg.mode == 2)
				t = 12000L;
			else
				t = 1000L;

			level.m_8615_(t);

			// Uses the same fallthrough, so an unknown mode is labelled "Dia", which matches the
			// 1000 set above.
			String label = (msg.mode == 1) ? "Noite" : (msg.mode == 2) ? "Pôr do sol" : "Dia";
			p.m_5661_(Component.m_237113_("Tempo: " + label), true);
		});
		ctx.get().setPacketHandled(true);
	}
}
