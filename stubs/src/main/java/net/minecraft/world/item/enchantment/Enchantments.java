// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    public static final Enchantment SHARPNESS = register("sharpness", 1, 5);
    public static final Enchantment EFFICIENCY = register("efficiency", 1, 5);
    public static final Enchantment UNBREAKING = register("unbreaking", 1, 3);
    public static final Enchantment FORTUNE = register("fortune", 1, 3);
    public static final Enchantment PROTECTION = register("protection", 1, 4);
    public static final Enchantment SILK_TOUCH = register("silk_touch", 1, 1);
    public static final Enchantment MENDING = register("mending", 1, 1);

    private Enchantments() {}

    // Loads this class (and so registers the enchantments).
    public static void bootstrap() {}

    private static Enchantment register(String name, int min, int max) {
        return BuiltInRegistries.f_256876_.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Enchantment(min, max));
    }
}
