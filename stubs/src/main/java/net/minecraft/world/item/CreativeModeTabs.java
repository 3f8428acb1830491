// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the creative tabs and their contents.
package net.minecraft.world.item;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.block.Block;

public final class CreativeModeTabs {
    private static final CreativeModeTab BUILDING_BLOCKS = register("building_blocks", out -> {
        for (Block b : BuiltInRegistries.f_256975_) {
            Item item = b.m_5456_();
            if (item != Items.AIR) out.add(new ItemStack(item));
        }
    });
    private static final CreativeModeTab TOOLS_AND_UTILITIES = register("tools_and_utilities", out -> {
        out.add(new ItemStack(Items.DIAMOND_PICKAXE));
        out.add(new ItemStack(Items.f_42517_));
        out.add(new ItemStack(Items.ENDER_PEARL));
    });
    private static final CreativeModeTab INGREDIENTS = register("ingredients", out -> {
        out.add(new ItemStack(Items.DIAMOND));
        out.add(new ItemStack(Items.f_42517_));
        for (Enchantment e : BuiltInRegistries.f_256876_) {
            ItemStack book = new ItemStack(Items.f_42690_);
            EnchantedBookItem.m_41153_(book, new EnchantmentInstance(e, e.m_6586_()));
            out.add(book);
        }
    });
    /**
     * The game's hotbar tab lists no display items, since it shows saved hotbars; this stub gives
     * it a stick.
     */
    private static final CreativeModeTab HOTBAR = register("hotbar", out -> out.add(new ItemStack(Items.STICK)));
    private static final CreativeModeTab SEARCH = register("search", out -> {
        // Gathers only these four tabs, so a tab registered elsewhere never reaches search; the
        // game's search tab gathers every other registered tab.
        for (CreativeModeTab tab : List.of(BUILDING_BLOCKS, TOOLS_AND_UTILITIES, INGREDIENTS, HOTBAR)) {
            for (ItemStack s : tab.m_260957_()) {
                if (out.stream().noneMatch(o -> ItemStack.isSameItemSameTags(o, s))) out.add(s.m_41777_());
            }
        }
    });

    // Parameters of the last rebuild (none yet).
    private static FeatureFlagSet lastFlags;
    private static boolean lastPermissions;
    private static HolderLookup.Provider lastLookup;

    private CreativeModeTabs() {}

    // Loads this class (and so registers the tabs).
    public static void bootstrap() {}

    // Fills every tab (search last); true when it rebuilt, false when nothing changed since the last rebuild.
    public static boolean tryRebuildTabContents(FeatureFlagSet flags, boolean hasPermissions, HolderLookup.Provider lookup) {
        if (lastFlags != null && lastFlags.equals(flags) && lastPermissions == hasPermissions && lastLookup == lookup)
            return false;
        lastFlags = Objects.requireNonNull(flags);
        lastPermissions = hasPermissions;
        lastLookup = lookup;
        for (CreativeModeTab tab : BuiltInRegistries.f_279662_) tab.rebuild();
        return true;
    }

    private static CreativeModeTab register(String name, java.util.function.Consumer<List<ItemStack>> generator) {
        return BuiltInRegistries.f_279662_.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new CreativeModeTab(generator));
    }
}
