// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a one-line text box, drawn as "label: value".
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String s) { // set value, cut to the max length
        change(s.length() > maxLength ? s.substring(0, maxLength) : s);
    }

    public String m_94155_() { return value; }

    public void m_94199_(int max) { // max length
        maxLength = max;
        if (value.length() > max) change(value.substring(0, max));
    }

    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    public void m_257771_(Component hint) { this.hint = hint; }

    public boolean m_94204_() { return m_93696_(); } // can take input: focused (stand-in boxes are always editable)

    @Override
    public boolean charTyped(char c) {
        if (!m_94204_() || Character.isISOControl(c)) return false;
        if (value.length() < maxLength) change(value + c);
        return true;
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // There is no cursor, so backspace removes the last character, where the real box deletes
        // at the cursor.
        if (key != 259 || !m_94204_()) return false; // backspace
        if (!value.isEmpty()) change(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public boolean m_6375_(double mx, double my, int button) {
        return button == 0 && isMouseOver(mx, my);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        g.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        g.m_280509_(x, y, x + width, y + height, 0xFF000000);
        boolean showHint = value.isEmpty() && hint != null;
        // The real box draws only the value or hint; here the message is put in front so the drawn
        // text names the box.
        String text = message.getString() + ": " + (showHint ? hint.getString() : value);
        g.m_280056_(font, text, x + 4, y + (height - 8) / 2, showHint ? 0x707070 : 0xE0E0E0, true);
    }

    private void change(String s) {
        if (s.equals(value)) return;
        value = s;
        if (responder != null) responder.accept(s);
    }
}
