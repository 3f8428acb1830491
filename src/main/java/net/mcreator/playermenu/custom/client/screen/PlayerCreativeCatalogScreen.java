package net.mcreator.playermenu.custom.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.playermenu.custom.client.UITheme;
import net.mcreator.playermenu.custom.client.data.CreativeCatalogContent;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.GiveEnchantedBookMessage;
import net.mcreator.playermenu.custom.network.message.GiveItemByIdMessage;
import net.mcreator.playermenu.custom.network.message.GiveItemStackMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Searchable list of the creative-tab items. Clicking a row, "Dar por ID" and "Livro encantado"
 * only send a give request with the typed count; the server does the giving.
 */
public class PlayerCreativeCatalogScreen extends Screen {
	private final Screen parent;
	// Read once per screen instance, so init reruns do not rebuild the creative tabs.
	private final List<ItemStack> stacks = CreativeCatalogContent.getAllDisplayItemsInCreativeOrder();
	/**
	 * shownCount is set only by rebuild() and feeds the "Itens: N" label.
	 */
	private EditBox searchBox, countBox; private ItemList list; private int shownCount = 0;
	private int panelW, panelH, leftPos, topPos;
	/**
	 * The parent is kept so "Voltar" can go back to it.
	 */
	public PlayerCreativeCatalogScreen(Screen parent) { super(Component.m_237113_("Catálogo de Itens")); this.parent = parent; }
	@Override public boolean m_7043_() { return false; }
	/**
	 * The panel is at most 420x300 and leaves a 20 px margin on each side, centred. Example: a
	 * 400x250 window gives a 360x210 panel at (20, 20).
	 */
	private void recalc() { panelW = Math.min(420, f_96543_ - 40); panelH = Math.min(300, f_96544_ - 40); leftPos = (f_96543_ - panelW) / 2; topPos = (f_96544_ - panelH) / 2; }
	@Override protected void m_7856_() {
		recalc();
		// half leaves a 6 px gap between the two buttons. Example: panelW 420 gives w 392 and half
		// 193.
		int x = leftPos + 14, y = topPos + 34, w = panelW - 28, half = (w - 6) / 2;
		// The search box leaves 66 px for the 60 px count box and a 6 px gap. Every edit
		// re-filters the rows.
		searchBox = new EditBox(this.f_96547_, x, y, w - 66, 20, Component.m_237113_("Buscar")); searchBox.m_94199_(80); searchBox.m_94151_(s -> rebuild()); this.m_142416_(searchBox);
		// Four digits cap the count at 9999, as the by-ID and book handlers do; the stack handler
		// has no cap of its own.
		countBox = new EditBox(this.f_96547_, x + w - 60, y, 60, 20, Component.m_237113_("Qtd")); countBox.m_94199_(4); countBox.m_94144_("1"); this.m_142416_(countBox);
		y += 26;
		this.m_142416_(Button.m_253074_(Component.m_237113_("Dar por ID"), b -> giveById()).m_252987_(x, y, half, 20).m_253136_());
		// The list screen calls back before returning here, while this screen's count box still
		// holds the typed count. The level is above every maximum, so the handler gives the
		// enchantment's highest level.
		this.m_142416_(Button.m_253074_(Component.m_237113_("Livro encantado"), b -> Minecraft.m_91087_().m_91152_(new PlayerEnchantmentListScreen(this, id -> PlayerMenuNetwork.sendToServer(new GiveEnchantedBookMessage(id, Integer.MAX_VALUE, readCount()))))).m_252987_(x + w - half, y, half, 20).m_253136_());
		// Rows end 50 px above the panel bottom, leaving room for the count label (panelH - 46)
		// and "Voltar" (panelH - 30). Example: panelH 300 gives listH 300 - 86 - 50 = 164.
		int listY = y + 26, listH = panelH - (listY - topPos) - 50;
		list = new ItemList(this.f_96541_, w, listH, listY, listY + listH, 26); list.m_93507_(x); list.m_93488_(false); list.m_93496_(false); this.m_142416_(list);
		// rebuild() writes into list, so it must run only after the list exists.
		rebuild();
		this.m_142416_(Button.m_253074_(Component.m_237113_("Voltar"), b -> Minecraft.m_91087_().m_91152_(parent)).m_252987_(leftPos + 14, topPos + panelH - 30, panelW - 28, 20).m_253136_());
	}
	/**
	 * Empty or non-numeric text counts as 1.
	 */
	private int readCount() { try { return Integer.parseInt(countBox.m_94155_().trim()); } catch (Exception ignored) { return 1; } }
	/**
	 * The ID is the search text as typed, not the selected row. A partial search like "dirt" is
	 * therefore sent as the ID.
	 */
	private void giveById() {
		// A blank box sends nothing; the server answers unknown or malformed IDs itself.
		String id = searchBox.m_94155_().trim(); if (id.isEmpty()) return;
		PlayerMenuNetwork.sendToServer(new GiveItemByIdMessage(id, readCount()));
	}
	/**
	 * Locale.ROOT keeps case folding the same under any default locale. An empty query keeps every
	 * stack.
	 */
	private void rebuild() {
		String q = searchBox.m_94155_().trim().toLowerCase(Locale.ROOT); List<ItemEntry> rows = new ArrayList<>();
		for (ItemStack stack : stacks) {
			String id = String.valueOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())); String name = stack.m_41786_().getString();
			// Like the enchantment list, the query is matched against the ID and the name together.
			if (!q.isEmpty() && !(id + " " + name).toLowerCase(Locale.ROOT).contains(q)) continue;
			rows.add(new ItemEntry(stack, id, name));
		}
		// The count and the rows are updated together, so the label always matches the list.
		shownCount = rows.size(); list.setEntries(rows);
	}
	/**
	 * recalc() runs every frame so the drawn panel follows the current window size. super draws
	 * the widgets last, on top of the panel.
	 */
	@Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		recalc(); UITheme.drawBackdrop(g, f_96543_, f_96544_); UITheme.drawPanel(g, leftPos, topPos, panelW, panelH);
		g.m_280653_(this.f_96547_, this.f_96539_, leftPos + panelW / 2, topPos + 12, 0xFFFFFF);
		g.m_280614_(this.f_96547_, Component.m_237113_("Clique em um item para receber."), leftPos + 14, topPos + 22, 0xCFCFCF, false);
		g.m_280614_(this.f_96547_, Component.m_237113_("Itens: " + shownCount), leftPos + 14, topPos + panelH - 46, 0xB0B0B0, false);
		super.m_88315_(g, mouseX, mouseY, partialTick);
	}
	private final class ItemList extends ObjectSelectionList<ItemEntry> {
		ItemList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) { super(mc, width, height, top, bottom, itemHeight); }
		// Every rebuild clears the list first, so rows are never duplicated.
		void setEntries(List<ItemEntry> rows) { this.m_93516_(); for (ItemEntry e : rows) this.m_7085_(e); }
		@Override protected int m_5756_() { return this.m_5747_() + this.getWidth() - 6; }
		@Override public int m_5759_() { return this.getWidth() - 10; }
	}
	/**
	 * The ID and name are worked out once in rebuild(), not on every frame.
	 */
	private final class ItemEntry extends ObjectSelectionList.Entry<ItemEntry> {
		private final ItemStack stack; private final String id, name;
		ItemEntry(ItemStack stack, String id, String name) { this.stack = stack; this.id = id; this.name = name; }
		@Override public Component m_142172_() { return Component.m_237113_(id); }
		@Override public boolean m_6375_(double mouseX, double mouseY, int button) {
			// Only the left button gives; the screen stays open for more clicks.
			if (button != 0) return false; PlayerMenuNetwork.sendToServer(new GiveItemStackMessage(stack, readCount())); return true;
		}
		/**
		 * The hover tint is drawn over the base fill, not in place of it. The icon sits at x + 6,
		 * and both text lines start at x + 28.
		 */
		@Override public void m_6311_(GuiGraphics g, int index, int y, int x, int w, int h, int mouseX, int mouseY, boolean hovered, float partialTick) {
			int base = 0x1E000000;
			int over = hovered ? 0x2A44A7FF : 0;
			g.m_280509_(x, y, x + w, y + h, base); if (over != 0) g.m_280509_(x, y, x + w, y + h, over);
			g.m_280480_(stack, x + 6, y + 5);
			g.m_280614_(f_96547_, Component.m_237113_(name), x + 28, y + 6, 0xFFFFFF, false);
			g.m_280614_(f_96547_, Component.m_237113_(id), x + 28, y + 15, 0xB0B0B0, false);
		}
	}
}
