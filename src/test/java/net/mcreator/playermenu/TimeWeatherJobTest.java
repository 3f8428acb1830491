/*
 * Clicks the nine Tempos buttons and records after each one the day time, rain and the two cycle
 * rules. A second test checks that a non-operator changes none of them.
 */
package net.mcreator.playermenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class TimeWeatherJobTest {
    @Test
    void nineActionsSetTimeWeatherAndRules() {
        String out = Play.run("key M", "click >", "click >", "click Tempos", "click Dia", "scroll 3",
                "click Congelar tempo", "status", "click Chuva", "status", "click Limpar clima", "status",
                "click Congelar clima", "status", "click Descongelar clima", "status", "scroll -3",
                "click Dia", "status", "click Pôr do sol", "status", "click Noite", "status", "scroll 3",
                "click Descongelar tempo", "status");
        // While Congelar tempo holds the daylight cycle off, the day stays at 1002 through the
        // weather clicks. Dia, Pôr do sol and Noite then set 1000, 12000 and 13000, and after
        // Descongelar tempo it reads 13001.
        List<String> got = new ArrayList<>();
        // The pattern spans the two lines of each status.
        Matcher m = Pattern.compile("day (\\d+) raining (\\w+) .*\\n  rules doDaylightCycle=(\\w+) doWeatherCycle=(\\w+)")
                .matcher(out);
        while (m.find()) got.add(m.group(1) + " " + m.group(2) + " " + m.group(3) + " " + m.group(4));
        // day time, raining, daylight cycle, weather cycle after each action
        assertEquals(List.of("1002 false false true", "1002 true false true", "1002 false false true",
                "1002 false false false", "1002 false false true", "1000 false false true",
                "12000 false false true", "13000 false false true", "13001 false true true"), got, out);
    }

    @Test
    void nonOperatorChangesNeitherTimeNorWeather() {
        String out = Play.run("set permission 0", "key M", "click >", "click >", "click Tempos", "click Noite", "click Chuva",
                "scroll 3", "click Congelar tempo", "click Congelar clima", "status");
        // Four denials split the text into five parts, one denial for each of the four clicks.
        assertEquals(5, out.split("Você não tem permissão para isso.").length, out);
        // The backreference requires the day time to equal the time, with no rain and both cycle
        // rules still on.
        assertTrue(out.matches("(?s).*time (\\d+) day \\1 raining false thundering false\n"
                + "  rules doDaylightCycle=true doWeatherCycle=true\n.*"), out);
    }
}
