/*
 * Walks a cube of blocks around an origin in resumable steps, so a large search is spread over
 * many tick calls. start fixes the bounds and the first chunk column. tick reads up to 12000
 * blocks per call and puts each block found in the target set, with its colour, into the caller's
 * map. The cursor moves z fastest, then x, then y within a 16-high section, then to the next
 * section, then to the next chunk column, stepping column Z before column X. Unloaded columns and
 * sections that fail the quick check are skipped, and scanning becomes false after the last
 * column.
 */
package net.mcreator.playermenu.custom.client.xray;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

final class XRayScanner {
    private boolean scanning = false;

    private BlockPos origin;
    private int radius;
    private Set<Block> targets;
    private Function<Block, Integer> colorProvider;

    /**
     * Inclusive block bounds. Y is clamped to the level's build range; X and Z are not.
     */
    private int minX, maxX, minY, maxY, minZ, maxZ;

    private int minChunkX, maxChunkX, minChunkZ, maxChunkZ;
    private int chunkX, chunkZ;

    private int xStart, xEnd, zStart, zEnd;
    private int x, y, z;

    private int minSectionIndex, maxSectionIndex;
    private int sectionIndex;
    private int sectionYEnd;
    private LevelChunkSection[] sections;

    private Predicate<BlockState> sectionPredicate;

    private boolean currentChunkLoaded;
    private final BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

    /**
     * Used only to test whether a chunk column is loaded; it is the origin's Y clamped into the
     * build range.
     */
    private int chunkCheckY;

    void start(Level level,
               BlockPos origin,
               int radius,
               Set<Block> targets,
               Function<Block, Integer> colorProvider
    ) {
        this.origin = origin;
        this.radius = radius;
        this.targets = targets;
        this.colorProvider = colorProvider;

        int ox = origin.m_123341_();
        int oy = origin.m_123342_();
        int oz = origin.m_123343_();

        this.minX = ox - radius;
        this.maxX = ox + radius;
        this.minZ = oz - radius;
        this.maxZ = oz + radius;

        int minBuild = level.m_141937_();
        int maxBuild = level.m_151558_() - 1;
        this.minY = Math.max(minBuild, oy - radius);
        this.maxY = Math.min(maxBuild, oy + radius);

        this.minSectionIndex = level.m_151564_(this.minY);
        this.maxSectionIndex = level.m_151564_(this.maxY);

        // Reads the live targets set, not a copy of it.
        this.sectionPredicate = bs -> bs != null && targets.contains(bs.m_60734_());

        this.chunkCheckY = Math.max(minBuild, Math.min(maxBuild, oy));

        // An arithmetic shift floors toward negative values. Example: radius 32 at X 0 spans
        // -32..32, which is columns -2..2, five in all.
        this.minChunkX = minX >> 4;
        this.maxChunkX = maxX >> 4;
        this.minChunkZ = minZ >> 4;
        this.maxChunkZ = maxZ >> 4;

        chunkX = minChunkX;
        chunkZ = minChunkZ;

        prepareChunk(level);
        scanning = true;
    }

    void cancel() {
        scanning = false;
    }

    boolean isScanning() {
        return scanning;
    }

    void tick(Level level, Map<BlockPos, Integer> out) {
        if (!scanning)
            return;

        if (targets == null || targets.isEmpty() || origin == null)
            return;

        // Skipped columns pass through the continue without counting, so one call may cross many
        // of them; only block reads count toward the batch.
        int processed = 0;
        int batch = 12000;

        while (scanning && processed < batch) {
            if (!currentChunkLoaded) {
                advanceChunk(level);
                continue;
            }

            mutable.m_122178_(x, y, z);
            BlockState state = level.m_8055_(mutable);
            Block b = state.m_60734_();

            if (targets.contains(b)) {
                int color = colorProvider.apply(b);
                out.put(mutable.m_7949_(), color);
            }

            advanceInChunk(level);
            processed++;
        }
    }

    private void prepareChunk(Level level) {
        int baseX = chunkX << 4;
        int baseZ = chunkZ << 4;

        mutable.m_122178_(baseX, chunkCheckY, baseZ);
        currentChunkLoaded = level.m_46805_(mutable);

        if (!currentChunkLoaded) {
            // Cursor fields are zeroed so nothing stale remains, and tick's next loop pass moves
            // on to the next column.
            xStart = xEnd = zStart = zEnd = x = y = z = 0;
            sections = null;
            return;
        }

        LevelChunk chunk = level.m_6325_(chunkX, chunkZ);
        sections = chunk.m_7103_();

        // Clamps the column's 16×16 footprint to the scan box, so columns at the edge are scanned
        // only in part.
        xStart = Math.max(minX, baseX);
        xEnd = Math.min(maxX, baseX + 15);
        zStart = Math.max(minZ, baseZ);
        zEnd = Math.min(maxZ, baseZ + 15);

        x = xStart;
        z = zStart;

        sectionIndex = minSectionIndex;
        // On success this also sets y and sectionYEnd for the first section to scan.
        if (!advanceToNextValidSection(level)) {
            // nenhuma seção válida => pula chunk inteiro
            currentChunkLoaded = false;
        }
    }

    private void advanceInChunk(Level level) {
        // The order is z innermost, then x, then y, within the ranges set by prepareChunk and
        // advanceToNextValidSection.
        z++;
        if (z <= zEnd)
            return;

        z = zStart;
        x++;
        if (x <= xEnd)
            return;

        x = xStart;
        y++;
        if (y <= sectionYEnd)
            return;

        if (!advanceToNextValidSection(level)) {
            advanceChunk(level);
        }
    }

    private boolean advanceToNextValidSection(Level level) {
        if (sections == null) return false;

        while (sectionIndex <= maxSectionIndex) {
            LevelChunkSection sec = sections[sectionIndex];

            int secY = level.m_151568_(sectionIndex);
            int yStart = (secY << 4);
            int yEnd = (secY << 4) + 15;

            // Clamps the section's 16 rows so only rows inside minY..maxY are visited.
            yStart = Math.max(minY, yStart);
            yEnd = Math.min(maxY, yEnd);

            boolean maybe = maybeSectionHas(sec, sectionPredicate);
            // The index is advanced before the check, so the next call resumes after this section
            // whether or not it was accepted.
            sectionIndex++;

            if (!maybe) continue;

            y = yStart;
            sectionYEnd = yEnd;
            return true;
        }

        return false;
    }

    /**
     * Asks the section, through reflection, whether any of its states may match. A null section
     * counts as empty. Any failure to find or invoke the method returns true, so the section is
     * scanned block by block rather than skipped.
     */
    private static boolean maybeSectionHas(LevelChunkSection sec, Predicate<BlockState> predicate) {
        if (sec == null) return false;

        try {
            Method m = LevelChunkSection.class.getMethod("maybeHas", Predicate.class);
            return (boolean) m.invoke(sec, predicate);
        } catch (Throwable t) {
            return true;
        }
    }

    private void advanceChunk(Level level) {
        chunkZ++;
        if (chunkZ <= maxChunkZ) {
            prepareChunk(level);
            return;
        }

        chunkZ = minChunkZ;
        chunkX++;
        if (chunkX <= maxChunkX) {
            prepareChunk(level);
            return;
        }

        // Past the last column. ClientXRayState then sees isScanning false and may start a new
        // scan.
        scanning = false;
    }
}
