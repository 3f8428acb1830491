/*
 * Forwards Forge client events to ClientXRayState: the scan advances once per client tick, and
 * render receives every level render stage and filters them itself.
 */
package net.mcreator.playermenu.custom.client.xray;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "player_menu", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class XRayClientEvents {
    private XRayClientEvents() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Tick events fire in two phases, so keeping only END runs the scan step once per tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        ClientXRayState.clientTick();
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        ClientXRayState.render(event);
    }
}
