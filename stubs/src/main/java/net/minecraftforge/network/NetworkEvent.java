// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the context a received packet is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    private NetworkEvent() {
    }

    public static class Context {
        private final ServerPlayer sender;

        // sender: the player who sent it (on the server), null when it arrived on the client.
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        // The stand-in handles packets on its main thread already, so the work runs at once.
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * Ignored here; Forge stores the flag.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
