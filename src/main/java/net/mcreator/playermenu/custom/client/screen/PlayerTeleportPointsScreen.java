/*
 * Manages numbered teleport points, one row per slot. Each row has a name box and buttons that
 * send SetPointMessage with the typed name, TpPointMessage, or ClearPointMessage for that slot.
 * The slot count and current page are static, so they survive across instances. Every button that
 * changes them opens a fresh instance with the same parent to rebuild the widgets. Init asks the
 * server for points via RequestPointsMessage and prefills names from ClientPointCache. Render
 * rereads the cache every frame for the status column, so that column reflects the cache contents
 * without reopening the screen.
 */
package net.mcreator.playermenu.custom.client.screen;

import net.mcreator.playermenu.custom.client.ClientPointCache;
import net.mcreator.playermenu.custom.client.UITheme;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.ClearPointMessage;
import net.mcreator.playermenu.custom.network.message.RequestPointsMessage;
import net.mcreator.playermenu.custom.network.message.SetPointMessage;
import net.mcreator.playermenu.custom.network.message.TpPointMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class PlayerTeleportPointsScreen extends Screen {

	private final Screen parent;

	private int leftPos, topPos, panelW, panelH;

	/**
	 * This is shared by all instances. The +/- buttons keep it between 1 and 12.
	 */
	private static int maxSlots = 3; // 1..12
	private static int page = 0; // 0-based

	public PlayerTeleportPointsScreen(Screen parent) {
		super(Component.m_237113_("Pontos de Teleporte"));
		this.parent = parent;
	}

	private void recalc() {
		this.panelW = Math.min(520, this.f_96543_ - 20);
		this.panelH = Math.min(300, this.f_96544_ - 20);
		this.leftPos = (this.f_96543_ - this.panelW) / 2;
		this.topPos = (this.f_96544_ - this.panelH) / 2;
	}

	/**
	 * The panel reserves 70px above the rows and 34px below them. With panelH 300 there are 196px
	 * free, giving 8 rows, which is then capped to 6.
	 */
	private int slotsPerPage() {
		// rows are 24px tall, between 1 and 6 per page
		int free = panelH - 70 - 34;
		int spp = free / 24;
		return Math.max(1, Math.min(6, spp));
	}

	/**
	 * This is ceiling division. For example, 7 slots at 6 per page gives (7+5)/6 = 2 pages.
	 */
	private int totalPages(int spp) {
		return (maxSlots + spp - 1) / spp;
	}

	/**
	 * Pulls page back into 0..tp-1. This is needed after the slot count shrinks or a page button
	 * steps past either end.
	 */
	private void clampPage(int spp) {
		int tp = totalPages(spp);
		if (tp <= 1) {
			page = 0;
			return;
		}
		if (page < 0) page = 0;
		if (page > tp - 1) page = tp - 1;
	}

	@Override
	protected void m_7856_() {
		recalc();
		this.m_169413_();

		PlayerMenuNetwork.sendToServer(new RequestPointsMessage());

		int spp = slotsPerPage();
		clampPage(spp);

		int topY = topPos + 10;

		// Raises the slot count up to 12, then reopens the screen so the rows are rebuilt for the
		// new count.
		m_142416_(Button.m_253074_(Component.m_237113_("+ Ponto"), b -> {
			if (maxSlots < 12) maxSlots++;
			clampPage(slotsPerPage());
			Minecraft.m_91087_().m_91152_(new PlayerTeleportPointsScreen(parent));
		}).m_252987_(leftPos + panelW - 176, topY, 80, 18).m_253136_());

		// Before the highest slot is dropped, its point is cleared on the server if the cache
		// marks it as occupied. This keeps a hidden slot from keeping a saved point. Nothing
		// happens once only one slot is left.
		m_142416_(Button.m_253074_(Component.m_237113_("- Ponto"), b -> {
			if (maxSlots > 1) {
				if (ClientPointCache.has(maxSlots)) {
					PlayerMenuNetwork.sendToServer(new ClearPointMessage(maxSlots));
				}
				maxSlots--;
				clampPage(slotsPerPage());
				Minecraft.m_91087_().m_91152_(new PlayerTeleportPointsScreen(parent));
			}
		}).m_252987_(leftPos + panelW - 92, topY, 80, 18).m_253136_());

		int tp = totalPages(spp);
		if (tp > 1) {
			// Paging buttons exist only when there is more than one page. clampPage turns a press
			// past either end into a no-op rebuild.
			m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> {
				page--;
				clampPage(slotsPerPage());
				Minecraft.m_91087_().m_91152_(new PlayerTeleportPointsScreen(parent));
			}).m_252987_(leftPos + 12, topY, 20, 18).m_253136_());
			m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> {
				page++;
				clampPage(slotsPerPage());
				Minecraft.m_91087_().m_91152_(new PlayerTeleportPointsScreen(parent));
			}).m_252987_(leftPos + 36, topY, 20, 18).m_253136_());
		}

		// For example, page 1 with 6 slots per page and maxSlots 9 shows slots 7 to 9.
		int startSlot = page * spp + 1;
		int endSlot = Math.min(maxSlots, startSlot + spp - 1);

		int x = leftPos + 14;
		int y = topPos + 70;

		for (int s = startSlot; s <= endSlot; s++) {
			final int slot = s;

			// Each row holds the name box and then the Save, TP and X buttons at offsets 166, 232
			// and 280. Rows step 24px, matching slotsPerPage.
			EditBox nameBox = new EditBox(this.f_96547_, x, y, 160, 18, Component.m_237113_("Nome"));

			// prefill com nome salvo
			String saved = ClientPointCache.name(slot);
			if (saved != null && !saved.isEmpty()) nameBox.m_94144_(saved);

			// Names are limited to 24 characters.
			nameBox.m_94199_(24);
			m_142416_(nameBox);

			// Save sends whatever the captured box holds at click time, not the prefilled value.
			m_142416_(Button.m_253074_(Component.m_237113_("Salvar"), b -> PlayerMenuNetwork.sendToServer(new SetPointMessage(slot, nameBox.m_94155_()))).m_252987_(x + 166, y, 62, 18).m_253136_());

			m_142416_(Button.m_253074_(Component.m_237113_("TP"), b -> PlayerMenuNetwork.sendToServer(new TpPointMessage(slot))).m_252987_(x + 232, y, 44, 18).m_253136_());

			m_142416_(Button.m_253074_(Component.m_237113_("X"), b -> PlayerMenuNetwork.sendToServer(new ClearPointMessage(slot))).m_252987_(x + 280, y, 20, 18).m_253136_());

			y += 24;
		}

		m_142416_(Button.m_253074_(Component.m_237113_("Voltar"), b -> Minecraft.m_91087_().m_91152_(parent)).m_252987_(leftPos + 14, topPos + panelH - 26, panelW - 28, 18).m_253136_());
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		recalc();
		UITheme.drawBackdrop(g, f_96543_, f_96544_);
		UITheme.drawPanel(g, leftPos, topPos, panelW, panelH);
		UITheme.drawPanel(g, leftPos, topPos, panelW, panelH);
		g.m_280653_(f_96547_, f_96539_, leftPos + (panelW / 2), topPos + 12, 0xFFFFFF);

		g.m_280614_(f_96547_, Component.m_237113_("Digite o nome (ex: Vila) e salve no slot."), leftPos + 14, topPos + 32, 0xD0D0D0, false);

		// The same formulas as in init are repeated here, so the page label and status rows line
		// up with the widgets as long as the size is unchanged.
		int spp = slotsPerPage();
		clampPage(spp);
		int tp = totalPages(spp);
		if (tp > 1) {
			g.m_280614_(f_96547_, Component.m_237113_("Página " + (page + 1) + "/" + tp), leftPos + 64, topPos + 14, 0xCFCFCF, false);
		}

		// status rows
		int startSlot = page * spp + 1;
		int endSlot = Math.min(maxSlots, startSlot + spp - 1);

		// The X button ends at leftPos+314, so this column starts just to its right.
		int x = leftPos + 320; // right side, away from edit boxes
		int y = topPos + 74;

		for (int s = startSlot; s <= endSlot; s++) {
			boolean has = ClientPointCache.has(s);
			String nm = ClientPointCache.name(s);
			// Unnamed slots fall back to "Ponto N" for the label.
			if (nm == null || nm.isEmpty()) nm = "Ponto " + s;

			String label = has ? ("Salvo: " + nm) : "Vazio";
			// The label is green for a saved slot and red for an empty one.
			int color = has ? 0xA6FFB0 : 0xFFB0B0;

			g.m_280614_(f_96547_, Component.m_237113_("P" + s + ": " + label), x, y, color, false);
			y += 24;
		}

		// Widgets are drawn last, over the panel and status text.
		super.m_88315_(g, mouseX, mouseY, partialTick);
	}
}
