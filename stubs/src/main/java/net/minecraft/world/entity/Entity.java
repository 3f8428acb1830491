// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): anything with a place in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class Entity {
    protected Level level;
    protected double x, y, z;
    protected float yRot, xRot;
    protected int fireTicks;
    private int air = 300;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(Level level) { this.level = level; }

    public CompoundTag getPersistentData() { return persistentData; }

    public MinecraftServer m_20194_() { return level instanceof ServerLevel s ? s.getServer() : null; }
    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }

    public void moveTo(Level level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public int m_20146_() { return air; }
    public void m_20301_(int air) { this.air = air; }
    public int m_6062_() { return 300; }

    /**
     * Counts only the remaining fire ticks; the game's isOnFire also returns false for fire-immune
     * entities and reads the shared burning flag on the client.
     */
    public boolean m_6060_() { return fireTicks > 0; }
    public void m_20095_() { fireTicks = 0; }
    public void setFireTicks(int ticks) { fireTicks = ticks; }
    public int fireTicks() { return fireTicks; }
}
