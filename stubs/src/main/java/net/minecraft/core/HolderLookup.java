// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): registry lookup marker types.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
