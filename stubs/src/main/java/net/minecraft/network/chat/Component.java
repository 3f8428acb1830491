// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a chat text (literal, or a translation key shown as is).
package net.minecraft.network.chat;

public final class Component {
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }

    // No language files: a translatable text shows its key.
    public static Component m_237115_(String key) { return new Component(key); }

    public String getString() { return text; }

    @Override
    public String toString() { return text; }
}
