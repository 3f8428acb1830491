/*
 * Drives the Teleporte tab through Play.run: spawn, bed, home and back; typed coordinates into
 * another dimension; last death; the player list; random teleport; and the dimension spawns. Every
 * run starts with the same menu path through tp, and at collects the position shown at each
 * status, so one assertEquals checks the whole path.
 */
package net.mcreator.playermenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class TeleportJobsTest {
    private static final String[] MENU = {"key M", "click >", "click Teleporte", "click Ir para Casa"};

    /** Opens the Teleporte tab (the first "Ir para Casa" finds no home), then plays CMDS. */
    private static String tp(String... cmds) {
        // MENU comes first, so every command in cmds runs with the Teleporte tab open.
        return Play.run(Stream.concat(Stream.of(MENU), Stream.of(cmds)).toArray(String[]::new));
    }

    /** "dimension x y z" of the player at each status. */
    private static List<String> at(String out) {
        List<String> l = new ArrayList<>();
        // For example, "in minecraft:the_nether at 7.00 64.00 7.00 facing" yields "the_nether 7.00
        // 64.00 7.00".
        Matcher m = Pattern.compile("in minecraft:(\\S+) at (.+) facing").matcher(out);
        while (m.find()) l.add(m.group(1) + " " + m.group(2));
        return l;
    }

    @Test
    void spawnRespawnHomeBack() {
        String out = tp("click Voltar", "set pos 10 64 20", "click Definir Casa", "set pos 30 64 -5",
                "click Ir para Casa", "status", "click Voltar", "status", "set pos 7 64 7", "set dim minecraft:the_nether",
                "click Teleportar pro Spawn", "status", "click Voltar", "status", "click Teleportar pra Cama", "status",
                "set respawn 50 70 50 minecraft:the_nether", "click Teleportar pra Cama", "status", "click Voltar", "status");
        for (String t : new String[] {"Você ainda não definiu uma casa.", "Não há local salvo para voltar.",
                "Casa definida!", "Sem cama definida: indo pro spawn do mundo."})
            assertTrue(out.contains(t), t);
        // The home at 10 64 20 is reached from 30 64 -5, and Voltar returns there. Spawn is
        // reached from the nether, and Voltar goes back to 7 64 7. The bed without a respawn point
        // falls back to the world spawn, then the nether respawn at 50 70 50 is used, and Voltar
        // returns to the position before that bed teleport.
        assertEquals(List.of("overworld 10.00 64.00 20.00", "overworld 30.00 64.00 -5.00",
                "overworld 0.50 65.00 0.50", "the_nether 7.00 64.00 7.00", "overworld 0.50 64.20 0.50",
                "the_nether 50.50 70.20 50.50", "overworld 0.50 64.20 0.50"), at(out));
    }

    @Test
    void coordinatesPrefilledAndSentToChosenDimension() {
        // The prefilled fields cut the decimals toward zero: 12.7 shows 12 and -3.7 shows -3. Two
        // backspaces clear the 12 before 100 is typed.
        String out = tp("set pos 12.7 80 -3.7", "scroll 3", "click Coordenadas", "show", "click X: ",
                "key BACKSPACE", "key BACKSPACE", "type 100", "click Dim: Nether", "click Teleportar", "status",
                "set permission 0", "tick 20", "click Dim: Overworld", "click Teleportar", "status");
        String shown = Play.after(out, "show");
        for (String t : new String[] {"X: 12 ", "Y: 80 ", "Z: -3 ", "Dimensão atual: minecraft:overworld"})
            assertTrue(shown.contains(t), shown);
        // Y 80 is in the air: the nearest safe spot stands on the nether ground
        assertEquals(List.of("the_nether 100.50 64.10 -2.50", "the_nether 100.50 64.10 -2.50"), at(out));
        // With permission 0 the second Teleportar is refused, which is why both statuses show the
        // same nether position.
        assertTrue(Play.after(out, "click Teleportar").contains("Você não tem permissão para isso."), out);
        // The back position keeps the exact pre-teleport x, 12.7, not the rounded field value.
        assertTrue(out.contains("pm_back_dim:\"minecraft:overworld\",pm_back_x:12.7d"), out);
    }

    @Test
    void lastDeath() {
        String out = tp("scroll 3", "click Última Morte", "set pos 30 64 40", "hurt 100", "click Última Morte", "status");
        assertTrue(out.contains("Sem posição de morte salva ainda."), out);
        assertTrue(out.contains("TP Morte: minecraft:overworld 30 64 40"), out);
        // The death at 30 64 40 is reached at the block center, with x and z plus 0.5 and Y 64.10.
        assertEquals(List.of("overworld 30.50 64.10 40.50"), at(out));
    }

    @Test
    void playersSortedByNameClickTeleportsGoneAnswers() {
        String out = tp("join zed 5 64 5", "join Bob 20 64 -7", "join alice 1 64 1", "scroll 3",
                "click Teleportar para Jogador", "show", "click Bob", "status", "tick 20", "leave Bob", "click Bob");
        // Names sort without regard to case, and the list holds Dev besides the three joined
        // players.
        assertTrue(Play.after(out, "show").matches("(?s).*\\| alice .*\\| Bob .*\\| Dev .*\\| zed .*"), out);
        assertTrue(out.contains("TP para jogador: Bob"), out);
        assertEquals(List.of("overworld 20.50 64.00 -6.50"), at(out));
        assertTrue(Play.after(out, "click Bob").contains("Jogador não encontrado."), out);
    }

    @Test
    void randomTeleportInsideRadiusOrFails() {
        String out = tp("set pos 1000 64 -1000", "scroll 9", "click RTP (200", "status",
                // past the border (half size 29999984) by more than 200: every candidate lies outside it
                "set pos 30000190 64 0", "tick 40", "click RTP (200");
        String[] p = at(out).get(0).split(" ");
        // The first status is the random landing: Y 64.10, with x and z within 200 of the start's
        // block center 1000.5, -999.5.
        assertTrue(p[0].equals("overworld") && p[2].equals("64.10"), out);
        assertTrue(Math.abs(Double.parseDouble(p[1]) - 1000.5) <= 200
                && Math.abs(Double.parseDouble(p[3]) + 999.5) <= 200, out);
        assertTrue(out.contains("pm_back_x:1000.0d"), out);
        assertTrue(Play.after(out, "click RTP (200").contains("RTP falhou: não achei lugar seguro."), out);
    }

    @Test
    void dimensionSpawns() {
        String out = tp("set pos 300 64 300", "scroll 9", "click Spawn do Nether", "status", "tick 20",
                "click Spawn do The End", "status", "tick 20", "click Spawn do Overworld", "status");
        // Each dimension spawn lands at x and z 0.50; the End's Y is 49.10, the others 64.10.
        assertEquals(List.of("the_nether 0.50 64.10 0.50", "the_end 0.50 49.10 0.50", "overworld 0.50 64.10 0.50"),
                at(out));
    }
}
