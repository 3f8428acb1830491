// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): creates channels and routes arriving packets to them.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    private NetworkRegistry() {
    }

    public static synchronized SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        if (CHANNELS.containsKey(name)) {
            throw new IllegalArgumentException("Network channel " + name + " is already registered");
        }
        SimpleChannel channel = new SimpleChannel(name, version.get(), clientAccepted, serverAccepted);
        CHANNELS.put(name, channel);
        return channel;
    }

    // A packet arrived on a channel: sender is the sending player on the server, null on the client.
    public static void dispatch(ResourceLocation channel, byte[] payload, ServerPlayer sender) {
        SimpleChannel target;
        synchronized (NetworkRegistry.class) {
            target = CHANNELS.get(channel);
        }
        if (target == null) {
            throw new IllegalArgumentException("No network channel " + channel);
        }
        target.receive(payload, sender);
    }
}
