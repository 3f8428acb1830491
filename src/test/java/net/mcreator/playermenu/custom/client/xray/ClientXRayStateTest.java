/*
 * Checks the client X-ray state in two tests. The first shows that the radius setter clamps to
 * 4..64 and that block colours follow a first-match rule on block names. The second uses a
 * scripted session to show when the found-block count is refreshed. Moving within a chunk does not
 * trigger a rescan, crossing into another chunk does, and otherwise a rescan comes 100 ticks after
 * the last one.
 */
package net.mcreator.playermenu.custom.client.xray;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.playermenu.Play;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ClientXRayStateTest {
    @Test
    void radiusIsClampedAndColoursGoByFirstMatch() {
        ClientXRayState.setRadius(100);
        assertEquals(64, ClientXRayState.getRadius());
        ClientXRayState.setRadius(0);
        assertEquals(4, ClientXRayState.getRadius());
        ClientXRayState.setRadius(32);
        assertEquals(32, ClientXRayState.getRadius());
        // The registered path contains both diamond and gold, yet its colour differs from the gold
        // colour asserted next, so the rule checked earlier wins.
        Block both = BuiltInRegistries.f_256975_.register(ResourceLocation.fromNamespaceAndPath("x", "diamond_gold_ore"), new Block());
        assertEquals(0x00FFFF, ClientXRayState.getBlockColor(both));
        assertEquals(0xFFD800, ClientXRayState.getBlockColor(Blocks.NETHER_GOLD_ORE));
        assertEquals(0xFFE5CC, ClientXRayState.getBlockColor(Blocks.IRON_ORE));
        assertEquals(0x996633, ClientXRayState.getBlockColor(Blocks.ANCIENT_DEBRIS));
        assertEquals(0x00FF00, ClientXRayState.getBlockColor(Blocks.NETHER_QUARTZ_ORE));
    }

    @Test
    void rescansOnChunkChangeOrAfter100TicksNotOnVerticalMoves() {
        // Positions with x and z in 0..15 lie in chunk 0,0, while x 16..31 lies in chunk x 1. The
        // move to y 90 stays in chunk 0,0, so after 83 ticks nothing has been rescanned yet.
        String out = Play.run("key M", "click Utilidades", "click X-Ray", "click amethyst", "click DESLIGADO", "tick 3",
                "block 3 60 3 minecraft:amethyst_block", "set pos 0.5 90 15.5", "tick 80", "show",
                "set pos 16.5 64 15.5", "tick 3", "show",
                "block 20 60 20 minecraft:amethyst_block", "set pos 16.5 64 16.5", "tick 3", "show",
                "block 20 60 0 minecraft:amethyst_block", "tick 90", "show",
                "tick 10", "show");
        String[] shows = out.split("> show\n");
        assertTrue(shows[1].contains("Blocos encontrados: 0"), out);
        // Entering chunk 1,0 and then chunk 1,1 each trigger a rescan after 3 ticks.
        assertTrue(shows[2].contains("Blocos encontrados: 1"), out);
        assertTrue(shows[3].contains("Blocos encontrados: 2"), out);
        assertTrue(shows[4].contains("Blocos encontrados: 2"), out);
        // The block at 20,60,0 shows up only once 103 ticks (3 + 90 + 10) have passed since the
        // last scan. It has not appeared after 93.
        assertTrue(shows[5].contains("Blocos encontrados: 3"), out);
    }
}
