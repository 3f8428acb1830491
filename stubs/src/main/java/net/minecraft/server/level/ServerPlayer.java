// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a player on the integrated server.
package net.minecraft.server.level;

import java.util.Optional;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    /** The local client's connection; null for players that have no client here. */
    public ClientPacketListener connection;
    GlobalPos lastDeath;
    ResourceKey<Level> respawnDimension = Level.f_46428_;
    BlockPos respawnPos;
    float respawnAngle;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
    }

    public ServerLevel m_284548_() { return (ServerLevel) level; }

    /** True when the server gives this player at least that permission level. */
    public boolean m_20310_(int level) { return f_8924_.permissionLevel(m_36316_().getId()) >= level; }

    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        moveTo(level, x, y, z, yRot, xRot);
    }

    public void m_5661_(Component message, boolean actionBar) {
        if (connection != null) connection.showMessage(message, actionBar);
    }

    /** Sends the abilities to the client. */
    public void m_6885_() {
        if (connection != null) connection.updateAbilities(abilities);
    }

    public void sendToClient(ResourceLocation channel, byte[] payload) {
        if (connection != null) connection.receive(channel, payload);
    }

    public Optional<GlobalPos> m_219759_() { return Optional.ofNullable(lastDeath); }
    public ResourceKey<Level> m_8963_() { return respawnDimension; }
    public BlockPos m_8961_() { return respawnPos; }
    public float m_8962_() { return respawnAngle; }

    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle) {
        respawnDimension = dimension;
        respawnPos = pos;
        respawnAngle = angle;
    }

    /** Carries over what the game keeps on respawn: connection, respawn point, last death, game mode. */
    public void restoreFrom(ServerPlayer old) {
        connection = old.connection;
        respawnDimension = old.respawnDimension;
        respawnPos = old.respawnPos;
        respawnAngle = old.respawnAngle;
        lastDeath = old.lastDeath;
        setGameMode(old.gameMode);
    }

    @Override
    protected void die() {
        lastDeath = new GlobalPos(level.m_46472_(), m_20183_());
        // Respawns at once here; in the game the client first asks to respawn from the death
        // screen.
        f_8924_.respawn(this);
    }
}
