package net.mcreator.playermenu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;

/** Plays commands through the stand-in game's entry, as a player would type them, and returns what it printed. */
public final class Play {
    private Play() {}

    public static String run(String... commands) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            Main.run(new StringReader(String.join("\n", commands)), new PrintStream(bytes, true, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** The text printed after the last echo of COMMAND up to the next command. */
    public static String after(String output, String command) {
        int at = output.lastIndexOf("> " + command + "\n");
        if (at < 0) throw new AssertionError("command not played: " + command + "\n" + output);
        String rest = output.substring(at + command.length() + 3);
        int next = rest.indexOf("\n> ");
        return next < 0 ? rest : rest.substring(0, next + 1);
    }
}
