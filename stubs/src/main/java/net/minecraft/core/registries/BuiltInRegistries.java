// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the built-in registries, filled at class init.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>();
    public static final Registry<Block> f_256975_ = new Registry<>();
    public static final Registry<Enchantment> f_256876_ = new Registry<>();
    public static final Registry<CreativeModeTab> f_279662_ = new Registry<>();

    // Load the classes that register their content (a class already initialising on this thread is skipped).
    static {
        Blocks.bootstrap();
        Items.bootstrap();
        Enchantments.bootstrap();
        CreativeModeTabs.bootstrap();
    }

    private BuiltInRegistries() {}
}
