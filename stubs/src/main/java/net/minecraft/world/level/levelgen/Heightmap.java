// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): height map kinds.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /**
     * Only one type exists here; Minecraft has several.
     */
    public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
