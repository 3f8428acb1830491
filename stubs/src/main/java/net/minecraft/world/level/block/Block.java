// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a block type with one state.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class Block {
    private final BlockState defaultState;
    private final Set<TagKey<Block>> tags = new HashSet<>();
    Item item; // set by Blocks when the block has an item form

    public Block() { this(Fluids.EMPTY); }

    public Block(Fluid fluid) { this.defaultState = new BlockState(this, fluid.defaultFluidState()); }

    /**
     * Tags are set in code here, unlike Minecraft, which loads block tags from data packs.
     */
    public Block tag(TagKey<Block> tag) {
        tags.add(tag);
        return this;
    }

    public boolean hasTag(TagKey<Block> tag) { return tags.contains(tag); }

    public Item m_5456_() { return item == null ? Items.AIR : item; }

    public BlockState defaultBlockState() { return defaultState; }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override
    public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }
}
