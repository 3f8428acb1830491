// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a level on the integrated server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, Data data) {
        super(data);
        this.server = server;
    }

    public Data data() { return data; }
    public MinecraftServer getServer() { return server; }

    public BlockPos m_220360_() { return new BlockPos(0, data.surfaceY + 1, 0); }

    public void m_8615_(long dayTime) { data.dayTime = dayTime; }

    public void m_8606_(int clearTicks, int rainTicks, boolean raining, boolean thundering) {
        data.clearTicks = clearTicks;
        data.rainTicks = rainTicks;
        data.raining = raining;
        data.thundering = thundering;
    }

    /** One server tick of time and weather. */
    public void tick(GameRules rules) {
        data.gameTime++;
        if (rules.m_46170_(GameRules.f_46140_).get()) data.dayTime++;
        if (!rules.m_46170_(GameRules.f_46150_).get()) return;
        // Weather only counts down here: rain stops at zero, never starts again, and thunder never
        // changes, unlike the game's random weather cycle.
        if (data.raining && data.rainTicks > 0 && --data.rainTicks == 0) data.raining = false;
        else if (!data.raining && data.clearTicks > 0) data.clearTicks--;
    }
}
