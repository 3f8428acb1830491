// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): block tag keys (membership is kept on each Block).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13076_ = TagKey.create(ResourceLocation.fromNamespaceAndPath("minecraft", "leaves"));

    private BlockTags() {}
}
