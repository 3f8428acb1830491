// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a 16x16x16 piece of a chunk.
package net.minecraft.world.level.chunk;

import java.util.function.Predicate;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunkSection {
    private final Level.Data data;
    private final int x0, z0, y0;

    LevelChunkSection(Level.Data data, int x0, int z0, int y0) {
        this.data = data;
        this.x0 = x0;
        this.z0 = z0;
        this.y0 = y0;
    }

    /** True when some state of the section's palette matches: false means no block here can. */
    public boolean maybeHas(Predicate<BlockState> predicate) {
        for (BlockState s : data.statesBetween(x0, z0, y0, y0 + 15)) if (predicate.test(s)) return true;
        return false;
    }
}
