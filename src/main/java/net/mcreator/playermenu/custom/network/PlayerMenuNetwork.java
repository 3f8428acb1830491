/*
 * Creates one Forge SimpleChannel named player_menu:main and, in init, binds every menu message
 * class to it with that class's own encode, decode and handle methods. A message object passed to
 * sendToServer or sendToPlayer is serialized, sent, rebuilt on the other side and handled on the
 * main thread. The REGISTERED flag ties the parts together: init sets it once, and both send
 * methods throw IllegalStateException until it is set. Numeric ids come from a counter in
 * registration order, so the two sides only agree on a packet's type while they run the same list
 * in the same order. requireOperator is a shared gate that message handlers call before privileged
 * work.
 */
package net.mcreator.playermenu.custom.network;

import net.mcreator.playermenu.custom.network.message.BackTeleportMessage;
import net.mcreator.playermenu.custom.network.message.ClearEffectsMessage;
import net.mcreator.playermenu.custom.network.message.ClearPointMessage;
import net.mcreator.playermenu.custom.network.message.DeleteHeldItemMessage;
import net.mcreator.playermenu.custom.network.message.EnchantHandMessage;
import net.mcreator.playermenu.custom.network.message.FeedPlayerMessage;
import net.mcreator.playermenu.custom.network.message.GiveEnchantedBookMessage;
import net.mcreator.playermenu.custom.network.message.GiveItemByIdMessage;
import net.mcreator.playermenu.custom.network.message.GiveItemStackMessage;
import net.mcreator.playermenu.custom.network.message.HealPlayerMessage;
import net.mcreator.playermenu.custom.network.message.RepairHandMessage;
import net.mcreator.playermenu.custom.network.message.RequestGodmodeStateMessage;
import net.mcreator.playermenu.custom.network.message.RequestPointsMessage;
import net.mcreator.playermenu.custom.network.message.SetHomeMessage;
import net.mcreator.playermenu.custom.network.message.SetPointMessage;
import net.mcreator.playermenu.custom.network.message.SetTimeMessage;
import net.mcreator.playermenu.custom.network.message.SyncGodmodeMessage;
import net.mcreator.playermenu.custom.network.message.SyncPointsMessage;
import net.mcreator.playermenu.custom.network.message.TimeCycleMessage;
import net.mcreator.playermenu.custom.network.message.ToggleFlightMessage;
import net.mcreator.playermenu.custom.network.message.ToggleGodmodeMessage;
import net.mcreator.playermenu.custom.network.message.TpCoordsMessage;
import net.mcreator.playermenu.custom.network.message.TpDeathMessage;
import net.mcreator.playermenu.custom.network.message.TpDimSpawnMessage;
import net.mcreator.playermenu.custom.network.message.TpHomeMessage;
import net.mcreator.playermenu.custom.network.message.TpPointMessage;
import net.mcreator.playermenu.custom.network.message.TpRandomMessage;
import net.mcreator.playermenu.custom.network.message.TpRespawnMessage;
import net.mcreator.playermenu.custom.network.message.TpSpawnMessage;
import net.mcreator.playermenu.custom.network.message.TpToPlayerMessage;
import net.mcreator.playermenu.custom.network.message.WeatherCycleMessage;
import net.mcreator.playermenu.custom.network.message.WeatherMessage;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Canal único de rede para o mod (ID: player_menu:main).
 *
 * IMPORTANTE:
 * - NÃO re-registrar este canal em outro lugar.
 * - Sempre incrementar PROTOCOL_VERSION quando mudar tipos de pacotes.
 */
public final class PlayerMenuNetwork {

    /**
     * The supplier announces this string and both acceptance predicates compare the peer's string
     * with equals, so a side running "1" refuses a peer announcing "2". Raising it keeps a changed
     * id list from being misread by an older peer.
     */
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Built once when the class is first initialized, independently of init, so it exists before
     * any message is registered; that is why the send methods check REGISTERED rather than the
     * channel.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("player_menu", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Written only by init and read by both send methods; once true it is never reset, so
     * registration happens at most once per class load.
     */
    private static boolean REGISTERED = false;

    private PlayerMenuNetwork() {
    }

    /**
     * Any call after the first returns at once, so the ids below are never added to the channel
     * twice.
     */
    public static void init() {
        if (REGISTERED) {
            return;
        }
        REGISTERED = true;

        // Each registration takes the current value and then increments it. ToggleFlightMessage
        // gets 0, EnchantHandMessage 12, TpSpawnMessage 13, SetTimeMessage 26 and
        // SyncPointsMessage 31, thirty-two ids in all. Inserting a class before TpSpawnMessage
        // would move it to 14 and shift every later id by one, so the list order must match on
        // both sides.
        int id = 0;

        // --- BASE ---
        CHANNEL.messageBuilder(ToggleFlightMessage.class, id++)
                .encoder(ToggleFlightMessage::encode)
                .decoder(ToggleFlightMessage::decode)
                .consumerMainThread(ToggleFlightMessage::handle)
                .add();

        // Every registration follows one pattern: encode writes the fields, decode reads them back
        // in the same order into a new object, and handle is given to consumerMainThread so Forge
        // calls it on the main thread with the packet's context.
        CHANNEL.messageBuilder(ToggleGodmodeMessage.class, id++)
                .encoder(ToggleGodmodeMessage::encode)
                .decoder(ToggleGodmodeMessage::decode)
                .consumerMainThread(ToggleGodmodeMessage::handle)
                .add();

        CHANNEL.messageBuilder(RequestGodmodeStateMessage.class, id++)
                .encoder(RequestGodmodeStateMessage::encode)
                .decoder(RequestGodmodeStateMessage::decode)
                .consumerMainThread(RequestGodmodeStateMessage::handle)
                .add();

        // No direction is passed to messageBuilder here or anywhere in init, so registration does
        // not tie a type to one direction. Which side sends it is set only by whether callers use
        // sendToServer or sendToPlayer, as ClearPointMessage does when it answers with
        // SyncPointsMessage.
        CHANNEL.messageBuilder(SyncGodmodeMessage.class, id++)
                .encoder(SyncGodmodeMessage::encode)
                .decoder(SyncGodmodeMessage::decode)
                .consumerMainThread(SyncGodmodeMessage::handle)
                .add();

        CHANNEL.messageBuilder(GiveItemByIdMessage.class, id++)
                .encoder(GiveItemByIdMessage::encode)
                .decoder(GiveItemByIdMessage::decode)
                .consumerMainThread(GiveItemByIdMessage::handle)
                .add();

        CHANNEL.messageBuilder(GiveItemStackMessage.class, id++)
                .encoder(GiveItemStackMessage::encode)
                .decoder(GiveItemStackMessage::decode)
                .consumerMainThread(GiveItemStackMessage::handle)
                .add();

        CHANNEL.messageBuilder(GiveEnchantedBookMessage.class, id++)
                .encoder(GiveEnchantedBookMessage::encode)
                .decoder(GiveEnchantedBookMessage::decode)
                .consumerMainThread(GiveEnchantedBookMessage::handle)
                .add();

        CHANNEL.messageBuilder(HealPlayerMessage.class, id++)
                .encoder(HealPlayerMessage::encode)
                .decoder(HealPlayerMessage::decode)
                .consumerMainThread(HealPlayerMessage::handle)
                .add();

        CHANNEL.messageBuilder(FeedPlayerMessage.class, id++)
                .encoder(FeedPlayerMessage::encode)
                .decoder(FeedPlayerMessage::decode)
                .consumerMainThread(FeedPlayerMessage::handle)
                .add();

        CHANNEL.messageBuilder(ClearEffectsMessage.class, id++)
                .encoder(ClearEffectsMessage::encode)
                .decoder(ClearEffectsMessage::decode)
                .consumerMainThread(ClearEffectsMessage::handle)
                .add();

        CHANNEL.messageBuilder(RepairHandMessage.class, id++)
                .encoder(RepairHandMessage::encode)
                .decoder(RepairHandMessage::decode)
                .consumerMainThread(RepairHandMessage::handle)
                .add();

        CHANNEL.messageBuilder(DeleteHeldItemMessage.class, id++)
                .encoder(DeleteHeldItemMessage::encode)
                .decoder(DeleteHeldItemMessage::decode)
                .consumerMainThread(DeleteHeldItemMessage::handle)
                .add();

        CHANNEL.messageBuilder(EnchantHandMessage.class, id++)
                .encoder(EnchantHandMessage::encode)
                .decoder(EnchantHandMessage::decode)
                .consumerMainThread(EnchantHandMessage::handle)
                .add();

        // --- TELEPORTES ---
        CHANNEL.messageBuilder(TpSpawnMessage.class, id++)
                .encoder(TpSpawnMessage::encode)
                .decoder(TpSpawnMessage::decode)
                .consumerMainThread(TpSpawnMessage::handle)
                .add();

        CHANNEL.messageBuilder(TpRespawnMessage.class, id++)
                .encoder(TpRespawnMessage::encode)
                .decoder(TpRespawnMessage::decode)
                .consumerMainThread(TpRespawnMessage::handle)
                .add();

        CHANNEL.messageBuilder(SetHomeMessage.class, id++)
                .encoder(SetHomeMessage::encode)
                .decoder(SetHomeMessage::decode)
                .consumerMainThread(SetHomeMessage::handle)
                .add();

        CHANNEL.messageBuilder(TpHomeMessage.class, id++)
                .encoder(TpHomeMessage::encode)
                .decoder(TpHomeMessage::decode)
                .consumerMainThread(TpHomeMessage::handle)
                .add();

        CHANNEL.messageBuilder(BackTeleportMessage.class, id++)
                .encoder(BackTeleportMessage::encode)
                .decoder(BackTeleportMessage::decode)
                .consumerMainThread(BackTeleportMessage::handle)
                .add();

        CHANNEL.messageBuilder(TpCoordsMessage.class, id++)
                .encoder(TpCoordsMessage::encode)
                .decoder(TpCoordsMessage::decode)
                .consumerMainThread(TpCoordsMessage::handle)
                .add();

        CHANNEL.messageBuilder(TpRandomMessage.class, id++)
                .encoder(TpRandomMessage::encode)
                .decoder(TpRandomMessage::decode)
                .consumerMainThread(TpRandomMessage::handle)
                .add();

        CHANNEL.messageBuilder(SetPointMessage.class, id++)
                .encoder(SetPointMessage::encode)
                .decoder(SetPointMessage::decode)
                .consumerMainThread(SetPointMessage::handle)
                .add();

        CHANNEL.messageBuilder(TpPointMessage.class, id++)
                .encoder(TpPointMessage::encode)
                .decoder(TpPointMessage::decode)
                .consumerMainThread(TpPointMessage::handle)
                .add();

        CHANNEL.messageBuilder(ClearPointMessage.class, id++)
                .encoder(ClearPointMessage::encode)
                .decoder(ClearPointMessage::decode)
                .consumerMainThread(ClearPointMessage::handle)
                .add();

        CHANNEL.messageBuilder(TpDeathMessage.class, id++)
                .encoder(TpDeathMessage::encode)
                .decoder(TpDeathMessage::decode)
                .consumerMainThread(TpDeathMessage::handle)
                .add();

        CHANNEL.messageBuilder(TpDimSpawnMessage.class, id++)
                .encoder(TpDimSpawnMessage::encode)
                .decoder(TpDimSpawnMessage::decode)
                .consumerMainThread(TpDimSpawnMessage::handle)
                .add();

        CHANNEL.messageBuilder(TpToPlayerMessage.class, id++)
                .encoder(TpToPlayerMessage::encode)
                .decoder(TpToPlayerMessage::decode)
                .consumerMainThread(TpToPlayerMessage::handle)
                .add();

        // --- TEMPO ---
        CHANNEL.messageBuilder(SetTimeMessage.class, id++)
                .encoder(SetTimeMessage::encode)
                .decoder(SetTimeMessage::decode)
                .consumerMainThread(SetTimeMessage::handle)
                .add();

        CHANNEL.messageBuilder(WeatherMessage.class, id++)
                .encoder(WeatherMessage::encode)
                .decoder(WeatherMessage::decode)
                .consumerMainThread(WeatherMessage::handle)
                .add();

        CHANNEL.messageBuilder(TimeCycleMessage.class, id++)
                .encoder(TimeCycleMessage::encode)
                .decoder(TimeCycleMessage::decode)
                .consumerMainThread(TimeCycleMessage::handle)
                .add();

        CHANNEL.messageBuilder(WeatherCycleMessage.class, id++)
                .encoder(WeatherCycleMessage::encode)
                .decoder(WeatherCycleMessage::decode)
                .consumerMainThread(WeatherCycleMessage::handle)
                .add();

        // --- SYNC DE PONTOS ---
        CHANNEL.messageBuilder(RequestPointsMessage.class, id++)
                .encoder(RequestPointsMessage::encode)
                .decoder(RequestPointsMessage::decode)
                .consumerMainThread(RequestPointsMessage::handle)
                .add();

        // Last entry, id 31; ClearPointMessage builds its payload with
        // PlayerTeleportUtil.buildPointsSync and sends it back through sendToPlayer after clearing
        // a slot.
        CHANNEL.messageBuilder(SyncPointsMessage.class, id++)
                .encoder(SyncPointsMessage::encode)
                .decoder(SyncPointsMessage::decode)
                .consumerMainThread(SyncPointsMessage::handle)
                .add();
    }

    /**
     * Sends from the client to the server over the single channel. A call made before common setup
     * has run init throws IllegalStateException instead of handing a message to a channel with
     * nothing registered.
     */
    public static void sendToServer(Object msg) {
        if (!REGISTERED) {
            throw new IllegalStateException("PlayerMenuNetwork.init() não foi chamado no startup.");
        }
        CHANNEL.sendToServer(msg);
    }

    /**
     * The generic parameter only lets callers pass any message object without a cast; the same
     * REGISTERED check as sendToServer runs before anything is sent.
     */
    public static <MSG> void sendToPlayer(ServerPlayer player, MSG msg) {
        if (!REGISTERED) {
            throw new IllegalStateException("PlayerMenuNetwork.init() não foi chamado no startup.");
        }
        // PacketDistributor.PLAYER with a supplier of this one player routes the packet to that
        // player's connection only, not to everyone on the server.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    /**
     * Pedidos que dão itens, encantam, teleportam por coordenadas ou mudam tempo e clima exigem
     * operador (nível 2); sem isso o jogador é avisado e nada acontece.
     */
    public static boolean requireOperator(ServerPlayer player) {
        // Returns true as soon as m_20310_(2) holds; otherwise it passes the fixed text to m_5661_
        // with true and returns false. It does not stop the caller, so each handler must return on
        // false before changing anything, as EnchantHandMessage does before reading the held item.
        if (player.m_20310_(2)) return true;
        player.m_5661_(Component.m_237113_("Você não tem permissão para isso."), true);
        return false;
    }
}
