package net.mcreator.playermenu.custom.network;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Garante que o init() do PlayerMenuNetwork rode no momento correto:
 *
 * - Esta classe roda no EventBus MOD (automatic subscription pelo annotation abaixo).
 * - Enfileira o init() na thread principal via event.enqueueWork.
 *
 * É o ponto para registrar o canal de rede do mod.
 */
@Mod.EventBusSubscriber(modid = "player_menu", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class PlayerMenuNetworkInit {

    private PlayerMenuNetworkInit() {
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // Queued onto the main thread during common setup, so registration doesn't run on a
        // parallel mod-loading thread and happens before any connection.
        event.enqueueWork(PlayerMenuNetwork::init);
    }
}
