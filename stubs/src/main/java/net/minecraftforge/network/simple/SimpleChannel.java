// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a channel of messages, each sent as id + encoded bytes.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Registration<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAccepted;
    private final Predicate<String> serverAccepted;
    private final Map<Integer, Registration<?>> byId = new HashMap<>();
    private final Map<Class<?>, Registration<?>> byType = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted,
            Predicate<String> serverAccepted) {
        this.name = name;
        this.version = version;
        this.clientAccepted = clientAccepted;
        this.serverAccepted = serverAccepted;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) {
        return new MessageBuilder<>(this, type, id);
    }

    public void sendToServer(Object msg) {
        byte[] bytes = encode(msg);
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        if (connection == null) {
            throw new IllegalStateException("Not connected to a server");
        }
        connection.sendToServer(name, bytes);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        byte[] bytes = encode(msg);
        Objects.requireNonNull(target.player(), "packet target has no player").sendToClient(name, bytes);
    }

    // Decodes a packet that arrived on this channel and runs its consumer (sender null: on the client).
    public void receive(byte[] payload, ServerPlayer sender) {
        boolean onServer = sender != null;
        // Checks the version predicate on every received packet and throws on refusal, whereas
        // Forge checks channel versions once, while the connection is being negotiated.
        if (!(onServer ? serverAccepted : clientAccepted).test(version)) {
            throw new IllegalStateException("Channel " + name + " refuses protocol version " + version
                    + " on the " + (onServer ? "server" : "client"));
        }
        FriendlyByteBuf buf = FriendlyByteBuf.wrap(payload);
        int id = buf.m_130242_();
        Registration<?> reg;
        synchronized (this) {
            reg = byId.get(id);
        }
        if (reg == null) {
            throw new IllegalArgumentException("Unknown message id " + id + " on channel " + name);
        }
        handle(reg, buf, new NetworkEvent.Context(sender));
    }

    private static <M> void handle(Registration<M> reg, FriendlyByteBuf buf, NetworkEvent.Context context) {
        M msg = reg.decoder().apply(buf);
        reg.consumer().accept(msg, () -> context);
    }

    @SuppressWarnings("unchecked")
    private <M> byte[] encode(M msg) {
        Registration<M> reg;
        synchronized (this) {
            reg = (Registration<M>) byType.get(msg.getClass());
        }
        if (reg == null) {
            throw new IllegalArgumentException("Message " + msg.getClass().getName()
                    + " is not registered on channel " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(reg.id());
        reg.encoder().accept(msg, buf);
        return buf.toByteArray();
    }

    private synchronized void register(Registration<?> reg) {
        if (byId.containsKey(reg.id())) {
            throw new IllegalArgumentException("Message id " + reg.id() + " is already used on channel " + name);
        }
        if (byType.containsKey(reg.type())) {
            throw new IllegalArgumentException("Message " + reg.type().getName() + " is already registered on channel " + name);
        }
        byId.put(reg.id(), reg);
        byType.put(reg.type(), reg);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
            this.channel = channel;
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * Stores the consumer as given, and handle calls it at once. Forge's consumerMainThread
         * wraps the consumer so that it runs through the context's enqueueWork on the main thread
         * and the packet is marked handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("Message " + type.getName() + " needs an encoder, a decoder and a consumer");
            }
            channel.register(new Registration<>(id, type, encoder, decoder, consumer));
        }
    }
}
