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

/** Test helpers: a play through the game's entry like Play.run, and an ordered look at what it printed. */
final class Game {
    private Game() {}

    /** Like Play.run, but a Runnable among the commands runs between two of them, with no tick of its own. */
    static String play(Object... commands) {
        Iterator<Object> it = List.of(commands).iterator();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            Main.run(new Reader() {
                @Override public int read(char[] b, int off, int len) {
                    if (!it.hasNext()) return -1;
                    Object c = it.next();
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

    /** Each part is printed, each after the one before it. */
    static void inOrder(String out, String... parts) {
        int at = 0;
        for (String p : parts) {
            at = out.indexOf(p, at);
            assertTrue(at >= 0, "\"" + p + "\" missing (in this order):\n" + out);
        }
    }
}
