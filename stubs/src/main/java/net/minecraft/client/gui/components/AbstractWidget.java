// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a rectangular widget with a message and focus.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, Renderable {
    protected int x, y, width, height;
    protected Component message;
    private boolean focused;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) { this.message = message; } // set message

    public Component getMessage() { return message; }

    @Override
    public void setFocused(boolean focused) { this.focused = focused; }

    @Override
    public boolean m_93696_() { return focused; }

    @Override
    public boolean isMouseOver(double mx, double my) {
        // Unlike the game's widgets, there is no active or visible check, so every widget can be
        // hit.
        return mx >= x && my >= y && mx < x + width && my < y + height;
    }
}
