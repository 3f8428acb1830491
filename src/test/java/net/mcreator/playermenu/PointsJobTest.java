/*
 * Plays saved teleport points: it saves a named point, teleports to it and clears it, adds slots
 * up to seven, then saves and removes the top one. A second run saves a point in a cave.
 */
package net.mcreator.playermenu;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PointsJobTest {
    @Test
    void saveTeleportClearAndDropTopSlot() {
        String out = Play.run("set pos 10 64 20", "key M", "click >", "click Teleporte", "click Pontos",
                "click Nome", "type Vila x", "key BACKSPACE", "click Salvar", "tick", "show", "set pos 40 64 40",
                "click TP", "status", "click X", "tick", "show",
                "click + Ponto", "click + Ponto", "click + Ponto", "click + Ponto", "click >", "click Salvar", "tick",
                "show", "click - Ponto", "status");
        // Splitting on the echoed command makes index 1 the text after the first show or status,
        // and index 2 the text after the second.
        String[] s = out.split("> show\n"), st = out.split("> status\n");
        assertTrue(s[1].contains("P1: Salvo: Vila ") && s[1].contains("P2: Vazio"), s[1]);
        // The saved name loses the trailing space left by the backspace, and TP lands at the block
        // center while storing the old x 40 as the back position.
        assertTrue(st[1].contains("at 10.50 64.10 20.50") && st[1].contains("pm_p1_name:\"Vila\"")
                && st[1].contains("pm_back_x:40.0d"), st[1]);
        assertTrue(s[2].contains("P1: Vazio"), s[2]);
        assertTrue(s[3].contains("P7: Salvo: Ponto 7"), s[3]);
        assertTrue(out.contains("Ponto 7 removido."), out);
        assertFalse(st[2].contains("pm_p"), st[2]);
        // after the run above (the point names stay in the client's cache): a point in a cave keeps its height
        String cave = Play.run("block 5 40 5 minecraft:air", "block 5 41 5 minecraft:air", "set pos 5.5 40 5.5", "key M",
                "click >", "click Teleporte", "click Pontos", "click Salvar", "set pos 40 64 40", "click TP", "status");
        // Clearing the blocks at y 40 and 41 leaves room to stand, and the point returns to y
        // 40.10.
        assertTrue(Play.after(cave, "status").contains("at 5.50 40.10 5.50"), cave);
    }
}
