// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a dimension's blocks, time and weather.
// The server's and the client's Level of one dimension share one Data, as if the client copy were always in sync.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");

    public final RandomSource f_46441_;
    protected final Data data;
    private final Map<Long, LevelChunk> chunks = new HashMap<>();

    protected Level(Data data) {
        this.data = data;
        // Seeded from the hash of the dimension name, so the sequence repeats on every run, while
        // the game's Level creates an unseeded source.
        this.f_46441_ = RandomSource.create(data.seed);
    }

    private static ResourceKey<Level> key(String path) {
        return ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }

    /** What a dimension holds: its generator settings and everything changed since. */
    public static final class Data {
        final ResourceKey<Level> dimension;
        public final int minY, height, surfaceY;
        final Block filler, top;
        final Block[] ores;
        final long seed;
        final Map<BlockPos, BlockState> placed = new HashMap<>();
        int highestPlaced = Integer.MIN_VALUE;
        public long gameTime, dayTime;
        public boolean raining, thundering;
        public int clearTicks, rainTicks;
        final WorldBorder border = new WorldBorder();
        final List<String> drops = new ArrayList<>();

        public Data(ResourceKey<Level> dimension, int minY, int height, int surfaceY, Block filler, Block top, Block... ores) {
            this.dimension = dimension;
            this.minY = minY;
            this.height = height;
            this.surfaceY = surfaceY;
            this.filler = filler;
            this.top = top;
            this.ores = ores;
            this.seed = dimension.m_135782_().toString().hashCode();
        }

        public ResourceKey<Level> dimension() { return dimension; }

        BlockState generated(int x, int y, int z) {
            if (y > minY && y < surfaceY - 8 && ores.length > 0) {
                long h = (x * 3129871L) ^ (z * 116129781L) ^ (y * 42317861L) ^ seed;
                h = h * h * 42317861L + h * 11L;
                if (((h >>> 16) & 511) == 0) return ores[(int) ((h >>> 25) % ores.length)].defaultBlockState();
            }
            return layer(y);
        }

        /** The ground's layers, ores left out. */
        BlockState layer(int y) {
            if (y < minY || y > surfaceY) return Blocks.AIR.defaultBlockState();
            if (y == minY) return Blocks.BEDROCK.defaultBlockState();
            if (y == surfaceY) return top.defaultBlockState();
            if (y >= surfaceY - 3 && top == Blocks.GRASS_BLOCK) return Blocks.DIRT.defaultBlockState();
            return filler.defaultBlockState();
        }

        /** Every state that may stand between y0 and y1 at x/z columns x0..x0+15, z0..z0+15. */
        public Set<BlockState> statesBetween(int x0, int z0, int y0, int y1) {
            Set<BlockState> out = new LinkedHashSet<>();
            for (int y = y0; y <= y1; y++) out.add(layer(y));
            if (y0 < surfaceY - 8 && y1 > minY) for (Block ore : ores) out.add(ore.defaultBlockState());
            for (Map.Entry<BlockPos, BlockState> e : placed.entrySet()) {
                BlockPos p = e.getKey();
                if (p.m_123341_() >> 4 == x0 >> 4 && p.m_123343_() >> 4 == z0 >> 4 && p.m_123342_() >= y0 && p.m_123342_() <= y1)
                    out.add(e.getValue());
            }
            return out;
        }
    }

    public ResourceKey<Level> m_46472_() { return data.dimension; }

    public BlockState m_8055_(BlockPos pos) {
        BlockState s = data.placed.get(pos);
        return s != null ? s : data.generated(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
    }

    /**
     * Takes no flags, returns nothing and stores any y, even one outside the build height, where
     * the game's setBlock returns false.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        data.placed.put(pos.m_7949_(), state);
        data.highestPlaced = Math.max(data.highestPlaced, pos.m_123342_());
    }

    /**
     * Ignores the type: any block that is not air and does not carry BlockTags.f_13076_ counts,
     * with none of the motion-blocking or fluid tests of the game's heightmaps.
     */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int start = Math.min(m_151558_() - 1, Math.max(data.surfaceY, data.highestPlaced));
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int y = start; y >= data.minY; y--) {
            BlockState s = m_8055_(p.m_122178_(x, y, z));
            if (!s.m_60795_() && !s.m_204336_(BlockTags.f_13076_)) return y + 1;
        }
        return data.minY;
    }

    public int m_141937_() { return data.minY; }
    public int m_151558_() { return data.minY + data.height; }
    public int m_151564_(int y) { return (y >> 4) - (data.minY >> 4); }
    public int m_151568_(int index) { return index + (data.minY >> 4); }
    public int sectionCount() { return data.height >> 4; }

    public boolean m_46739_(BlockPos p) {
        // An x or z of exactly -30,000,000 fails here, though the game's lower bound is inclusive.
        return p.m_123342_() >= m_141937_() && p.m_123342_() < m_151558_()
                && Math.abs(p.m_123341_()) < 30_000_000 && Math.abs(p.m_123343_()) < 30_000_000;
    }

    public boolean m_46805_(BlockPos p) { return data.border.m_61937_(p); }

    public LevelChunk m_46745_(BlockPos p) { return m_6325_(p.m_123341_() >> 4, p.m_123343_() >> 4); }

    public LevelChunk m_6325_(int cx, int cz) {
        return chunks.computeIfAbsent(((long) cx << 32) ^ (cz & 0xFFFFFFFFL), k -> new LevelChunk(this, data, cx, cz));
    }

    public long m_46467_() { return data.gameTime; }
    public long getDayTime() { return data.dayTime; }
    /**
     * Returns the stored flags directly, while the game derives both from rain and thunder levels
     * that fade in and out.
     */
    public boolean isRaining() { return data.raining; }
    public boolean isThundering() { return data.thundering; }
    public WorldBorder m_6857_() { return data.border; }
    public FeatureFlagSet m_246046_() { return FeatureFlagSet.m_246902_(); }
    public RegistryAccess m_9598_() { return RegistryAccess.BUILTIN; }
    public int surfaceY() { return data.surfaceY; }

    public void addDrop(ItemStack stack, BlockPos pos) { data.drops.add(stack + " at " + pos); }
    public List<String> drops() { return data.drops; }
}
