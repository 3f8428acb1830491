/*
 * Shows a centred panel listing the players in the client connection's player info list, sorted by
 * profile name regardless of case. Left-clicking a row sends a TpToPlayerMessage carrying that
 * player's UUID to the server. recalc derives the panel bounds from the current screen size, both
 * during init and on every render. The rows are filled once per init by rebuild and are not
 * refreshed while the screen stays open.
 */
package net.mcreator.playermenu.custom.client.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.mcreator.playermenu.custom.client.UITheme;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.TpToPlayerMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PlayerTeleportPlayerScreen extends Screen {
	private final Screen parent;
	private PlayerList list;

	private int panelW, panelH;
	private int leftPos, topPos;

	public PlayerTeleportPlayerScreen(Screen parent) {
		super(Component.m_237113_("Teleportar para Jogador"));
		this.parent = parent;
	}

	/**
	 * Returning false keeps the game running while this screen is open instead of pausing it.
	 */
	@Override
	public boolean m_7043_() {
		return false;
	}

	/**
	 * The panel is capped at 420x300 but keeps a 20px margin on each side of small windows. For
	 * example, a 300px-wide screen gives panelW 260 and leftPos 20.
	 */
	private void recalc() {
		this.panelW = Math.min(420, this.f_96543_ - 40);
		this.panelH = Math.min(300, this.f_96544_ - 40);
		this.leftPos = (this.f_96543_ - this.panelW) / 2;
		this.topPos = (this.f_96544_ - this.panelH) / 2;
	}

	@Override
	protected void m_7856_() {
		recalc();
		int x = leftPos + 14;
		int listY = topPos + 34;
		// The list takes the panel height minus the 34px header and 50px reserved for the back
		// button. With panelH 300 that is 216px, about eight 26px rows.
		int listH = panelH - (listY - topPos) - 50;
		list = new PlayerList(f_96541_, panelW - 28, listH, listY, listY + listH, 26);
		list.m_93507_(x);
		list.m_93488_(false);
		list.m_93496_(false);
		m_142416_(list);
		rebuild();

		// The back button reopens the parent screen passed to the constructor.
		m_142416_(Button.m_253074_(Component.m_237113_("Voltar"), b -> Minecraft.m_91087_().m_91152_(parent)).m_252987_(leftPos + 14, topPos + panelH - 30, panelW - 28, 20).m_253136_());
	}

	/**
	 * With no connection the list is emptied, so no stale rows remain.
	 */
	private void rebuild() {
		ClientPacketListener conn = Minecraft.m_91087_().m_91403_();
		if (conn == null) {
			list.setPlayers(List.of());
			return;
		}

		// The sort runs on a copy, which leaves the connection's own collection untouched.
		List<PlayerInfo> infos = new ArrayList<>(conn.m_105142_());
		// Names are lowercased before comparing, so "alex" and "Bob" sort alphabetically rather
		// than by letter case.
		infos.sort(Comparator.comparing(i -> i.m_105312_().getName().toLowerCase()));
		list.setPlayers(infos);
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		recalc();
		UITheme.drawBackdrop(g, f_96543_, f_96544_);
		UITheme.drawPanel(g, leftPos, topPos, panelW, panelH);
		g.m_280653_(f_96547_, f_96539_, leftPos + (panelW / 2), topPos + 12, 0xFFFFFF);
		g.m_280614_(f_96547_, Component.m_237113_("Clique em um jogador para teleportar."), leftPos + 14, topPos + 22, 0xCFCFCF, false);
		// Widgets are drawn after the panel, so the list and button appear on top of it.
		super.m_88315_(g, mouseX, mouseY, partialTick);
	}

	/**
	 * The scrollbar sits 6px inside the list's right edge, and rows are 10px narrower than the
	 * list.
	 */
	private final class PlayerList extends ObjectSelectionList<PlayerEntry> {
		PlayerList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
			super(mc, width, height, top, bottom, itemHeight);
		}

		/**
		 * Existing entries are cleared first, so repeated calls replace the rows instead of
		 * appending duplicates.
		 */
		public void setPlayers(List<PlayerInfo> infos) {
			this.m_93516_();
			for (PlayerInfo info : infos) {
				this.m_7085_(new PlayerEntry(info.m_105312_().getId(), info.m_105312_().getName()));
			}
		}

		@Override
		protected int m_5756_() {
			return this.m_5747_() + this.getWidth() - 6;
		}

		@Override
		public int m_5759_() {
			return this.getWidth() - 10;
		}
	}

	// A player row; left click asks the server to teleport to that player
	private final class PlayerEntry extends ObjectSelectionList.Entry<PlayerEntry> {
		private final UUID uuid;
		private final String name;

		/**
		 * Each entry keeps only the UUID and name copied when the list was built.
		 */
		PlayerEntry(UUID uuid, String name) {
			this.uuid = uuid;
			this.name = name;
		}

		@Override
		public Component m_142172_() {
			return Component.m_237113_(name);
		}

		@Override
		public boolean m_6375_(double mouseX, double mouseY, int button) {
			// Only the left button (0) sends the request and consumes the click. Other buttons
			// return false so the list can handle them.
			if (button == 0) {
				PlayerMenuNetwork.sendToServer(new TpToPlayerMessage(uuid));
				return true;
			}
			return false;
		}

		@Override
		public void m_6311_(GuiGraphics g, int index, int y, int x, int w, int h, int mouseX, int mouseY, boolean hovered, float partialTick) {
			// The dark base tint is always drawn. The hover tint is stacked on top, and the zero
			// value means no overlay, so that draw is skipped.
			int base = 0x1E000000;
			int over = hovered ? 0x2A44A7FF : 0x00000000;
			g.m_280509_(x, y, x + w, y + h, base);
			if (over != 0) g.m_280509_(x, y, x + w, y + h, over);
			g.m_280480_(new ItemStack(Items.f_42680_), x + 6, y + 5);

			g.m_280614_(f_96547_, Component.m_237113_(name), x + 28, y + 10, 0xFFFFFF, false);
		}
	}
}
