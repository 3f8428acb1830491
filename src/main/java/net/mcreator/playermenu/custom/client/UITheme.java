/*
 * Static drawing helpers for a full-screen backdrop gradient and a framed panel, with colours
 * given as ARGB ints.
 */
package net.mcreator.playermenu.custom.client;

import net.minecraft.client.gui.GuiGraphics;

public final class UITheme {
    public static void drawBackdrop(GuiGraphics g, int screenW, int screenH) {
        g.m_280024_(0, 0, screenW, screenH, 0x22000000, 0xAA000000);
    }

    public static void drawPanel(GuiGraphics g, int x, int y, int w, int h) {
        g.m_280509_(x, y, x + w, y + h, 0xCC0B0B10);
        // The fill and the inner gradient come first, so the edge lines drawn after them sit on
        // top.
        g.m_280024_(x + 1, y + 1, x + w - 1, y + h - 1, 0x2AFFFFFF, 0x14000000);
        int light = 0x55FFFFFF;
        int dark  = 0x66000000;
        // Row y and column x take the light colour, while the far row and far column take the dark
        // colour. A faint second line follows just inside the light edges.
        g.m_280656_(x, x + w - 1, y, light);
        g.m_280656_(x, x + w - 1, y + h - 1, dark);
        g.m_280315_(x, y, y + h - 1, light);
        g.m_280315_(x + w - 1, y, y + h - 1, dark);
        int inner = 0x22000000;
        g.m_280656_(x + 1, x + w - 2, y + 1, inner);
        g.m_280315_(x + 1, y + 1, y + h - 2, inner);
    }

    private UITheme() {}
}
