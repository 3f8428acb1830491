// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the item form of a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        super(64, 0);
        this.block = block;
    }

    @Override
    public String getDescriptionId() { return block.getDescriptionId(); }
}
