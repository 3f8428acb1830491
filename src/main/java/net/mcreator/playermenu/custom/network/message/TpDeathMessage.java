/*
 * Teleports the sender to the last death position that PlayerTeleportUtil.getLastDeath returns,
 * once the pm_cd_tp cooldown passes. The packet has no payload. The dimension comes from the
 * stored GlobalPos and is resolved against the server. The block is moved to a safe spot within 24
 * when one is found, and the previous place is saved before the move.
 */
package net.mcreator.playermenu.custom.network.message;

import java.util.Optional;
import java.util.function.Supplier;

import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class TpDeathMessage {
    public TpDeathMessage() {}
    public static void encode(TpDeathMessage m, FriendlyByteBuf b) {}
    public static TpDeathMessage decode(FriendlyByteBuf b) { return new TpDeathMessage(); }

    public static void handle(TpDeathMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer p = ctx.get().getSender();
            if (p == null) return;
            if (!PlayerTeleportUtil.cooldown(p, "pm_cd_tp", 20, "Aguarde para teleportar")) return;

            Optional<GlobalPos> death = PlayerTeleportUtil.getLastDeath(p);
            // With no stored death the handler tells the player and stops, so no back point is
            // written.
            if (death.isEmpty()) {
                p.m_5661_(Component.m_237113_("Sem posição de morte salva ainda."), true);
                return;
            }

            GlobalPos gp = death.get();
            ServerLevel target = p.f_8924_.m_129880_(gp.m_122640_());
            // When the server returns no level for the stored key, nothing moves and only the text
            // is sent.
            if (target == null) {
                p.m_5661_(Component.m_237113_("Dimensão da morte não encontrada."), true);
                return;
            }

            BlockPos pos = gp.m_122646_();
            BlockPos safe = PlayerTeleportUtil.findSafeNear(target, pos, 24);

            // saveBack runs before teleport so it records the position the player left from.
            PlayerTeleportUtil.saveBack(p);
            BlockPos dest = safe != null ? safe : pos;
            PlayerTeleportUtil.teleport(p, target, dest.m_123341_() + 0.5, dest.m_123342_() + 0.1, dest.m_123343_() + 0.5, p.m_146908_(), p.m_146909_());

            p.m_5661_(Component.m_237113_("TP Morte: "
                    + target.m_46472_().m_135782_() + " " + dest.m_123341_() + " " + dest.m_123342_() + " " + dest.m_123343_()), true);
        });
        ctx.get().setPacketHandled(true);
    }
}
