// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): records the strings and items drawn in one frame.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public record DrawnString(String text, int x, int y, int width, int color) {}

    public record DrawnItem(ItemStack stack, int x, int y) {}

    private final List<DrawnString> strings = new ArrayList<>();
    private final List<DrawnItem> items = new ArrayList<>();

    public List<DrawnString> strings() { return Collections.unmodifiableList(strings); }

    public List<DrawnItem> items() { return Collections.unmodifiableList(items); }

    // Plain strings; returns the x just past the text.
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /**
     * The shadow flag is ignored here; the game draws a darker copy one pixel down and right when
     * it is true.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        int w = font.width(text);
        strings.add(new DrawnString(text, x, y, w, color));
        return x + w;
    }

    // Centred strings: recorded at cx - width / 2.
    public void m_280653_(Font font, Component text, int cx, int y, int color) {
        m_280137_(font, text.getString(), cx, y, color);
    }

    public void m_280137_(Font font, String text, int cx, int y, int color) {
        m_280056_(font, text, cx - font.width(text) / 2, y, color, true);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(new DrawnItem(stack, x, y));
    }

    // Fills, gradients, lines, outline and scissor: accepted, nothing to record.
    public void m_280509_(int x0, int y0, int x1, int y1, int color) {}

    public void m_280024_(int x0, int y0, int x1, int y1, int colorTop, int colorBottom) {}

    public void m_280656_(int x0, int x1, int y, int color) {}

    public void m_280315_(int x, int y0, int y1, int color) {}

    public void m_280637_(int x, int y, int w, int h, int color) {}

    public void m_280588_(int x0, int y0, int x1, int y1) {}

    public void m_280618_() {}
}
