// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the blocks (each registers its block item too).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.material.Fluids;

public final class Blocks {
    public static final Block AIR = register("air", new Block(), false);
    public static final Block STONE = register("stone", new Block(), true);
    public static final Block DIRT = register("dirt", new Block(), true);
    public static final Block GRASS_BLOCK = register("grass_block", new Block(), true);
    public static final Block BEDROCK = register("bedrock", new Block(), true);
    /**
     * Water and lava are plain blocks holding a fluid state here, where the game uses LiquidBlock.
     */
    public static final Block WATER = register("water", new Block(Fluids.WATER), false);
    public static final Block f_49991_ = register("lava", new Block(Fluids.f_76195_), false);
    public static final Block OAK_LEAVES = register("oak_leaves", new Block().tag(BlockTags.f_13076_), true);
    public static final Block CACTUS = register("cactus", new CactusBlock(), true);
    public static final Block MAGMA_BLOCK = register("magma_block", new MagmaBlock(), true);
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(), true);
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock(), true);
    public static final Block COAL_ORE = register("coal_ore", new Block(), true);
    public static final Block IRON_ORE = register("iron_ore", new Block(), true);
    public static final Block GOLD_ORE = register("gold_ore", new Block(), true);
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(), true);
    public static final Block REDSTONE_ORE = register("redstone_ore", new Block(), true);
    public static final Block LAPIS_ORE = register("lapis_ore", new Block(), true);
    public static final Block EMERALD_ORE = register("emerald_ore", new Block(), true);
    public static final Block COPPER_ORE = register("copper_ore", new Block(), true);
    public static final Block NETHERRACK = register("netherrack", new Block(), true);
    public static final Block NETHER_GOLD_ORE = register("nether_gold_ore", new Block(), true);
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", new Block(), true);
    public static final Block ANCIENT_DEBRIS = register("ancient_debris", new Block(), true);
    public static final Block END_STONE = register("end_stone", new Block(), true);
    public static final Block AMETHYST_BLOCK = register("amethyst_block", new Block(), true);

    private Blocks() {}

    // Loads this class (and so registers the blocks).
    public static void bootstrap() {}

    private static <T extends Block> T register(String name, T block, boolean withItem) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("minecraft", name);
        BuiltInRegistries.f_256975_.register(id, block);
        // The block item is registered here with its block, while the game registers BlockItems in
        // Items, and no item is made when withItem is false.
        if (withItem) block.item = BuiltInRegistries.f_257033_.register(id, new BlockItem(block));
        return block;
    }
}
