/*
 * Drives the enchant screen through a scripted Play.run session and checks two things: the level
 * shown after each button press, and the level actually applied. The helpers append script lines
 * to one shared list, so the order of calls in the test is the order in which the session runs
 * them.
 */
package net.mcreator.playermenu.custom.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.mcreator.playermenu.Play;
import org.junit.jupiter.api.Test;

class EnchantLevelTest {
    /**
     * Every script begins by holding a diamond pickaxe, opening the menu with M and entering the
     * enchant screen.
     */
    private final List<String> cmds = new ArrayList<>(List.of("hold minecraft:diamond_pickaxe", "key M", "click Encantar item na mão"));

    private void type(String level) {
        cmds.add("click Nível");
        // Six backspaces empty the field for any level up to six characters long, such as 32767,
        // before the new text is typed.
        for (int i = 0; i < 6; i++) cmds.add("key BACKSPACE");
        cmds.add("type " + level);
    }

    private void press(String... buttons) {
        for (String b : buttons) cmds.add("click " + b);
        cmds.add("show");
    }

    private static String all(String regex, String out) {
        List<String> found = new ArrayList<>();
        // Captures group 1 of each match in order, so the result keeps one value per show or per
        // applied enchantment.
        for (Matcher m = Pattern.compile(regex).matcher(out); m.find(); ) found.add(m.group(1));
        return String.join(" ", found);
    }

    @Test
    void buttonsKeepTheLevelIn1To32767AndTypedLevelsGoAsTyped() {
        // The level starts at 10 and the button presses step it as follows. From 10, -1 gives 9,
        // /2 gives 4, x2 gives 8 and +1 gives 9. From a typed 1, both /2 and -1 stay at 1. After
        // abc, +1 gives 2. From 20000, x2 gives 32767 and +1 holds there.
        press("-1");
        press("/2");
        press("x2");
        press("+1");
        type("1");
        press("/2");
        press("-1");
        type("abc");
        press("+1");
        type("20000");
        press("x2");
        press("+1");
        type("abc");
        cmds.add("click Aplicar");
        type("5000");
        cmds.add("click Aplicar");
        String out = Play.run(cmds.toArray(new String[0]));
        assertEquals("9 4 8 9 1 1 2 32767 32767", all("\\| Nível: (\\S*)  @", out), out);
        // Applying abc yields level 1, while a typed 5000 is applied unchanged.
        assertEquals("1 5000", all("Encantado: minecraft:efficiency (\\d+)", out), out);
    }
}
