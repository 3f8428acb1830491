// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a creative inventory tab.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class CreativeModeTab {
    private final Consumer<List<ItemStack>> generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Consumer<List<ItemStack>> generator) { this.generator = generator; }

    // Empty until CreativeModeTabs rebuilds the contents.
    public Collection<ItemStack> m_260957_() { return Collections.unmodifiableList(displayItems); }

    void rebuild() {
        displayItems.clear();
        generator.accept(displayItems);
    }
}
