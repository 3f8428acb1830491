/*
 * Carries a point slot number from the client. The server clamps it, has PlayerTeleportUtil clear
 * that slot and names the slot in a reply. It then sends the whole point list back as a
 * SyncPointsMessage, so the client's view matches the server.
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

public class ClearPointMessage {

    private final int slot;

    public ClearPointMessage(int slot) {
        this.slot = slot;
    }

    public static void encode(ClearPointMessage msg, FriendlyByteBuf buf) {
        // The slot is written and read with the paired m_130130_ and m_130242_ calls, so encode
        // and decode must change together.
        buf.m_130130_(msg.slot);
    }

    public static ClearPointMessage decode(FriendlyByteBuf buf) {
        return new ClearPointMessage(buf.m_130242_());
    }

    public static void handle(ClearPointMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;

            int s = msg.slot;
            // Out-of-range slots move to the nearest end rather than being refused: 0 or -5 clears
            // slot 1 and 20 clears slot 12, and the reply names the clamped number.
            if (s < 1) s = 1;
            if (s > 12) s = 12;

            PlayerTeleportUtil.clearPoint(p, s);

            p.m_5661_(Component.m_237113_("Ponto " + s + " removido."), true);

            CompoundTag payload = PlayerTeleportUtil.buildPointsSync(p);
            PlayerMenuNetwork.sendToPlayer(p, new SyncPointsMessage(payload));
        });
        ctx.get().setPacketHandled(true);
    }
}
