// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the set of enabled feature flags (always empty here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    private FeatureFlagSet() {}

    public static FeatureFlagSet m_246902_() { return EMPTY; }
}
