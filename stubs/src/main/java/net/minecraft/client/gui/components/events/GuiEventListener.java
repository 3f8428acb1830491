// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): something on a screen that takes input.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double x, double y, int button) { return false; } // mouse click

    default boolean m_7933_(int key, int scan, int mods) { return false; } // key press

    default boolean charTyped(char c) { return false; }

    default boolean mouseScrolled(double x, double y, double rows) { return false; }

    default boolean isMouseOver(double x, double y) { return false; }

    default void setFocused(boolean focused) {}

    default boolean m_93696_() { return false; } // focused?
}
