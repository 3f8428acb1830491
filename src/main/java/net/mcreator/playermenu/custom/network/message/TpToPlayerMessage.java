/*
 * Teleports the sender to another online player, picked by name or by UUID. A flag on the wire
 * says which form follows, then one string of at most 64. After the pm_cd_tp cooldown, the handler
 * looks the player up in the server player list and saves the back point. It then moves the sender
 * to the target's exact position in the target's level, keeping the sender's own angles.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.UUID;
import java.util.function.Supplier;

import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TpToPlayerMessage {
    /**
     * True when targetUuid is the field in use; each constructor sets the other field to the empty
     * string.
     */
    private final boolean useUuid;
    private final String targetName;
    private final String targetUuid;

    public TpToPlayerMessage(String targetName) {
        this.useUuid = false;
        this.targetName = targetName == null ? "" : targetName;
        this.targetUuid = "";
    }

    public TpToPlayerMessage(UUID uuid) {
        this.useUuid = true;
        this.targetUuid = uuid == null ? "" : uuid.toString();
        this.targetName = "";
    }

    public static void encode(TpToPlayerMessage m, FriendlyByteBuf b) {
        b.writeBoolean(m.useUuid);
        if (m.useUuid) b.m_130072_(m.targetUuid == null ? "" : m.targetUuid, 64);
        else b.m_130072_(m.targetName == null ? "" : m.targetName, 64);
    }

    /**
     * The flag is read first because encode writes it first, and it decides which constructor
     * rebuilds the message.
     */
    public static TpToPlayerMessage decode(FriendlyByteBuf b) {
        boolean useUuid = b.readBoolean();
        if (useUuid) {
            return new TpToPlayerMessage(UUID.fromString(b.m_130136_(64)));
        }
        return new TpToPlayerMessage(b.m_130136_(64));
    }

    public static void handle(TpToPlayerMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            if (!PlayerTeleportUtil.cooldown(p, "pm_cd_tp", 20, "Aguarde para teleportar")) return;

            ServerPlayer t = null;

            if (msg.useUuid) {
                // Any exception from parsing or lookup is swallowed and leaves t null. It then
                // ends in the same not-found reply as an unknown name.
                try {
                    UUID id = UUID.fromString(msg.targetUuid);
                    t = p.f_8924_.m_6846_().m_11259_(id);
                } catch (Exception ignored) {}
            } else {
                t = p.f_8924_.m_6846_().m_11255_(msg.targetName);
            }

            if (t == null) {
                p.m_5661_(Component.m_237113_("Jogador não encontrado."), true);
                return;
            }

            PlayerTeleportUtil.saveBack(p);
            PlayerTeleportUtil.teleport(p, t.m_284548_(), t.m_20185_(), t.m_20186_(), t.m_20189_(), p.m_146908_(), p.m_146909_());

            p.m_5661_(Component.m_237113_("TP para jogador: " + t.m_36316_().getName()), true);
        });

        ctx.get().setPacketHandled(true);
    }
}
