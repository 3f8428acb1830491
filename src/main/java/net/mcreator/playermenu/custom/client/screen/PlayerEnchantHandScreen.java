/*
 * Client screen where the player types an enchantment id and a level and sends both to the server
 * in an EnchantHandMessage. The id can also be picked from PlayerEnchantmentListScreen, which
 * receives this screen as its parent and setSelectedEnchantId as its callback. selectedEnchantId
 * outlives widget rebuilds because m_7856_ refills the id box from it. The level buttons read the
 * level box, change the value and write it back clamped. recalc centres the panel from the current
 * screen size, both when widgets are built and on every render.
 */
package net.mcreator.playermenu.custom.client.screen;

import net.mcreator.playermenu.custom.client.UITheme;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.EnchantHandMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Items;

public class PlayerEnchantHandScreen extends Screen {
	private final Screen parent;
	private EditBox enchantIdBox;
	private EditBox levelBox;
	private String selectedEnchantId = "minecraft:efficiency";
	private int panelW, panelH, leftPos, topPos;
	public PlayerEnchantHandScreen(Screen parent) { super(Component.m_237113_("Encantar Item (mão)")); this.parent = parent; }
	@Override public boolean m_7043_() { return false; }
	/**
	 * The panel is capped at 380x240 but shrinks to keep 20px free on each side, then is centred;
	 * e.g. a width of 300 gives panelW 260 and leftPos 20.
	 */
	private void recalc() { panelW = Math.min(380, f_96543_ - 40); panelH = Math.min(240, f_96544_ - 40); leftPos = (f_96543_ - panelW) / 2; topPos = (f_96544_ - panelH) / 2; }
	/**
	 * Null or blank ids are ignored so the previous choice stays. The box is null before m_7856_
	 * runs, so only the field changes then and m_7856_ copies it in later.
	 */
	public void setSelectedEnchantId(String id) { if (id == null || id.isBlank()) return; this.selectedEnchantId = id.trim(); if (enchantIdBox != null) enchantIdBox.m_94144_(selectedEnchantId); }
	@Override protected void m_7856_() {
		recalc();
		// y moves down after each row of widgets, so rows stack in the order they are added.
		int x = leftPos + 18, y = topPos + 44;
		enchantIdBox = new EditBox(this.f_96547_, x, y, panelW - 36, 20, Component.m_237113_("ID do encantamento"));
		enchantIdBox.m_94199_(120); enchantIdBox.m_94144_(selectedEnchantId); this.m_142416_(enchantIdBox);
		y += 26;
		// This screen is passed as the list's parent so the list can return here, and the callback
		// updates both the field and the box.
		this.m_142416_(Button.m_253074_(Component.m_237113_("Listar encantamentos"), b -> Minecraft.m_91087_().m_91152_(new PlayerEnchantmentListScreen(this, this::setSelectedEnchantId))).m_252987_(x, y, panelW - 36, 20).m_253136_()); y += 30;
		// The level text is limited to 6 characters and starts at "10".
		levelBox = new EditBox(this.f_96547_, x, y, 90, 20, Component.m_237113_("Nível")); levelBox.m_94199_(6); levelBox.m_94144_("10"); this.m_142416_(levelBox);
		this.m_142416_(Button.m_253074_(Component.m_237113_("-1"), b -> addLevel(-1)).m_252987_(x + 98, y, 36, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("+1"), b -> addLevel(1)).m_252987_(x + 140, y, 36, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("x2"), b -> mulLevel(2)).m_252987_(x + 182, y, 36, 20).m_253136_());
		this.m_142416_(Button.m_253074_(Component.m_237113_("/2"), b -> divLevel(2)).m_252987_(x + 224, y, 36, 20).m_253136_()); y += 30;
		this.m_142416_(Button.m_253074_(Component.m_237113_("Aplicar no item da mão"), b -> apply()).m_252987_(x, y, panelW - 36, 20).m_253136_()); y += 26;
		this.m_142416_(Button.m_253074_(Component.m_237113_("Voltar"), b -> Minecraft.m_91087_().m_91152_(parent)).m_252987_(x, y, panelW - 36, 20).m_253136_());
	}
	/**
	 * Empty, non-numeric or out-of-int-range text falls back to 1, so the buttons on "abc" with +1
	 * give 2.
	 */
	private int readLevel() { try { return Integer.parseInt(levelBox.m_94155_().trim()); } catch (Exception ignored) { return 1; } }
	/**
	 * Clamps to 1..Short.MAX_VALUE; e.g. 20000 with x2 gives 40000, which is written as 32767.
	 */
	private void writeLevel(int v) { if (v < 1) v = 1; if (v > Short.MAX_VALUE) v = Short.MAX_VALUE; levelBox.m_94144_(Integer.toString(v)); }
	private void addLevel(int d) { writeLevel(readLevel() + d); }
	private void mulLevel(int m) { writeLevel(readLevel() * m); }
	/**
	 * Integer division can reach 0 (1/2), so the result is raised back to 1.
	 */
	private void divLevel(int d) { writeLevel(Math.max(1, readLevel() / d)); }
	private void apply() {
		// A non-empty id is remembered in selectedEnchantId. An empty one stops the send, and the
		// level read from the box is not clamped here.
		String id = enchantIdBox.m_94155_().trim(); if (!id.isEmpty()) selectedEnchantId = id;
		int lvl = readLevel(); if (id.isEmpty()) return;
		PlayerMenuNetwork.sendToServer(new EnchantHandMessage(id, lvl));
	}
	@Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		recalc(); UITheme.drawBackdrop(g, f_96543_, f_96544_); UITheme.drawPanel(g, leftPos, topPos, panelW, panelH);
		g.m_280653_(this.f_96547_, this.f_96539_, leftPos + panelW / 2, topPos + 12, 0xFFFFFF);
		g.m_280614_(this.f_96547_, Component.m_237113_("Dica: nível pode ser acima do normal (ex: 10, 50, 200...)"), leftPos + 18, topPos + 30, 0xCFCFCF, false);
		LocalPlayer p = Minecraft.m_91087_().f_91074_;
		// The hint is drawn only when a local player exists and the stack from m_21205_ is the
		// checked item.
		if (p != null && p.m_21205_().m_150930_(Items.f_42517_)) g.m_280614_(this.f_96547_, Component.m_237113_("Livro na mão: vira Livro Encantado automaticamente."), leftPos + 18, topPos + panelH - 18, 0xA7E6FF, false);
		// super draws the widgets last so they appear over the backdrop and panel.
		super.m_88315_(g, mouseX, mouseY, partialTick);
	}
}
