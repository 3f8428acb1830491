package net.mcreator.playermenu;

import static net.mcreator.playermenu.Play.inOrder;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class LoadModTest {
    @Test
    void loaderRegistersChannelKeyAndEvents() {
        // A single run covers every part the loader wires up: key mapping, network channel, Forge
        // events and X-Ray client events.
        String out = Play.run("key M", "click Movimento", "click Godmode", "show", "set food 3", "status",
                "click Utilidades", "click X-Ray", "click Todos", "click DESLIGADO", "tick 20", "show");
        // key -> menu; the toggle goes out on the channel and SyncGodmodeMessage comes back; GodmodeEvents locks food
        inOrder(out, "key mappings [key.player_menu.open", "clicked \"Godmode: OFF\"", "| Godmode: ON", "food 20 ",
                "screen PlayerXRayScreen");
        // XRayClientEvents: client ticks scan the ores, the world render draws them
        assertFalse(Play.after(out, "show").contains("world render: 0 vertices"), out);
    }
}
