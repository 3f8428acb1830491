/*
 * Lets the player choose which ore-like blocks ClientXRayState treats as targets. Candidates come
 * once per instance from the block registry: blocks whose id path contains "ore", "debris" or
 * "amethyst" and that have a non-empty item form, sorted by full id. The search box's responder
 * refilters those candidates into the list on every edit. Clicking a row toggles that block in
 * ClientXRayState. The four buttons toggle scanning on or off, clear targets, add every candidate,
 * and start a scan. Render reads ClientXRayState each frame for the hit count and each row's
 * active state, so changes show without rebuilding the list.
 */
package net.mcreator.playermenu.custom.client.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.mcreator.playermenu.custom.client.xray.ClientXRayState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public class PlayerXRayScreen extends Screen {

	private final Screen parent;
	private int leftPos, topPos;
	private int panelW, panelH;

	private EditBox searchBox;
	private OreList oreList;
	private Button enableBtn;
	private Button clearBtn;
	private Button allBtn;
	private Button rescanBtn;

	/**
	 * This is filled at most once per instance. A repeated init, such as after a resize, keeps the
	 * existing contents.
	 */
	private final List<Block> allCandidates = new ArrayList<>();

	public PlayerXRayScreen(Screen parent) {
		super(Component.m_237113_("X-Ray Manager"));
		this.parent = parent;
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();

		// The panel has a fixed width of 300 and spans the screen height minus a 20px margin at
		// the top and bottom.
		this.panelW = 300;
		this.panelH = this.f_96544_ - 40;
		this.leftPos = (this.f_96543_ - panelW) / 2;
		this.topPos = 20;

		// Caixa de Busca
		this.searchBox = new EditBox(this.f_96547_, leftPos + 10, topPos + 25, panelW - 20, 18, Component.m_237113_("Buscar"));
		this.searchBox.m_94199_(64);
		this.searchBox.m_257771_(Component.m_237113_("Filtrar minérios..."));
		// Each edit of the search text reruns the filter over the candidates.
		this.searchBox.m_94151_(s -> rebuildList());
		m_142416_(this.searchBox);

		// Botões de Ação
		int btnY = topPos + panelH - 30;
		// With panelW 300, each button is (300-25)/4 = 68px wide. They sit at offsets 10, 80, 150
		// and 220 with 2px gaps, and the last one ends at 288.
		int btnW = (panelW - 25) / 4; // 4 botões alinhados

		// The button flips the global enabled flag, then relabels itself from the new state.
		this.enableBtn = Button.m_253074_(getEnableText(), b -> {
			ClientXRayState.setEnabled(!ClientXRayState.isEnabled());
			updateButtons();
		}).m_252987_(leftPos + 10, btnY, btnW, 20).m_253136_();
		m_142416_(this.enableBtn);

		this.clearBtn = Button.m_253074_(Component.m_237113_("Limpar"), b -> {
			ClientXRayState.clearTargets();
		}).m_252987_(leftPos + 10 + btnW + 2, btnY, btnW, 20).m_253136_();
		m_142416_(this.clearBtn);

		this.allBtn = Button.m_253074_(Component.m_237113_("Todos"), b -> {
			ClientXRayState.addAllTargets(allCandidates);
		}).m_252987_(leftPos + 10 + (btnW + 2) * 2, btnY, btnW, 20).m_253136_();
		m_142416_(this.allBtn);

		this.rescanBtn = Button.m_253074_(Component.m_237113_("Scan"), b -> {
			ClientXRayState.startScan();
		}).m_252987_(leftPos + 10 + (btnW + 2) * 3, btnY, btnW, 20).m_253136_();
		m_142416_(this.rescanBtn);

		updateButtons();

		// Lista de Minérios
		int listTop = topPos + 50;
		// The list runs from below the search box to 5px above the button row.
		int listBottom = btnY - 5;
		int listHeight = listBottom - listTop;

		this.oreList = new OreList(Minecraft.m_91087_(), panelW - 20, listHeight, listTop, listBottom, 24);
		this.oreList.m_93507_(leftPos + 10);
		this.oreList.m_93488_(false);
		this.oreList.m_93496_(false); // Desativa visual padrão de seleção
		m_142416_(this.oreList);

		buildCandidatesOnce();
		rebuildList();
	}

	/**
	 * Refreshes the toggle label so it matches ClientXRayState after any change.
	 */
	private void updateButtons() {
		this.enableBtn.m_93666_(getEnableText());
		if (ClientXRayState.isEnabled()) {
			this.enableBtn.m_257544_(null);
		}
	}

	private Component getEnableText() {
		// The section-sign codes colour the label green when on and red when off.
		return ClientXRayState.isEnabled() ? Component.m_237113_("§aLIGADO") : Component.m_237113_("§cDESLIGADO");
	}

	private void buildCandidatesOnce() {
		// The early return keeps candidates from being added twice when init runs again.
		if (!allCandidates.isEmpty()) return;

		for (Block b : BuiltInRegistries.f_256975_) {
			ResourceLocation key = BuiltInRegistries.f_256975_.m_7981_(b);
			if (key == null) continue;
			String path = key.m_135815_();
			// Filtro de blocos cujo id parece de minério
			boolean looksLikeOre = path.contains("ore") || path.contains("ancient_debris") || path.contains("debris") || path.contains("amethyst");
			if (!looksLikeOre) continue;

			ItemStack icon = new ItemStack(b.m_5456_());
			// Blocks without an item form give an empty stack and are skipped, so every listed row
			// has an icon.
			if (icon.m_41619_()) continue;

			allCandidates.add(b);
		}

		// Sorting by the full "namespace:path" string groups blocks by namespace. Keys that cannot
		// be resolved sort as an empty string.
		allCandidates.sort(Comparator.comparing(block -> {
			ResourceLocation k = BuiltInRegistries.f_256975_.m_7981_(block);
			return k == null ? "" : k.toString();
		}));
	}

	private void rebuildList() {
		// The query is trimmed and lowercased with ROOT, then matched against the full id. Typing
		// "minecraft:" therefore keeps every vanilla candidate, and an empty query keeps all of
		// them.
		String q = searchBox == null ? "" : searchBox.m_94155_();
		q = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);

		// The old rows are removed first, so each call rebuilds the list from scratch.
		oreList.clearAll();
		for (Block b : allCandidates) {
			ResourceLocation key = BuiltInRegistries.f_256975_.m_7981_(b);
			if (key == null) continue;
			String id = key.toString();
			if (!q.isEmpty() && !id.toLowerCase(Locale.ROOT).contains(q)) continue;
			oreList.addOreEntry(new OreEntry(b));
		}
	}

	@Override
	public void m_7379_() {
		Minecraft.m_91087_().m_91152_(parent);
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// The search box gets the key first. While it is visible and focused, a key it did not use
		// is still consumed here, so it never reaches the screen's default key handling.
		if (searchBox != null && searchBox.m_7933_(keyCode, scanCode, modifiers)) return true;
		if (searchBox != null && searchBox.m_94204_() && searchBox.m_93696_()) return true;
		return super.m_7933_(keyCode, scanCode, modifiers);
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		this.m_280273_(g);

		// Desenha o painel fundo
		g.m_280509_(leftPos, topPos, leftPos + panelW, topPos + panelH, 0xD0000000);
		g.m_280637_(leftPos, topPos, panelW, panelH, 0xFF00AAAA); // Borda

		// Título
		g.m_280137_(f_96547_, "Scanner de Minérios", leftPos + panelW / 2, topPos + 10, 0xFFFFFF);

		// Status info abaixo da lista
		int hitCount = ClientXRayState.getCachedHitCount();
		String status = "Blocos encontrados: " + hitCount;
		int statusColor = hitCount > 0 ? 0x55FF55 : 0xAAAAAA;
		g.m_280056_(f_96547_, status, leftPos + 15, topPos + panelH - 45, statusColor, false);

		super.m_88315_(g, mouseX, mouseY, partialTick);
	}

	// --- Classes Internas de Lista ---

	private final class OreList extends ObjectSelectionList<OreEntry> {
		OreList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
			super(mc, width, height, top, bottom, itemHeight);
		}

		public void clearAll() {
			super.m_93516_();
		}

		public void addOreEntry(OreEntry entry) {
			super.m_7085_(entry);
		}

		@Override
		protected int m_5756_() {
			// The scrollbar is placed 2px past the list's width, measured from m_5747_.
			return this.m_5747_() + this.getWidth() + 2;
		}

		@Override
		public int m_5759_() {
			// Rows are 10px narrower than the list's stored width.
			return this.f_93388_ - 10;
		}
	}

	private final class OreEntry extends ObjectSelectionList.Entry<OreEntry> {
		private final Block block;
		private final ItemStack icon;
		private final String name;
		private final ResourceLocation id;

		/**
		 * The icon, id and display name are resolved once here, so render does no registry lookups
		 * per frame.
		 */
		OreEntry(Block block) {
			this.block = block;
			this.icon = new ItemStack(block.m_5456_());
			this.id = BuiltInRegistries.f_256975_.m_7981_(block);
			this.name = icon.m_41786_().getString();
		}

		@Override
		public Component m_142172_() {
			return Component.m_237113_(name);
		}

		@Override
		public boolean m_6375_(double mouseX, double mouseY, int button) {
			// A left click toggles the block as a target. Other buttons fall through to the
			// default entry handling.
			if (button == 0) {
				ClientXRayState.toggleTarget(block);
				return true;
			}
			return super.m_6375_(mouseX, mouseY, button);
		}

		@Override
		public void m_6311_(GuiGraphics g, int idx, int y, int x, int w, int h, int mouseX, int mouseY, boolean hovered, float partialTick) {
			boolean isActive = ClientXRayState.isTarget(block);

			// Cores do item
			int bgColor;
			int borderColor;

			// The active state takes precedence over hover, so a hovered target row stays green.
			if (isActive) {
				bgColor = 0x55006600; // Verde escuro transparente
				borderColor = 0xFF00FF00; // Borda verde
			} else if (hovered) {
				bgColor = 0x44FFFFFF; // Branco transparente no hover
				borderColor = 0xAAFFFFFF;
			} else {
				bgColor = 0x44000000; // Preto transparente padrão
				borderColor = 0x44444444;
			}

			// Desenho do Item (Row)
			g.m_280509_(x, y, x + w, y + h - 2, bgColor);
			g.m_280637_(x, y, w, h - 2, borderColor); // Contorno fino

			// Ícone
			if (!icon.m_41619_()) {
				g.m_280480_(icon, x + 4, y + 2);
			}

			// Texto do Nome
			// Se estiver ativo, fica amarelo claro, senão cinza
			int textColor = isActive ? 0xFFFFAA : 0xCCCCCC;
			g.m_280056_(Minecraft.m_91087_().f_91062_, name, x + 24, y + 6, textColor, false);

			// Namespace do id no hover
			if (hovered) {
				// While hovered, the id's namespace is shown at the right end of the row. The id
				// is non-null because candidates with null keys were skipped.
				String modId = id.m_135827_();
				g.m_280056_(Minecraft.m_91087_().f_91062_, modId, x + w - 40, y + 7, 0x555555, false);
			}

			// Indicador de Check
			if (isActive) {
				// Active targets also get a green check mark at the far right.
				g.m_280056_(Minecraft.m_91087_().f_91062_, "✔", x + w - 15, y + 6, 0x00FF00, false);
			}
		}
	}
}
