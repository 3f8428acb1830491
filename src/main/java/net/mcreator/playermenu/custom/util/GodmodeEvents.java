package net.mcreator.playermenu.custom.util;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * God mode permanente (persistido em player.getPersistentData()).
 *
 * Regras:
 * - Nunca morrer: a vida é "travada" no máximo e o estado fica mantido após respawn/clonagem.
 * - Sem dano: cancelamos dano e mantemos o player "vivo" mesmo se tentarem matar.
 * - Fome travada: comida e saturação sempre 20.
 * - Air/fogo: respiração sempre cheia e sem fogo.
 */
@Mod.EventBusSubscriber(modid = "player_menu", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class GodmodeEvents {

    /**
     * Stored in the player's persistent data, so the flag follows the player rather than the
     * session; onClone carries it to the new player entity.
     */
    private static final String KEY = "pm_godmode";

    private static boolean isEnabled(ServerPlayer p) {
        return p.getPersistentData().m_128471_(KEY);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent e) {
        // The tick event fires in two phases; this filter keeps the resets to once per tick.
        if (e.phase != TickEvent.Phase.END) return;
        // Only server-side players are changed, so client copies never fight the server values.
        if (!(e.player instanceof ServerPlayer p)) return;
        if (!isEnabled(p)) return;

        // Travar vida no máximo
        if (p.m_21223_() < p.m_21233_()) {
            p.m_21153_(p.m_21233_());
        }

        // Travar fome e saturação
        p.m_36324_().m_38705_(20);
        p.m_36324_().m_38717_(20f);

        // Sem fogo
        if (p.m_6060_()) {
            p.m_20095_();
        }

        // Sem afogamento: respiração sempre cheia
        if (p.m_20146_() < p.m_6062_()) {
            p.m_20301_(p.m_6062_());
        }
    }

    /**
     * The damage event is cancelled for every source, so nothing reaches health while the flag is
     * set.
     */
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer p)) return;
        if (!isEnabled(p)) return;

        // Invulnerável: cancela todo dano
        e.setCanceled(true);
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent e) {
        if (!(e.getEntity() instanceof ServerPlayer p)) return;
        if (!isEnabled(p)) return;

        // "Nunca morrer"
        e.setCanceled(true);

        // A cancelled death can leave health at or below zero; raising it to 1 keeps the player
        // alive until the next tick refills it.
        if (p.m_21223_() <= 0f) {
            p.m_21153_(1f);
        }
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone e) {
        if (!(e.getOriginal() instanceof ServerPlayer oldP)) return;
        if (!(e.getEntity() instanceof ServerPlayer newP)) return;

        boolean enabled = oldP.getPersistentData().m_128471_(KEY);
        // Only a true flag is copied, so a disabled player's clone keeps whatever its own data
        // holds.
        if (enabled) {
            newP.getPersistentData().m_128379_(KEY, true);
        }
    }

    private GodmodeEvents() {}
}
