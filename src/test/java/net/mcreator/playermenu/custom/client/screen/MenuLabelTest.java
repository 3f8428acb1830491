/*
 * Checks the godmode and fly labels of the player menu in two stages. First it draws a screen
 * directly while the godmode answer is still missing. Then it runs a scripted session that toggles
 * both, switches tabs and toggles again. In the direct stage, each check reads the drawn strings
 * from a fresh GuiGraphics.
 */
package net.mcreator.playermenu.custom.client.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.playermenu.Play;
import net.mcreator.playermenu.custom.client.ClientGodmodeCache;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.Test;

class MenuLabelTest {
    private static GuiGraphics draw(PlayerMenuScreen s) {
        GuiGraphics g = new GuiGraphics();
        // The mouse position -1,-1 lies outside the 640x360 layout, so no widget sits under the
        // pointer while drawing.
        s.m_88315_(g, -1, -1, 0f);
        return g;
    }

    private static boolean shows(PlayerMenuScreen s, String text) {
        return draw(s).strings().stream().anyMatch(d -> d.text().equals(text));
    }

    @Test
    void labelsShowUnknownThenFollowStateAcrossTabSwitches() {
        // a menu opened on a client whose server never ticks: the godmode request stays unanswered
        Play.run("tick");
        PlayerMenuScreen s = new PlayerMenuScreen();
        Minecraft.m_91087_().m_91152_(s);
        var tab = draw(s).strings().stream().filter(d -> d.text().equals("Movimento")).findFirst().orElseThrow();
        // Clicks 4 pixels inside the drawn tab label with button 0 to switch to the movement tab.
        s.m_6375_(tab.x() + 4, tab.y() + 4, 0);
        s.m_86600_();
        assertTrue(shows(s, "Godmode: ...") && shows(s, "Voar: OFF"));
        // Feeding an answer into the client cache turns the unknown label into OFF on the next
        // screen tick.
        ClientGodmodeCache.apply(false);
        s.m_86600_();
        assertTrue(shows(s, "Godmode: OFF"));

        String out = Play.run("key M", "click Movimento", "click Godmode", "click Voar", "tick", "show",
                "click Itens", "click Movimento", "show", "click Godmode", "click Voar", "tick", "show");
        // shows[0] is the output before the first show, so indexes 1 to 3 match the three shows in
        // order.
        String[] shows = out.split("> show\n");
        for (int i = 1; i <= 3; i++) {
            // Both labels read ON after the first toggle and again after coming back from the
            // Itens tab, and OFF after the second toggle. The trailing space pins the whole value.
            String on = i < 3 ? "ON " : "OFF ";
            assertTrue(shows[i].contains("| Voar: " + on) && shows[i].contains("| Godmode: " + on), out);
        }
    }
}
