package net.mcreator.playermenu.custom.client;

import org.lwjgl.glfw.GLFW;

import net.mcreator.playermenu.custom.client.screen.PlayerMenuScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tecla do menu (M, só no cliente): registrada no bus MOD e lida a cada tick no bus FORGE.
 */
public final class PlayerMenuKeyBindings {
    /**
     * One static instance serves both buses: the MOD-bus handler registers this object and the
     * tick handler polls it. M is only the default key.
     */
    public static final KeyMapping KEY = new KeyMapping("key.player_menu.open", GLFW.GLFW_KEY_M, "key.categories.player_menu");

    private PlayerMenuKeyBindings() {}

    /**
     * Handlers here are loaded only on the client. The mapping has to be registered on the MOD
     * bus.
     */
    @Mod.EventBusSubscriber(modid = "player_menu", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModEvents {
        private ModEvents() {}

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(KEY);
        }
    }

    /**
     * Client ticks arrive on the FORGE bus, not the MOD bus, so polling needs its own subscriber
     * class.
     */
    @Mod.EventBusSubscriber(modid = "player_menu", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class ClientEvents {
        private ClientEvents() {}

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Only the END phase is used, so each press is handled once per tick.
            if (event.phase != TickEvent.Phase.END)
                return;

            // consumeClick() takes one pending press at a time.
            while (KEY.consumeClick())
                Minecraft.m_91087_().m_91152_(new PlayerMenuScreen());
        }
    }
}
