/*
 * Plays the main menu through Play.run: tab switching and paging, the flight toggle, and the heal,
 * feed and clear-effects actions, each checked as ordered output fragments.
 */
package net.mcreator.playermenu;

import static net.mcreator.playermenu.Play.inOrder;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class MenuJobsTest {
    @Test
    void menuShowsTabsThatSwitchScrollAndClose() {
        String out = Play.run("key M", "show", "click Utilidades", "click >", "show", "click <", "show", "click Fechar", "show");
        // Paging with ">" moves the Itens tab label from x 194 to x 134, and "<" puts it back.
        inOrder(out, "screen PlayerMenuScreen", "| Itens  @194,87", "| Movimento", "| Utilidades", "| Teleporte", "| Tempos",
                "| Catálogo de Itens", "> click >", "| Itens  @134,87", "| X-Ray (minérios)", "> click <", "| Itens  @194,87",
                "> click Fechar", "no screen");
        // No Catálogo text may print between the two arrow clicks, so paging keeps the Utilidades
        // content on screen.
        assertFalse(out.substring(out.indexOf("> click >"), out.indexOf("> click <")).contains("Catálogo"), out);
    }

    @Test
    void voarFlipsMayflyAndRefusesCreative() {
        String out = Play.run("key M", "click Movimento", "click Voar: OFF", "show", "status", "click Voar", "show", "status",
                "set gamemode creative", "click Voar", "status");
        // In creative, Voar only answers that the mode already allows flight, and mayfly stays
        // true.
        inOrder(out, "Voo ativado!", "| Voar: ON", "mayfly true", "Voo desativado!", "| Voar: OFF", "survival mayfly false",
                "Esse modo já permite voo.", "creative mayfly true");
    }

    @Test
    void curarEncherFomeAndLimparEfeitos() {
        String out = Play.run("key M", "click >", "click Teleporte", "click Ir para Casa", "scroll 20", "click Spawn do Overworld",
                "click Movimento", "set health 5", "set food 3 1", "click Encher fome", "status",
                "set food 3 1", "click Curar", "click Limpar efeitos", "status");
        // Encher fome fills food and saturation but leaves health at 5; Curar then restores 20,
        // and Limpar efeitos removes the resistance effect present before it.
        inOrder(out, "health 5.0/20.0 food 20 saturation 20.0", "effects [minecraft:resistance",
                "health 20.0/20.0 food 20 saturation 20.0", "effects none");
    }
}
