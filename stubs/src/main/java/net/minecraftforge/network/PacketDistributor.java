// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): picks who a server-sent packet goes to.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/**
 * Only PLAYER exists; Forge also has ALL, SERVER and more.
 */
public final class PacketDistributor<T> {
    // To one player.
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> player);

    private final Function<T, ServerPlayer> receiver;

    private PacketDistributor(Function<T, ServerPlayer> receiver) {
        this.receiver = receiver;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(receiver.apply(input.get()));
    }

    public static final class PacketTarget {
        private final ServerPlayer player;

        private PacketTarget(ServerPlayer player) {
            this.player = player;
        }

        public ServerPlayer player() {
            return player;
        }
    }
}
