/*
 * Client screen listing every enchantment in the Forge registry, narrowed by a search box, and
 * handing a picked id back through onPick. Each change to the search text calls rebuild, which
 * rescans the registry, matches the query against id and translated name, sorts by id, and
 * replaces the list rows and foundCount. Clicking a row with button 0 passes its id to onPick and
 * then switches back to parent, so the callback runs before the parent is shown again.
 */
package net.mcreator.playermenu.custom.client.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.mcreator.playermenu.custom.client.UITheme;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class PlayerEnchantmentListScreen extends Screen {
	private final Screen parent; private final Consumer<String> onPick;
	private EditBox searchBox; private EnchantList list; private int foundCount = 0;
	private int panelW, panelH, leftPos, topPos;
	public PlayerEnchantmentListScreen(Screen parent, Consumer<String> onPick) { super(Component.m_237113_("Lista de Encantamentos")); this.parent = parent; this.onPick = onPick; }
	@Override public boolean m_7043_() { return false; }
	/**
	 * Same centring as the hand screen but capped at 420x300, still keeping a 20px margin per
	 * side.
	 */
	private void recalc() { panelW = Math.min(420, f_96543_ - 40); panelH = Math.min(300, f_96544_ - 40); leftPos = (f_96543_ - panelW) / 2; topPos = (f_96544_ - panelH) / 2; }
	@Override protected void m_7856_() {
		recalc();
		int x = leftPos + 14, y = topPos + 34;
		searchBox = new EditBox(this.f_96547_, x, y, panelW - 28, 20, Component.m_237113_("Buscar")); searchBox.m_94199_(80); searchBox.m_94151_(s -> rebuild()); this.m_142416_(searchBox);
		// The list fills the panel below the search box minus 50px kept for the count line and the
		// back button; with panelH 300 and the list starting 60px below topPos, listH is 190.
		int listY = y + 26, listH = panelH - (listY - topPos) - 50;
		// Rows are 26px high, and the list's left edge is moved to match the search box.
		list = new EnchantList(this.f_96541_, panelW - 28, listH, listY, listY + listH, 26); list.m_93507_(x); list.m_93488_(false); list.m_93496_(false); this.m_142416_(list);
		// rebuild must run after the list exists because it writes its results into it.
		rebuild();
		this.m_142416_(Button.m_253074_(Component.m_237113_("Voltar"), b -> Minecraft.m_91087_().m_91152_(parent)).m_252987_(leftPos + 14, topPos + panelH - 30, panelW - 28, 20).m_253136_());
	}
	private void rebuild() {
		// An empty query skips filtering, so every registered enchantment is listed.
		String q = searchBox.m_94155_().trim().toLowerCase(Locale.ROOT); List<EnchantDef> defs = new ArrayList<>();
		ForgeRegistries.ENCHANTMENTS.getValues().forEach(ench -> {
			// Enchantments with no registry key are skipped.
			ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(ench); if (id == null) return;
			String idStr = id.toString(); String name = Component.m_237115_(ench.m_44704_()).getString();
			// The id and name are matched together in lower case, so "efficiency" finds
			// "minecraft:efficiency" either by id or by name.
			String hay = (idStr + " " + name).toLowerCase(Locale.ROOT); if (!q.isEmpty() && !hay.contains(q)) return;
			defs.add(new EnchantDef(idStr, name));
		});
		// Sorting uses the lower-cased id rather than the display name, and foundCount matches the
		// number of rows shown.
		defs.sort(Comparator.comparing(a -> a.id.toLowerCase(Locale.ROOT))); foundCount = defs.size(); list.setEntries(defs);
	}
	@Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		recalc(); UITheme.drawBackdrop(g, f_96543_, f_96544_); UITheme.drawPanel(g, leftPos, topPos, panelW, panelH);
		g.m_280653_(this.f_96547_, this.f_96539_, leftPos + panelW / 2, topPos + 12, 0xFFFFFF);
		g.m_280614_(this.f_96547_, Component.m_237113_("Clique em um encantamento para preencher o ID."), leftPos + 14, topPos + 22, 0xCFCFCF, false);
		g.m_280614_(this.f_96547_, Component.m_237113_("Encontrados: " + foundCount), leftPos + 14, topPos + panelH - 46, 0xB0B0B0, false);
		super.m_88315_(g, mouseX, mouseY, partialTick);
	}
	private static final class EnchantDef { final String id, name; EnchantDef(String id, String name) { this.id = id; this.name = name; } }
	private final class EnchantList extends ObjectSelectionList<EnchantEntry> {
		EnchantList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) { super(mc, width, height, top, bottom, itemHeight); }
		/**
		 * Old rows are cleared before the new ones are added, so a rebuild never duplicates rows.
		 */
		void setEntries(List<EnchantDef> defs) { this.m_93516_(); for (EnchantDef d : defs) this.m_7085_(new EnchantEntry(d)); }
		/**
		 * The scrollbar sits 6px inside the list's right edge, and rows are 10px narrower than the
		 * list so they stay clear of it.
		 */
		@Override protected int m_5756_() { return this.m_5747_() + this.getWidth() - 6; }
		@Override public int m_5759_() { return this.getWidth() - 10; }
	}
	private final class EnchantEntry extends ObjectSelectionList.Entry<EnchantEntry> {
		private final EnchantDef def; EnchantEntry(EnchantDef def) { this.def = def; }
		@Override public Component m_142172_() { return Component.m_237113_(def.id); }
		@Override public boolean m_6375_(double mouseX, double mouseY, int button) {
			// Only button 0 selects. Other buttons return false and leave the screen open.
			if (button != 0) return false; onPick.accept(def.id);
			Minecraft.m_91087_().m_91152_(parent); return true;
		}
		@Override public void m_6311_(GuiGraphics g, int index, int y, int x, int w, int h, int mouseX, int mouseY, boolean hovered, float partialTick) {
			int base = 0x1E000000;
			int over = hovered ? 0x2A44A7FF : 0;
			// The hover fill is drawn over the base fill, only while the row is hovered.
			g.m_280509_(x, y, x + w, y + h, base); if (over != 0) g.m_280509_(x, y, x + w, y + h, over);
			// The icon sits at the left, with the name above the id in dimmer text 28px in.
			g.m_280480_(new ItemStack(Items.f_42690_), x + 6, y + 5);
			g.m_280614_(f_96547_, Component.m_237113_(def.name), x + 28, y + 6, 0xFFFFFF, false);
			g.m_280614_(f_96547_, Component.m_237113_(def.id), x + 28, y + 15, 0xB0B0B0, false);
		}
	}
}
