package net.mcreator.playermenu;

import static net.mcreator.playermenu.Play.inOrder;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

/** Alone in its class: "Godmode: ..." shows only before the first answer in this JVM (ClientGodmodeCache is static). */
class GodmodeJobTest {
    /**
     * ClientGodmodeCache is static, so another test in the same JVM that opens the menu first
     * would make "Godmode: ..." never show.
     */
    @Test
    void godmodeLabelFlagAndLocks() {
        // The player sees the menu and clicks the Movimento tab in the tick it opens, before the server answers.
        Runnable clickMovimento = () -> {
            Screen menu = Minecraft.m_91087_().screen;
            menu.m_88315_(new GuiGraphics(), -1, -1, 0f);
            // These are fixed screen coordinates, so any change to the tab row layout must update
            // them.
            menu.m_6375_(297, 91, 0);
        };
        // Read at the hurt itself: the tick lock would restore health and hide a hurt that went through.
        Runnable hurtIsCancelled = () -> assertFalse(Minecraft.m_91087_().m_91403_().player().hurt(5));
        // After "set permission 0" the second Godmode click is refused, and the stored flag must
        // stay 1b.
        String out = Play.run("key M", clickMovimento, "show", "show", "click Godmode", "show", hurtIsCancelled,
                "set health 5", "set food 3 1", "set air 10", "set fire 100", "status",
                "set permission 0", "click Godmode", "status");
        inOrder(out, "| Godmode: ...", "| Godmode: OFF", "[action bar] Godmode: ON", "| Godmode: ON",
                "health 20.0/20.0 food 20 saturation 20.0 air 300/300 fire 0", "data {pm_godmode:1b}",
                "Você não tem permissão para isso.", "data {pm_godmode:1b}");
    }
}
