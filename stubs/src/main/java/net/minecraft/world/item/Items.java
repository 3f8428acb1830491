// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the items (block items are registered by Blocks).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air", new Item(64, 0));
    public static final Item DIAMOND = register("diamond", new Item(64, 0));
    public static final Item ENDER_PEARL = register("ender_pearl", new Item(16, 0));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(1, 1561));
    public static final Item STICK = register("stick", new Item(64, 0));
    public static final Item f_42517_ = register("book", new Item(64, 0));
    public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem());

    // Icons the mod draws: plain items named after their field.
    public static final Item f_151055_ = icon("f_151055_");
    public static final Item f_151059_ = icon("f_151059_");
    public static final Item f_220211_ = icon("f_220211_");
    public static final Item f_41981_ = icon("f_41981_");
    public static final Item f_42009_ = icon("f_42009_");
    public static final Item f_42010_ = icon("f_42010_");
    public static final Item f_42048_ = icon("f_42048_");
    public static final Item f_42102_ = icon("f_42102_");
    public static final Item f_42146_ = icon("f_42146_");
    public static final Item f_42201_ = icon("f_42201_");
    public static final Item f_42206_ = icon("f_42206_");
    public static final Item f_42276_ = icon("f_42276_");
    public static final Item f_42342_ = icon("f_42342_");
    public static final Item f_42363_ = icon("f_42363_");
    public static final Item f_42402_ = icon("f_42402_");
    public static final Item f_42436_ = icon("f_42436_");
    public static final Item f_42446_ = icon("f_42446_");
    public static final Item f_42447_ = icon("f_42447_");
    public static final Item f_42448_ = icon("f_42448_");
    public static final Item f_42455_ = icon("f_42455_");
    public static final Item f_42463_ = icon("f_42463_");
    public static final Item f_42522_ = icon("f_42522_");
    public static final Item f_42524_ = icon("f_42524_");
    public static final Item f_42545_ = icon("f_42545_");
    public static final Item f_42570_ = icon("f_42570_");
    public static final Item f_42580_ = icon("f_42580_");
    public static final Item f_42584_ = icon("f_42584_");
    public static final Item f_42676_ = icon("f_42676_");
    public static final Item f_42678_ = icon("f_42678_");
    public static final Item f_42680_ = icon("f_42680_");
    public static final Item f_42747_ = icon("f_42747_");
    public static final Item f_42790_ = icon("f_42790_");

    private Items() {}

    // Loads this class (and so registers the items).
    public static void bootstrap() {}

    /**
     * Registers each icon under its field name as a plain item of stack size 64 with no
     * durability, whereas the game registers these items under their own ids with their own
     * properties.
     */
    private static Item icon(String name) { return register(name, new Item(64, 0)); }

    private static <T extends Item> T register(String name, T item) {
        return BuiltInRegistries.f_257033_.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), item);
    }
}
