/*
 * Server-side handler for an empty packet that flips the sender's pm_godmode flag in persistent
 * data. Only senders that pass PlayerMenuNetwork.requireOperator get through. The new value is
 * reported as ON or OFF text and sent back in a SyncGodmodeMessage.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.function.Supplier;

import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ToggleGodmodeMessage {
    public ToggleGodmodeMessage() {}
    public static void encode(ToggleGodmodeMessage m, FriendlyByteBuf b) {}
    public static ToggleGodmodeMessage decode(FriendlyByteBuf b) { return new ToggleGodmodeMessage(); }

    public static void handle(ToggleGodmodeMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            if (!PlayerMenuNetwork.requireOperator(p)) return;

            // The stored flag is read and inverted before it is written, so each packet toggles
            // it: false becomes true and true becomes false. That same value then drives the
            // status text and the sync.
            boolean now = !p.getPersistentData().m_128471_("pm_godmode");
            p.getPersistentData().m_128379_("pm_godmode", now);

            p.m_5661_(Component.m_237113_(now ? "Godmode: ON" : "Godmode: OFF"), true);

            // sync UI
            PlayerMenuNetwork.sendToPlayer(p, new SyncGodmodeMessage(now));
        });
        ctx.get().setPacketHandled(true);
    }
}
