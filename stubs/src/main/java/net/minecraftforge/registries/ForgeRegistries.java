// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): Forge registry views over the built-in registries.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ForgeRegistries {
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = over(BuiltInRegistries.f_256876_);

    private ForgeRegistries() {}

    /**
     * This view offers only getValues and getKey, while Forge's IForgeRegistry also has lookups
     * such as getValue and containsKey.
     */
    private static <V> IForgeRegistry<V> over(Registry<V> registry) {
        return new IForgeRegistry<>() {
            @Override
            public Collection<V> getValues() {
                List<V> out = new ArrayList<>();
                for (V v : registry) out.add(v);
                return Collections.unmodifiableList(out);
            }

            @Override
            public ResourceLocation getKey(V value) { return registry.m_7981_(value); }
        };
    }
}
