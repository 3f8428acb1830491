// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): something a screen draws.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public interface Renderable {
    void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial);
}
