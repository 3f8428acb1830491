// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a 16x16 column of a level.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;

public class LevelChunk {
    private final LevelChunkSection[] sections;

    public LevelChunk(Level level, Level.Data data, int cx, int cz) {
        sections = new LevelChunkSection[level.sectionCount()];
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection(data, cx << 4, cz << 4, level.m_151568_(i) << 4);
    }

    public LevelChunkSection[] m_7103_() { return sections; }
}
