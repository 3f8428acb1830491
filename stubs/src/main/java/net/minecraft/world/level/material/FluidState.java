// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the fluid held by a block state.
package net.minecraft.world.level.material;

public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) { this.fluid = fluid; }

    public boolean m_76178_() { return fluid == Fluids.EMPTY; }

    public boolean m_192917_(Fluid other) { return fluid == other; }
}
