// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the client: its level, player,
// open screen, incoming packets and tick. No window: a screen is laid out as if the window were 640x360.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    public static final int WIDTH = 640, HEIGHT = 360;
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public Screen screen;
    public final List<KeyMapping> keyMappings;
    public final List<String> shownMessages = new ArrayList<>();
    private ClientPacketListener connection;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public Minecraft(List<KeyMapping> keyMappings) {
        this.keyMappings = keyMappings;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public ClientPacketListener m_91403_() { return connection; }

    /** Joins the integrated server as the given player. */
    public void join(MinecraftServer server, ServerPlayer player) {
        connection = new ClientPacketListener(this, server, player);
        f_91073_ = new ClientLevel(player.m_284548_());
        f_91074_ = new LocalPlayer(f_91073_, player);
        f_91074_.follow(player, f_91073_);
    }

    public void m_91152_(Screen next) {
        screen = next;
        // The replaced screen gets no removed() call, unlike Minecraft.
        if (next != null) next.init(this, WIDTH, HEIGHT);
    }

    public void execute(Runnable task) { tasks.add(task); }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        ServerPlayer source = connection.player();
        if (!f_91073_.m_46472_().equals(source.m_9236_().m_46472_())) f_91073_ = new ClientLevel(source.m_284548_());
        f_91074_.follow(source, f_91073_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (screen != null) screen.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** One frame of the world: every render stage, seen from the player's eyes. */
    public void renderWorld() {
        // The eye height is always 1.62, unlike Minecraft, where sneaking lowers it.
        Camera camera = new Camera(new Vec3(f_91074_.m_20185_(), f_91074_.m_20186_() + 1.62, f_91074_.m_20189_()));
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values())
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, camera));
    }
}
