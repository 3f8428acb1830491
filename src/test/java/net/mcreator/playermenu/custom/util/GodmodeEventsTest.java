/*
 * Posts Forge events to the registered GodmodeEvents handlers and checks two rules. A clone copies
 * the pm_godmode flag only from a player who has it set. A death is cancelled, with health
 * restored to 1, only for a player whose flag is true. Four players are used so each clone has its
 * own fresh target.
 */
package net.mcreator.playermenu.custom.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class GodmodeEventsTest {
    @Test
    void cloneCopiesTheFlagOnlyWhenSetAndDeathIsCancelledOnlyWhileEnabled() {
        MinecraftForge.EVENT_BUS.register(GodmodeEvents.class);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer god = server.join("A", server.overworld(), 0.5, 64, 0.5);
        ServerPlayer plain = server.join("B", server.overworld(), 0.5, 64, 0.5);
        ServerPlayer afterGod = server.join("C", server.overworld(), 0.5, 64, 0.5);
        ServerPlayer afterPlain = server.join("D", server.overworld(), 0.5, 64, 0.5);
        god.getPersistentData().m_128379_("pm_godmode", true);
        // The flag is asserted on the first argument, so the clone event takes the new player
        // first and the old one second.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(afterGod, god));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(afterPlain, plain));
        assertTrue(afterGod.getPersistentData().m_128471_("pm_godmode"));
        // The plain copy must not hold the key at all, which is stricter than holding a false
        // value.
        assertFalse(afterPlain.getPersistentData().m_128441_("pm_godmode"));

        god.m_21153_(0f);
        plain.m_21153_(0f);
        // Forge's post returns true when a cancellable event was cancelled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(god)));
        assertEquals(1f, god.m_21223_());
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(plain)));
        assertEquals(0f, plain.m_21223_());
    }
}
