// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the fluids.
package net.minecraft.world.level.material;

/**
 * No flowing variants here, unlike Minecraft.
 */
public final class Fluids {
    public static final Fluid EMPTY = new Fluid();
    public static final Fluid WATER = new Fluid();
    public static final Fluid f_76195_ = new Fluid();

    private Fluids() {}
}
