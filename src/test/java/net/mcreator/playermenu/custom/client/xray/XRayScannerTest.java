/*
 * Checks that the batched X-ray scanner finds exactly the target blocks inside a cube around an
 * origin, by comparing its hits with a brute-force walk of the same cube. It also checks that the
 * scan finishes in few ticks when most sections hold no target. The helper places marker blocks
 * inside the cube and just outside it, starts the scanner, then ticks it until it stops.
 */
package net.mcreator.playermenu.custom.client.xray;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class XRayScannerTest {
    @Test
    void findsExactlyTheTargetsInTheClampedCubeSkippingEmptySections() {
        ServerLevel level = new MinecraftServer().overworld();
        // across chunk borders at negative x/z, y clamped to -64 here and to 319 below; generated ores included
        scan(level, new BlockPos(-1, -50, -17), 20, Set.of(Blocks.AMETHYST_BLOCK, Blocks.ANCIENT_DEBRIS, Blocks.DIAMOND_ORE));
        // only placed blocks: the sections holding none are skipped, so 65^3 blocks take few 12000-block batches
        assertTrue(scan(level, new BlockPos(40, 300, 3), 32, Set.of(Blocks.AMETHYST_BLOCK, Blocks.ANCIENT_DEBRIS)) <= 3);
    }

    private static int scan(ServerLevel level, BlockPos o, int r, Set<Block> targets) {
        int ox = o.m_123341_(), oy = o.m_123342_(), oz = o.m_123343_();
        // Indexes 0, 1 and 8 (two corners and one edge point) lie inside the cube and must be
        // found. The other six sit one block past each face and must not be found. Even indexes
        // get amethyst and odd ones ancient debris.
        int[][] offsets = {{r, r, r}, {-r, -r, -r}, {r + 1, 0, 0}, {-r - 1, 0, 0}, {0, r + 1, 0}, {0, -r - 1, 0}, {0, 0, r + 1}, {0, 0, -r - 1}, {r, -r, 0}};
        for (int i = 0; i < offsets.length; i++)
            level.setBlock(new BlockPos(ox + offsets[i][0], oy + offsets[i][1], oz + offsets[i][2]), (i % 2 == 0 ? Blocks.AMETHYST_BLOCK : Blocks.ANCIENT_DEBRIS).defaultBlockState());
        Set<BlockPos> expected = new HashSet<>();
        // The expected set applies the same y clamp to -64..319. A corner pushed past the build
        // range, such as y -70 for origin y -50 and r 20, is therefore not expected.
        for (int x = ox - r; x <= ox + r; x++)
            for (int y = Math.max(-64, oy - r); y <= Math.min(319, oy + r); y++)
                for (int z = oz - r; z <= oz + r; z++)
                    if (targets.contains(level.m_8055_(new BlockPos(x, y, z)).m_60734_())) expected.add(new BlockPos(x, y, z));
        XRayScanner scanner = new XRayScanner();
        Map<BlockPos, Integer> hits = new HashMap<>();
        // The colour function returns 7 for every block, and only the keys of the hit map are
        // compared.
        scanner.start(level, o, r, targets, b -> 7);
        int ticks = 0;
        // The 1000-tick cap turns a scanner that never stops into a failed assertion instead of a
        // hung test.
        for (; scanner.isScanning() && ticks < 1000; ticks++) scanner.tick(level, hits);
        // Requiring at least two expected hits keeps the comparison from passing on a cube where
        // clamping removed the markers.
        assertTrue(expected.size() >= 2);
        assertEquals(expected, hits.keySet());
        return ticks;
    }
}
