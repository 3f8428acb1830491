// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the client's end of the connection.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;
import net.minecraftforge.network.NetworkRegistry;

public class ClientPacketListener {
    private final Minecraft minecraft;
    private final MinecraftServer server;
    private ServerPlayer player;

    public ClientPacketListener(Minecraft minecraft, MinecraftServer server, ServerPlayer player) {
        this.minecraft = minecraft;
        this.server = server;
        this.player = player;
        // The server player's connection is this client listener itself, with no server-side
        // handler or network between them as in the real game.
        player.connection = this;
    }

    public ServerPlayer player() { return player; }
    public void setPlayer(ServerPlayer player) { this.player = player; }

    public List<PlayerInfo> m_105142_() {
        List<PlayerInfo> out = new ArrayList<>();
        for (ServerPlayer p : server.m_6846_().getPlayers()) out.add(new PlayerInfo(p.m_36316_()));
        return out;
    }

    public RegistryAccess m_105152_() { return RegistryAccess.BUILTIN; }

    public void sendToServer(ResourceLocation channel, byte[] payload) { server.receive(channel, payload, player); }

    /** A packet from the server, handled on the next client tick. */
    public void receive(ResourceLocation channel, byte[] payload) {
        minecraft.execute(() -> NetworkRegistry.dispatch(channel, payload, null));
    }

    public void showMessage(Component message, boolean actionBar) {
        // Messages are only recorded as text for the driver to print, not drawn in chat or the
        // overlay.
        minecraft.execute(() -> minecraft.shownMessages.add((actionBar ? "[action bar] " : "[chat] ") + message.getString()));
    }

    public void updateAbilities(Abilities abilities) {
        Abilities copy = new Abilities();
        copy.copyFrom(abilities);
        minecraft.execute(() -> minecraft.f_91074_.m_150110_().copyFrom(copy));
    }
}
