package net.mcreator.playermenu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class XRayJobTest {
    @Test
    void selectedOresAreFoundCountedAndDrawn() {
        // ancient_debris is not generated in the overworld: only the two placed within radius 32 count
        String[] s = Play.run("block 3 60 3 minecraft:ancient_debris", "block -5 50 2 minecraft:ancient_debris",
                "block 40 50 2 minecraft:ancient_debris", "key M", "click Utilidades", "click X-Ray", "click Buscar",
                "type debris", "show", "click ancient_debris", "click DESLIGADO", "tick 30", "show", "click Limpar",
                "show", "click Todos", "tick 30", "show", "click LIGADO", "show").split("> show\n");
        assertTrue(s[1].contains("ancient_debris") && !s[1].contains("diamond_ore"), s[1]);
        // Two blocks give 576 vertices, 288 per block.
        for (String t : new String[] {"Blocos encontrados: 2 ", "render: 576 vertices", "✔", "§aLIGADO"})
            assertTrue(s[2].contains(t), s[2]);
        // Limpar empties the selection, so the count, the render and the check marks all go.
        assertTrue(s[3].contains("encontrados: 0 ") && s[3].contains("render: 0 ") && !s[3].contains("✔"), s[3]);
        // every ore-like block: the generator's 181 ores in the cube and the 2 placed debris
        assertTrue(s[4].contains("encontrados: 183 "), s[4]);
        // Switching off clears both the found count and the render.
        assertTrue(s[5].contains("§cDESLIGADO") && s[5].contains("encontrados: 0 ") && s[5].contains("render: 0 "), s[5]);
    }
}
