// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a GUI screen holding widgets and routing input to them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_; // width, height
    protected Font f_96547_;
    protected final Component f_96539_; // title

    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    // Called by the game each time the screen is opened.
    public void init(Minecraft mc, int width, int height) {
        this.f_96541_ = mc;
        this.f_96547_ = mc.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_86600_() {} // tick

    public boolean m_7043_() { return true; } // pauses the game?

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        for (Renderable r : List.copyOf(renderables)) r.m_88315_(g, mouseX, mouseY, partial);
    }

    // The first child under the point takes focus and gets the click; a click on nothing drops focus.
    public boolean m_6375_(double x, double y, int button) {
        // The game instead tries children in order and focuses the first whose click handler
        // returns true.
        GuiEventListener hit = childAt(x, y);
        setFocusedChild(hit);
        return hit != null && hit.m_6375_(x, y, button);
    }

    public boolean m_7933_(int key, int scan, int mods) {
        // Escape always closes; the game first asks shouldCloseOnEsc.
        if (key == 256) {
            m_7379_();
            return true;
        }
        return focused != null && focused.m_7933_(key, scan, mods);
    }

    public boolean charTyped(char c) {
        return focused != null && focused.charTyped(c);
    }

    public boolean mouseScrolled(double x, double y, double rows) {
        GuiEventListener hit = childAt(x, y);
        return hit != null && hit.mouseScrolled(x, y, rows);
    }

    public void m_7379_() { // close
        f_96541_.m_91152_(null);
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) { // add a drawn widget
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected <T extends GuiEventListener> T m_7787_(T widget) { // add a widget render does not draw
        children.add(widget);
        return widget;
    }

    protected void m_169413_() { // clear widgets
        setFocusedChild(null);
        children.clear();
        renderables.clear();
    }

    public void m_280273_(GuiGraphics g) { // background
        g.m_280024_(0, 0, f_96543_, f_96544_, 0xC0101010, 0xD0101010);
    }

    private GuiEventListener childAt(double x, double y) {
        for (GuiEventListener c : children) if (c.isMouseOver(x, y)) return c;
        return null;
    }

    private void setFocusedChild(GuiEventListener child) {
        if (focused == child) return;
        if (focused != null) focused.setFocused(false);
        focused = child;
        if (child != null) child.setFocused(true);
    }
}
