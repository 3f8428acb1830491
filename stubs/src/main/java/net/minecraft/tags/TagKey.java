// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the name of a tag (a set of registry values).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceLocation location) { return new TagKey<>(location); }
}
