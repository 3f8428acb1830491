// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a clickable button with its message centred.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress {
        void onPress(Button b);
    }

    private final OnPress onPress;
    private Tooltip tooltip;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { // builder
        return new Builder(message, onPress);
    }

    /**
     * The tooltip is stored but never drawn, whereas the real button shows it on hover.
     */
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; } // set tooltip (null: none)

    /**
     * Unlike the real widget, no click sound plays and active and visible are not checked; a left
     * click inside the bounds is enough to fire the press.
     */
    @Override
    public boolean m_6375_(double mx, double my, int button) {
        if (button != 0 || !isMouseOver(mx, my)) return false;
        onPress.onPress(this);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        g.m_280509_(x, y, x + width, y + height, isMouseOver(mouseX, mouseY) ? 0xFF5A5A8C : 0xFF3C3C3C);
        g.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) { // bounds
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() { // build
            return new Button(x, y, width, height, message, onPress);
        }
    }
}
