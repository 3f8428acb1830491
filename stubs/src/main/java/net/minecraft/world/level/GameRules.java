// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the server's boolean game rules.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46140_ = new Key<>("doDaylightCycle");
    public static final Key<BooleanValue> f_46150_ = new Key<>("doWeatherCycle");

    private final Map<Key<?>, BooleanValue> values = new LinkedHashMap<>();

    public GameRules() {
        values.put(f_46140_, new BooleanValue(true));
        values.put(f_46150_, new BooleanValue(true));
    }

    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) { return (T) values.get(key); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        values.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : " ").append(k.name).append('=').append(v.get()));
        return sb.toString();
    }

    public static final class Key<T> {
        final String name;
        Key(String name) { this.name = name; }
    }

    public static final class BooleanValue {
        private boolean value;
        BooleanValue(boolean value) { this.value = value; }
        /**
         * Ignores the server; the game's rule value also runs the rule's change callback with it.
         */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; }
        public boolean get() { return value; }
    }
}
