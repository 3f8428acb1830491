/*
 * Empty request that flips the flight permission of the sending player. Players in either of the
 * two modes tested first only get a notice. Otherwise, the permission flag is inverted from its
 * current server value, and the flying flag is cleared when turning off. The ability change is
 * then sent with m_6885_, before the status message.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ToggleFlightMessage {

	public static void encode(ToggleFlightMessage msg, FriendlyByteBuf buf) {
	}

	public static ToggleFlightMessage decode(FriendlyByteBuf buf) {
		return new ToggleFlightMessage();
	}

	public static void handle(ToggleFlightMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
		NetworkEvent.Context ctx = ctxSupplier.get();
		ctx.enqueueWork(() -> {
			ServerPlayer player = ctx.getSender();
			if (player == null)
				return;

			// Só altera voo se ele não estiver em modos que já permitem voo naturalmente
			if (player.m_7500_() || player.m_5833_()) {
				player.m_5661_(Component.m_237113_("Esse modo já permite voo."), true);
				return;
			}

			// The toggle works from the server's current flag, so each packet alternates, and two
			// quick presses end where they began.
			boolean enable = !player.m_150110_().f_35936_;
			player.m_150110_().f_35936_ = enable;

			// se desligar, garante que ele não fique voando no ar
			if (!enable)
				player.m_150110_().f_35935_ = false;

			// Called after both fields are written, so it sees the final pair of values.
			player.m_6885_();
			player.m_5661_(Component.m_237113_(enable ? "Voo ativado!" : "Voo desativado!"), true);
		});
		ctx.setPacketHandled(true);
	}
}
