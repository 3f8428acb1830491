// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the client's copy of a level.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel source) { super(source.data()); }
}
