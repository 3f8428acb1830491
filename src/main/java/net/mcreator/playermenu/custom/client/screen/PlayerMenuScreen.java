/*
 * Builds a centered panel with a horizontally scrollable row of tabs, a list of clickable actions
 * for the selected tab, and a close button. Setup computes the panel geometry, gets the tab
 * definitions from PlayerMenuTabsData, fills the action list and asks the server for the godmode
 * state. Each tick then compares the client flight flag and the ClientGodmodeCache values with the
 * last ones seen, and rewrites the matching action labels when they differ. Rendering records each
 * tab's rectangle in tabRects, and the click handler reads those rectangles, so clicks hit what
 * the last frame drew.
 */
package net.mcreator.playermenu.custom.client.screen;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.playermenu.custom.client.ClientGodmodeCache;
import net.mcreator.playermenu.custom.client.UITheme;
import net.mcreator.playermenu.custom.client.data.PlayerMenuTabsData;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.RequestGodmodeStateMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class PlayerMenuScreen extends Screen {

    /**
     * Panel size and top-left corner, recomputed from the screen size by recalc before setup and
     * again on every frame.
     */
    private int panelW;
    private int panelH;
    private int leftPos;
    private int topPos;

    private List<PlayerMenuTabsData.TabDef> tabs = new ArrayList<>();
    /**
     * Id of the shown tab; when no built tab has this id, setup picks the first tab and
     * getSelectedTab does the same at lookup.
     */
    private String selectedTabId = "itens";

    /**
     * Tab hit boxes as last drawn: renderTabs clears and refills them each frame, and the click
     * handler reads them.
     */
    private final List<TabRect> tabRects = new ArrayList<>();
    /**
     * Pixel offset subtracted from the start of the tab strip; it changes in steps of 60 and is
     * kept at 0 or above.
     */
    private int tabScrollX = 0;
    /**
     * Set by renderTabs when the tabs' total width minus the offset runs past the right inner
     * edge; the right arrow only scrolls while it is true.
     */
    private boolean canScrollRight = false;

    private ActionList actionList;
    private Button btnClose;

    // FLY: atualiza o texto do botão se o estado mudar com o GUI aberto
    private boolean lastFlyState = false;
    /**
     * Setup clears this right after its own sync, so the tick loop only relabels the flight entry
     * when the flag changes.
     */
    private boolean firstFlySync = true;

    // GOD: atualiza o texto do botão se o estado mudar com o GUI aberto
    private boolean lastGodState = false;
    /**
     * Whether the cache held a server value at the last check; while false the label shows "...".
     */
    private boolean lastGodKnown = false;
    /**
     * Left true by setup, so the first tick always rewrites the godmode label even if nothing
     * changed.
     */
    private boolean firstGodSync = true;

    public PlayerMenuScreen() {
        super(Component.m_237113_("Menu do Jogador"));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    protected void m_7856_() {
        // recalc has to run first, because the list and close button positions come from leftPos,
        // topPos, panelW and panelH.
        recalc();

        tabs = PlayerMenuTabsData.build(this);
        if (tabs.isEmpty()) {
            tabs = new ArrayList<>();
        }
        // Keeps the previous selection when setup runs again and that tab still exists; otherwise
        // picks the first tab, or "itens" if there are none.
        if (tabs.stream().noneMatch(t -> t.id.equals(selectedTabId))) {
            selectedTabId = tabs.isEmpty() ? "itens" : tabs.get(0).id;
        }

        // The list sits 14 px inside each side and runs from 64 px below the panel top to 40 px
        // above its bottom; with a 270-high panel that is 166 px, six full 24-px rows.
        int listX = leftPos + 14;
        int listY = topPos + 64;
        int listW = panelW - 28;
        int listH = panelH - 64 - 40;

        // Rows are 24 px high; the render method draws the list explicitly after the tabs.
        actionList = new ActionList(f_96541_, listW, listH, listY, listY + listH, 24);
        actionList.m_93507_(listX);
        actionList.m_93488_(false);
        actionList.m_93496_(false);
        actionList.m_93471_(true);
        this.m_7787_(actionList);

        // Has to follow the list creation, since rebuildActionList writes into actionList.
        rebuildActionList();

        // Spans the panel width 28 px above its bottom edge; it is added to the screen only at the
        // end of setup.
        btnClose = Button.m_253074_(Component.m_237113_("Fechar"), b -> m_7379_())
                .m_252987_(leftPos + 14, topPos + panelH - 28, panelW - 28, 20)
                .m_253136_();

        // Sync inicial do estado de voo
        lastFlyState = canFlyClient();
        firstFlySync = false;

        // Atualiza o label do botão Fly agora
        updateFlightActionLabel(lastFlyState);

        // GOD: pede o estado atual para o servidor
        PlayerMenuNetwork.sendToServer(new RequestGodmodeStateMessage());
        // Until the server replies, the cache may still report unknown or an older value; the tick
        // loop picks up the reply, and firstGodSync forces one refresh on the first tick.
        lastGodKnown = ClientGodmodeCache.isKnown();
        lastGodState = ClientGodmodeCache.isEnabled();
        firstGodSync = true;
        updateGodmodeActionLabel(lastGodState, lastGodKnown);

        this.m_142416_(btnClose);
    }

    /**
     * Replaces the list entries with the selected tab's actions, or with none when there are no
     * tabs.
     */
    private void rebuildActionList() {
        PlayerMenuTabsData.TabDef tab = getSelectedTab();
        if (tab == null) {
            actionList.setActions(new ArrayList<>());
            return;
        }
        actionList.setActions(tab.actions);
        // The tab's actions keep the labels they were built with, so the last known states are
        // applied again to the new entries.
        updateFlightActionLabel(lastFlyState);
        updateGodmodeActionLabel(lastGodState, lastGodKnown);
    }

    /**
     * Returns the tab whose id equals selectedTabId, the first tab if none matches, or null when
     * tabs is empty.
     */
    private PlayerMenuTabsData.TabDef getSelectedTab() {
        for (PlayerMenuTabsData.TabDef t : tabs) {
            if (t.id.equals(selectedTabId)) return t;
        }
        return tabs.isEmpty() ? null : tabs.get(0);
    }

    /**
     * Caps the panel at 380x270, keeps at least a 20 px margin on each side of smaller screens,
     * then centers it; a 300-wide screen gives panelW 260 and leftPos 20.
     */
    private void recalc() {
        panelW = Math.min(380, this.f_96543_ - 40);
        panelH = Math.min(270, this.f_96544_ - 40);
        leftPos = (this.f_96543_ - panelW) / 2;
        topPos = (this.f_96544_ - panelH) / 2;
    }

    // ===== checagem de voo no client via player abilities =====
    private boolean canFlyClient() {
        // False while no local player is loaded; otherwise the abilities flag read from m_150110_.
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        return p != null && p.m_150110_().f_35936_;
    }

    /**
     * Builds one "Voar: ON/OFF" label and applies it to the first entry with each listed id, then
     * to the first entry whose text contains "Voar" and then "Voo", ignoring case. The new label
     * itself contains "Voar", so later text matches keep finding the same entry.
     */
    private void updateFlightActionLabel(boolean on) {
        // Guards against calls made before the list exists.
        if (actionList == null) return;

        Component label = Component.m_237113_("Voar: " + (on ? "ON" : "OFF"));

        // tenta por IDs conhecidos
        String[] ids = new String[]{"toggle_flight", "flight", "voar", "pm_toggle_flight", "pm_flight"};
        for (String id : ids) {
            actionList.updateLabelById(id, label);
        }

        // fallback: atualiza botão pelo texto que já existe (ex.: "Voar: OFF" ou similar)
        actionList.updateLabelByTextContains("Voar", label);
        actionList.updateLabelByTextContains("Voo", label);
    }

    // ===== checagem de godmode no client via cache sincronizado com o servidor =====
    private boolean godmodeClient() {
        return ClientGodmodeCache.isEnabled();
    }

    private boolean godmodeKnownClient() {
        return ClientGodmodeCache.isKnown();
    }

    /**
     * Shows "Godmode: ..." until the cache knows the state, then ON or OFF, using the same
     * id-then-text matching as the flight label.
     */
    private void updateGodmodeActionLabel(boolean on, boolean known) {
        if (actionList == null) return;

        Component label = Component.m_237113_("Godmode: " + (known ? (on ? "ON" : "OFF") : "..."));

        String[] ids = new String[]{"toggle_godmode", "godmode", "pm_godmode", "pm_toggle_godmode"};
        for (String id : ids) {
            actionList.updateLabelById(id, label);
        }

        // fallback: atualiza botão pelo texto já existente
        actionList.updateLabelByTextContains("Godmode", label);
    }

    @Override
    public void m_86600_() {
        super.m_86600_();

        // Se o estado de voo mudou, atualiza o label do botão imediatamente
        boolean now = canFlyClient();
        if (firstFlySync || now != lastFlyState) {
            lastFlyState = now;
            firstFlySync = false;
            updateFlightActionLabel(now);
        }

        // Se o estado de godmode mudou (chegou sync do servidor), atualiza o label imediatamente
        boolean known = godmodeKnownClient();
        boolean nowGod = godmodeClient();
        // A change in known alone, such as unknown to known with enabled still false, also
        // triggers an update, so "..." becomes "OFF".
        if (firstGodSync || known != lastGodKnown || nowGod != lastGodState) {
            lastGodKnown = known;
            lastGodState = nowGod;
            firstGodSync = false;
            updateGodmodeActionLabel(nowGod, known);
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        recalc();

        // Background
        UITheme.drawBackdrop(g, this.f_96543_, this.f_96544_);

        // Sombra + fundo premium + frame
        drawPanelShadow(g, leftPos, topPos, panelW, panelH);
        UITheme.drawPanel(g, leftPos, topPos, panelW, panelH);
        drawPremiumFrame(g, leftPos, topPos, panelW, panelH);

        // Título interno
        g.m_280653_(this.f_96547_, this.f_96539_, leftPos + panelW / 2, topPos + 10, 0xFFFFFF);

        // Two 1-px lines, light over dark, form an engraved separator under the title.
        int sepY = topPos + 26;
        g.m_280509_(leftPos + 16, sepY, leftPos + panelW - 16, sepY + 1, 0x33FFFFFF);
        g.m_280509_(leftPos + 16, sepY + 1, leftPos + panelW - 16, sepY + 2, 0x22000000);

        renderTabs(g, mouseX, mouseY);

        if (actionList != null) actionList.m_88315_(g, mouseX, mouseY, partialTick);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /**
     * Draws both arrows and every tab and refreshes tabRects; each tab moves x on by its width
     * plus a 6 px gap.
     */
    private void renderTabs(GuiGraphics g, int mouseX, int mouseY) {
        tabRects.clear();

        int y = topPos + 34;
        int h = 24;

        int clipX1 = leftPos + panelW - 14;

        int arrowW = 18;
        boolean canScrollLeft = tabScrollX > 0;

        int totalW = 0;
        for (PlayerMenuTabsData.TabDef t : tabs) totalW += tabWidth(t) + 6;
        // With leftPos 0, panelW 380 and three 70-px tabs, totalW is 228, and 14 + 228 = 242 is
        // not past 366, so right scrolling stays off.
        canScrollRight = (leftPos + 14 + totalW) - tabScrollX > clipX1;

        Rect leftArrow = new Rect(leftPos + 14, y, arrowW, h);
        Rect rightArrow = new Rect(leftPos + panelW - 14 - arrowW, y, arrowW, h);

        drawArrow(g, leftArrow, "<", canScrollLeft);
        drawArrow(g, rightArrow, ">", canScrollRight);

        int tabsX0 = leftArrow.x + leftArrow.w + 6;
        int tabsX1 = rightArrow.x - 6;

        // The strip between the arrows is passed here and released by the no-argument call after
        // the loop.
        g.m_280588_(tabsX0, y, tabsX1, y + h);

        int x = tabsX0 - tabScrollX;

        for (PlayerMenuTabsData.TabDef t : tabs) {
            int w = tabWidth(t);
            Rect r = new Rect(x, y, w, h);
            // Every entry stores the same arrow rects, and the click handler finds the arrows only
            // through these entries, so with no tabs no arrow click registers.
            tabRects.add(new TabRect(r, t.id, leftArrow, rightArrow));

            boolean selected = t.id.equals(selectedTabId);
            boolean hovered = r.contains(mouseX, mouseY);

            // Selected tabs get a translucent blue fill and others a faint dark one; hovering adds
            // a second blue layer on top.
            int base = selected ? 0x553A73C9 : 0x2A000000;
            int over = hovered ? 0x2244A7FF : 0x00000000;

            g.m_280509_(r.x, r.y, r.x + r.w, r.y + r.h, base);
            if (over != 0x00000000) g.m_280509_(r.x, r.y, r.x + r.w, r.y + r.h, over);

            g.m_280509_(r.x, r.y, r.x + r.w, r.y + 1, 0x22FFFFFF);
            g.m_280509_(r.x, r.y + r.h - 1, r.x + r.w, r.y + r.h, 0x22000000);

            ItemStack icon = t.icon;
            if (icon != null && !icon.m_41619_()) {
                g.m_280480_(icon, r.x + 6, r.y + 4);
            }
            int textX = r.x + 26;
            int textY = r.y + 8;
            g.m_280614_(this.f_96547_, t.title, textX, textY, 0xFFFFFF, false);

            x += w + 6;
        }

        g.m_280618_();
    }

    /**
     * Text width plus 26 px for the icon and padding and 10 px on the right, with a minimum of 70;
     * 30-px text gives 66, so 70 is used.
     */
    private int tabWidth(PlayerMenuTabsData.TabDef t) {
        int txt = this.f_96547_.m_92852_(t.title);
        return Math.max(70, 26 + txt + 10);
    }

    /**
     * Disabled arrows use a fainter fill and grey text; the glyph is centered horizontally, 8 px
     * down.
     */
    private void drawArrow(GuiGraphics g, Rect r, String txt, boolean enabled) {
        int bg = enabled ? 0x2A000000 : 0x14000000;
        int fg = enabled ? 0xFFFFFF : 0x777777;
        g.m_280509_(r.x, r.y, r.x + r.w, r.y + r.h, bg);
        g.m_280509_(r.x, r.y, r.x + r.w, r.y + 1, 0x22FFFFFF);
        g.m_280509_(r.x, r.y + r.h - 1, r.x + r.w, r.y + r.h, 0x22000000);
        g.m_280653_(this.f_96547_, Component.m_237113_(txt), r.x + r.w / 2, r.y + 8, fg);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (button == 0) {
            int mx = (int) mouseX;
            int my = (int) mouseY;

            for (TabRect tr : tabRects) {
                Rect leftArrow = tr.leftArrow;
                Rect rightArrow = tr.rightArrow;

                if (leftArrow != null && leftArrow.contains(mx, my)) {
                    // Each click scrolls 60 px, the left arrow never goes below 0, and the right arrow
                    // stops once the last tab is in view.
                    if (tabScrollX > 0) tabScrollX = Math.max(0, tabScrollX - 60);
                    return true;
                }
                if (rightArrow != null && rightArrow.contains(mx, my)) {
                    // canScrollRight is the value from the last render, not recomputed after this
                    // step.
                    if (canScrollRight) tabScrollX = tabScrollX + 60;
                    return true;
                }

                // Only the part of a tab inside the strip between the arrows is clickable.
                if (tr.rect.contains(mx, my) && mx >= leftArrow.x + leftArrow.w + 6 && mx < rightArrow.x - 6) {
                    // Clicking the tab that is already selected is consumed without rebuilding the
                    // list.
                    if (!tr.tabId.equals(selectedTabId)) {
                        selectedTabId = tr.tabId;
                        rebuildActionList();
                    }
                    return true;
                }
            }
        }
        // Other buttons, and clicks outside the tabs and arrows, fall through to the superclass
        // handler.
        return super.m_6375_(mouseX, mouseY, button);
    }

    // ===== elegância premium =====

    private static void drawPanelShadow(GuiGraphics g, int x, int y, int w, int h) {
        for (int i = 0; i < 10; i++) {
            int a = 0x18 - (i * 0x02);
            if (a < 0x04) a = 0x04;
            int col = (a << 24);
            g.m_280509_(x - 6 - i, y - 4 - i, x + w + 6 + i, y - 4 - i + 1, col);
            g.m_280509_(x - 6 - i, y + h + 4 + i - 1, x + w + 6 + i, y + h + 4 + i, col);
            g.m_280509_(x - 6 - i, y - 4 - i, x - 6 - i + 1, y + h + 4 + i, col);
            g.m_280509_(x + w + 6 + i - 1, y - 4 - i, x + w + 6 + i, y + h + 4 + i, col);
        }
    }

    /**
     * Draws a dark inner tint and a 1-px dark outline, then an inset bevel with light top and left
     * lines and dark bottom and right lines, and finally a 12-px band from translucent blue to
     * transparent under the top edge.
     */
    private static void drawPremiumFrame(GuiGraphics g, int x, int y, int w, int h) {
        g.m_280509_(x + 6, y + 6, x + w - 6, y + h - 6, 0x12000000);
        g.m_280509_(x, y, x + w, y + 1, 0xAA000000);
        g.m_280509_(x, y + h - 1, x + w, y + h, 0xAA000000);
        g.m_280509_(x, y, x + 1, y + h, 0xAA000000);
        g.m_280509_(x + w - 1, y, x + w, y + h, 0xAA000000);
        g.m_280509_(x + 2, y + 2, x + w - 2, y + 3, 0x33FFFFFF);
        g.m_280509_(x + 2, y + h - 3, x + w - 2, y + h - 2, 0x22000000);
        g.m_280509_(x + 2, y + 2, x + 3, y + h - 2, 0x33FFFFFF);
        g.m_280509_(x + w - 3, y + 2, x + w - 2, y + h - 2, 0x22000000);
        g.m_280024_(x + 6, y + 6, x + w - 6, y + 18, 0x2244A7FF, 0x00000000);
    }

    /**
     * Passes null to m_91152_ rather than a previous screen; the close button calls this.
     */
    public void m_7379_() {
        Minecraft.m_91087_().m_91152_(null);
    }

    /**
     * Rows are rebuilt as a whole by setActions and relabelled in place by giving an entry a def
     * from withLabel.
     */
    private static final class ActionList extends ObjectSelectionList<ActionEntry> {
        ActionList(Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
            super(mc, width, height, top, bottom, itemHeight);
        }

        /**
         * Calls m_93516_ on the current entries, then adds one entry per definition in list order.
         */
        void setActions(List<PlayerMenuTabsData.ActionDef> defs) {
            this.m_93516_();
            for (PlayerMenuTabsData.ActionDef d : defs) this.m_7085_(new ActionEntry(d));
        }

        /**
         * Changes only the first entry whose id equals the given one; an id that is absent changes
         * nothing.
         */
        void updateLabelById(String id, Component newLabel) {
            for (ActionEntry e : this.m_6702_()) {
                if (e.def != null && e.def.id != null && e.def.id.equals(id)) {
                    e.def = e.def.withLabel(newLabel);
                    return;
                }
            }
        }

        /**
         * Case-insensitive substring match on the current label text; only the first match
         * changes, and a null or empty needle does nothing.
         */
        void updateLabelByTextContains(String contains, Component newLabel) {
            if (contains == null || contains.isEmpty()) return;
            String needle = contains.toLowerCase();

            for (ActionEntry e : this.m_6702_()) {
                if (e == null || e.def == null || e.def.label == null) continue;
                String s = e.def.label.getString();
                if (s == null) continue;
                if (s.toLowerCase().contains(needle)) {
                    e.def = e.def.withLabel(newLabel);
                    // atualiza só o primeiro match
                    return;
                }
            }
        }

        /**
         * Both values come from the list width: one is 6 px in from its right edge, the other is
         * 10 px narrower than the list.
         */
        @Override protected int m_5756_() { return this.m_5747_() + this.getWidth() - 6; }
        @Override public int m_5759_() { return this.getWidth() - 10; }
    }

    private static final class ActionEntry extends ObjectSelectionList.Entry<ActionEntry> {
        /**
         * Reassigned when a label changes; the tab keeps its own definitions.
         */
        private PlayerMenuTabsData.ActionDef def;

        ActionEntry(PlayerMenuTabsData.ActionDef def) { this.def = def; }

        @Override public Component m_142172_() { return def.label; }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            if (button == 0 && def.onClick != null) {
                def.onClick.run();
                return true;
            }
            return false;
        }

        @Override
        public void m_6311_(GuiGraphics g, int index, int y, int x, int w, int h, int mouseX, int mouseY, boolean hovered, float partialTick) {
            int base = 0x1E000000;
            int hover = 0x2A44A7FF;

            g.m_280509_(x, y, x + w, y + h, base);
            if (hovered) {
                g.m_280509_(x, y, x + w, y + h, hover);
                g.m_280509_(x, y, x + 2, y + h, 0x8844A7FF);
            } else {
                g.m_280509_(x, y, x + w, y + 1, 0x22FFFFFF);
                g.m_280509_(x, y + h - 1, x + w, y + h, 0x22000000);
            }

            if (def.icon != null && !def.icon.m_41619_()) {
                g.m_280480_(def.icon, x + 6, y + 4);
            }

            g.m_280614_(Minecraft.m_91087_().f_91062_, def.label, x + 28, y + 8, 0xFFFFFF, false);
        }
    }

    /**
     * Bounds are half-open, with x and y inclusive and x+w and y+h exclusive, so side-by-side
     * rects never share a pixel.
     */
    private static final class Rect {
        final int x, y, w, h;
        Rect(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; }
        boolean contains(int mx, int my) { return mx >= x && my >= y && mx < x + w && my < y + h; }
    }

    /**
     * Carries both arrow rects with every tab, so the click handler can find the arrows from any
     * entry.
     */
    private static final class TabRect {
        final Rect rect;
        final String tabId;
        final Rect leftArrow;
        final Rect rightArrow;
        TabRect(Rect rect, String tabId, Rect leftArrow, Rect rightArrow) {
            this.rect = rect; this.tabId = tabId; this.leftArrow = leftArrow; this.rightArrow = rightArrow;
        }
    }
}
