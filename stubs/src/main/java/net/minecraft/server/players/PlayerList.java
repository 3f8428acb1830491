// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /**
     * No registry key is kept here, unlike the game's TagKey, so equal locations compare equal.
     */
    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_36316_().getId().equals(id)) return p;
        return null;
    }

    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    public List<ServerPlayer> getPlayers() { return players; }
}
