// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the integrated server and its tick.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkRegistry;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final GameRules gameRules = new GameRules();
    private final Queue<Runnable> inbox = new ArrayDeque<>();
    private final Map<UUID, Integer> permissionLevels = new HashMap<>();

    public MinecraftServer() {
        add(new Level.Data(Level.f_46428_, -64, 384, 63, Blocks.STONE, Blocks.GRASS_BLOCK, Blocks.COAL_ORE, Blocks.IRON_ORE,
                Blocks.GOLD_ORE, Blocks.DIAMOND_ORE, Blocks.REDSTONE_ORE, Blocks.LAPIS_ORE, Blocks.EMERALD_ORE, Blocks.COPPER_ORE));
        add(new Level.Data(Level.NETHER, 0, 256, 63, Blocks.NETHERRACK, Blocks.NETHERRACK, Blocks.NETHER_GOLD_ORE,
                Blocks.NETHER_QUARTZ_ORE, Blocks.ANCIENT_DEBRIS));
        add(new Level.Data(Level.END, 0, 256, 48, Blocks.END_STONE, Blocks.END_STONE, Blocks.AMETHYST_BLOCK));
    }

    private void add(Level.Data data) { levels.put(data.dimension(), new ServerLevel(this, data)); }

    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Collection<ServerLevel> levels() { return levels.values(); }
    public ServerLevel overworld() { return levels.get(Level.f_46428_); }
    public PlayerList m_6846_() { return playerList; }
    public GameRules m_129900_() { return gameRules; }

    /** A player's permission level: 0, no operator, unless one was set. */
    public int permissionLevel(UUID id) { return permissionLevels.getOrDefault(id, 0); }
    public void setPermissionLevel(UUID id, int level) { permissionLevels.put(id, level); }

    public ServerPlayer join(String name, ServerLevel level, double x, double y, double z) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer p = new ServerPlayer(this, level, new GameProfile(id, name));
        p.moveTo(level, x, y, z, 0f, 0f);
        playerList.getPlayers().add(p);
        return p;
    }

    /** A packet from a client, handled on the next tick. */
    public void receive(ResourceLocation channel, byte[] payload, ServerPlayer sender) {
        inbox.add(() -> NetworkRegistry.dispatch(channel, payload, sender));
    }

    /** An uncancelled death: a new player object stands at the respawn point, after PlayerEvent.Clone. */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerLevel level = m_129880_(old.m_8963_());
        if (level == null || old.m_8961_() == null) level = overworld();
        // The stored respawn point is used as is, with no check that a bed or anchor still stands
        // there, while the game falls back to world spawn when that block is gone.
        BlockPos at = old.m_8961_() != null && level.m_46472_().equals(old.m_8963_()) ? old.m_8961_() : level.m_220360_();
        ServerPlayer p = new ServerPlayer(this, level, old.m_36316_());
        p.restoreFrom(old);
        p.moveTo(level, at.m_123341_() + 0.5, at.m_123342_() + 0.1, at.m_123343_() + 0.5, old.m_8962_(), 0f);
        // Only PlayerEvent.Clone is posted here, while Forge's respawn also posts a
        // PlayerRespawnEvent afterwards.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old));
        playerList.getPlayers().set(playerList.getPlayers().indexOf(old), p);
        if (p.connection != null) p.connection.setPlayer(p);
        return p;
    }

    public void tick() {
        while (!inbox.isEmpty()) inbox.poll().run();
        for (ServerLevel level : levels.values()) level.tick(gameRules);
        for (ServerPlayer p : playerList.getPlayers().toArray(new ServerPlayer[0])) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
            p.baseTick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        }
    }
}
