// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a square world border.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double centerX, centerZ;
    private double size = 59_999_968;

    public boolean m_61937_(BlockPos p) {
        double half = size / 2;
        return p.m_123341_() + 1 > centerX - half && p.m_123341_() < centerX + half
                && p.m_123343_() + 1 > centerZ - half && p.m_123343_() < centerZ + half;
    }

    public void setCenter(double x, double z) { centerX = x; centerZ = z; }
    public void setSize(double size) { this.size = size; }
    public double getSize() { return size; }
}
