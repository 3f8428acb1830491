// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a fluid type.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultState = new FluidState(this);

    public FluidState defaultFluidState() { return defaultState; }
}
