// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): access to the (built-in) registries.
package net.minecraft.core;

public final class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess BUILTIN = new RegistryAccess();

    private RegistryAccess() {}
}
