// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): Forge's view of a registry.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    Collection<V> getValues();

    ResourceLocation getKey(V value);
}
