// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the client's own player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, ServerPlayer source) {
        super(level, source.m_36316_());
    }

    /** What the server sends every tick: place, game mode and the held stack (abilities come only by m_6885_). */
    public void follow(ServerPlayer source, ClientLevel level) {
        moveTo(level, source.m_20185_(), source.m_20186_(), source.m_20189_(), source.m_146908_(), source.m_146909_());
        gameMode = source.gameMode();
        inventory.items[inventory.selected] = source.m_21205_().m_41777_();
    }
}
