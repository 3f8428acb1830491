// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a fixed-width font, 6 px a char.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    public int width(String s) {
        return s == null ? 0 : s.length() * 6;
    }

    public int m_92852_(Component c) {
        return c == null ? 0 : width(c.getString());
    }
}
