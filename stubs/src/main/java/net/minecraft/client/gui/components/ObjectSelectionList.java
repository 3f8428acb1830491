// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a scrolling list of rows, each an Entry.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements GuiEventListener, Renderable {
    protected int f_93388_; // width
    protected int top, bottom, left;
    protected final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private int scroll;
    private boolean renderBackground = true, renderSelection = true, renderEdges = true;

    // height is bottom - top; the list keeps top and bottom.
    public ObjectSelectionList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
        this.f_93388_ = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    public int getWidth() { return f_93388_; }

    public void m_93507_(int left) { this.left = left; } // left x

    public int m_5747_() { return left + f_93388_ / 2 - m_5759_() / 2 + 2; } // row left

    public int m_5759_() { return 220; } // row width

    protected int m_5756_() { return left + f_93388_ / 2 + 124; } // scrollbar x

    protected void m_93516_() { // clear
        entries.clear();
        scroll = 0;
    }

    protected int m_7085_(E entry) { // add
        entries.add(entry);
        return entries.size() - 1;
    }

    public List<E> m_6702_() { return entries; }

    public void m_93488_(boolean b) { renderBackground = b; }

    public void m_93496_(boolean b) { renderSelection = b; }

    public void m_93471_(boolean b) { renderEdges = b; }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        scroll = Math.min(scroll, maxScroll());
        if (renderBackground) g.m_280509_(left, top, left + f_93388_, bottom, 0xFF202020);
        int hoveredRow = rowAt(mouseX, mouseY);
        int rowLeft = m_5747_(), rowWidth = m_5759_();
        for (int i = 0; i < entries.size(); i++) {
            if (!fits(i)) continue;
            int y = rowTop(i);
            boolean hovered = i == hoveredRow;
            if (hovered && renderSelection) g.m_280637_(rowLeft - 2, y - 2, rowWidth, itemHeight, 0xFF808080);
            entries.get(i).m_6311_(g, i, y, rowLeft, rowWidth, itemHeight - 4, mouseX, mouseY, hovered, partial);
        }
        if (renderEdges) {
            g.m_280656_(left, left + f_93388_, top, 0xFF000000);
            g.m_280656_(left, left + f_93388_, bottom - 1, 0xFF000000);
        }
        int max = maxScroll();
        if (max > 0) { // scrollbar: a thumb sized to the visible part
            int view = bottom - top, sx = m_5756_();
            int thumb = Math.max(8, view * view / (view + max));
            int ty = top + (view - thumb) * scroll / max;
            g.m_280509_(sx, top, sx + 6, bottom, 0xFF000000);
            g.m_280509_(sx, ty, sx + 6, ty + thumb, 0xFF808080);
        }
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        int i = rowAt(x, y);
        // A click only goes to the entry under it; unlike the real list, no entry is given focus
        // and no scrollbar drag starts.
        return i >= 0 && entries.get(i).m_6375_(x, y, button);
    }

    @Override
    public boolean isMouseOver(double x, double y) {
        return x >= left && x < left + f_93388_ && y >= top && y < bottom;
    }

    // Positive rows scroll down; clamped so the last row can just fit.
    @Override
    public boolean mouseScrolled(double x, double y, double rows) {
        if (!isMouseOver(x, y)) return false;
        // The real list moves the other way and by half a row per step, subtracting rows times
        // item height over two; here positive rows go down a whole row each.
        scroll = Math.max(0, Math.min(maxScroll(), scroll + (int) Math.round(rows * itemHeight)));
        return true;
    }

    private int rowTop(int i) { return top + 4 - scroll + i * itemHeight; }

    // A row is drawn (and clickable) only when it lies wholly between top and bottom.
    private boolean fits(int i) {
        // Rows that straddle an edge are skipped entirely, whereas the real list draws them and
        // clips them with a scissor.
        int y = rowTop(i);
        return y >= top && y + itemHeight - 4 <= bottom;
    }

    private int maxScroll() { return Math.max(0, entries.size() * itemHeight - (bottom - top)); }

    private int rowAt(double x, double y) {
        if (!isMouseOver(x, y)) return -1;
        int rowLeft = m_5747_();
        if (x < rowLeft || x >= rowLeft + m_5759_()) return -1;
        int rel = (int) Math.floor(y) - top - 4 + scroll;
        if (rel < 0) return -1;
        int i = rel / itemHeight;
        return i < entries.size() && fits(i) ? i : -1;
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract Component m_142172_(); // narration

        @Override
        public boolean m_6375_(double x, double y, int button) { return false; }

        public abstract void m_6311_(GuiGraphics g, int index, int y, int x, int w, int h,
                                     int mouseX, int mouseY, boolean hovered, float partial);
    }
}
