package net.mcreator.playermenu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.main.Main;

/** Plays commands through the stand-in game's entry, as a player would type them, and returns what it printed. */
public final class Play {
    private Play() {}

    /** A Runnable among the commands runs between the two around it, with no tick of its own. */
    public static String run(Object... commands) {
        // The iterator hands over the commands in order, one per read.
        Iterator<Object> it = List.of(commands).iterator();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            Main.run(new Reader() {
                // Each read hands over one whole command and its newline, so a command longer than
                // len cannot be copied into b.
                @Override public int read(char[] b, int off, int len) {
                    // -1 is end of input, which ends the run.
                    if (!it.hasNext()) return -1;
                    Object c = it.next();
                    // Returning 0 characters makes the caller read again, so the Runnable runs
                    // between two commands without a tick.
                    if (c instanceof Runnable r) { r.run(); return 0; }
                    String s = c + "\n";
                    s.getChars(0, s.length(), b, off);
                    return s.length();
                }
                @Override public void close() {}
            }, new PrintStream(bytes, true, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** The text printed after the last echo of COMMAND up to the next command. */
    public static String after(String output, String command) {
        // lastIndexOf picks the last time a repeated command was played.
        int at = output.lastIndexOf("> " + command + "\n");
        if (at < 0) throw new AssertionError("command not played: " + command + "\n" + output);
        // Skips "> ", the command and its newline: length + 3 characters.
        String rest = output.substring(at + command.length() + 3);
        int next = rest.indexOf("\n> ");
        // The newline before the next "> " is kept, so checks can end with "\n".
        return next < 0 ? rest : rest.substring(0, next + 1);
    }

    /** Each part is printed, each after the one before it. */
    public static void inOrder(String out, String... parts) {
        // at is not moved past a match, so the next part may match at the same index.
        int at = 0;
        for (String p : parts) {
            at = out.indexOf(p, at);
            assertTrue(at >= 0, "\"" + p + "\" missing (in this order):\n" + out);
        }
    }
}
