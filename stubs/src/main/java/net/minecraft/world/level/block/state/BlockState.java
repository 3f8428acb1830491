// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the state of a block in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public final class BlockState {
    private final Block block;
    private final FluidState fluid;

    public BlockState(Block block, FluidState fluid) {
        this.block = block;
        this.fluid = fluid;
    }

    public Block m_60734_() { return block; }

    public boolean m_60713_(Block other) { return block == other; }

    /**
     * Only AIR counts here; Minecraft also counts cave and void air.
     */
    public boolean m_60795_() { return block == Blocks.AIR; }

    public FluidState m_60819_() { return fluid; }

    public boolean m_204336_(TagKey<Block> tag) { return block.hasTag(tag); }

    @Override
    public String toString() { return block.toString(); }
}
