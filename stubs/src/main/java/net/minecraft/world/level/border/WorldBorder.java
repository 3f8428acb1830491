// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a square world border centred on 0, 0.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
    private double size = 59_999_968;

    public boolean m_61937_(BlockPos p) {
        double half = size / 2;
        return p.m_123341_() + 1 > -half && p.m_123341_() < half && p.m_123343_() + 1 > -half && p.m_123343_() < half;
    }

    public void setSize(double size) { this.size = size; }
}
