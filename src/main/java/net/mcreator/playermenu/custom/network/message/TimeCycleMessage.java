/*
 * Operator-only request that sets a boolean game rule to the value it carries. Going by the status
 * text, true unfreezes time and false freezes it. SetTimeMessage changes only the sender's level;
 * this message instead goes through the GameRules object taken from the sender's server.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.network.NetworkEvent;

public class TimeCycleMessage {

	private final boolean enable;

	public TimeCycleMessage(boolean enable) {
		this.enable = enable;
	}

	public static void encode(TimeCycleMessage msg, FriendlyByteBuf buf) {
		buf.writeBoolean(msg.enable);
	}

	public static TimeCycleMessage decode(FriendlyByteBuf buf) {
		return new TimeCycleMessage(buf.readBoolean());
	}

	public static void handle(TimeCycleMessage msg, Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayer p = ctx.get().getSender();
			if (p == null)
				return;
			if (!PlayerMenuNetwork.requireOperator(p))
				return;

			MinecraftServer server = p.m_20194_();
			// A sender without a server ends the handler quietly.
			if (server == null)
				return;

			GameRules.BooleanValue rule = server.m_129900_().m_46170_(GameRules.f_46140_);
			rule.m_46246_(msg.enable, server);

			// The text follows msg.enable directly; it is not a read-back of the rule after the
			// change.
			p.m_5661_(Component.m_237113_(msg.enable ? "Tempo: DESCONGELADO" : "Tempo: CONGELADO"), true);
		});
		ctx.get().setPacketHandled(true);
	}
}
