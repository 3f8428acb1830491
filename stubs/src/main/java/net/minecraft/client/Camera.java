// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the viewpoint of a world render.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private final Vec3 position;

    public Camera(Vec3 position) { this.position = position; }

    public Vec3 m_90583_() { return position; } // position
}
