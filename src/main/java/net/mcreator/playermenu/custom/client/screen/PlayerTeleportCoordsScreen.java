/*
 * Lets the player type X, Y and Z, pick a target dimension and send a TpCoordsMessage to the
 * server. Setup fills the boxes with the player's current coordinates and, if no dimension is
 * chosen yet, the current dimension id. The dimension buttons only overwrite dimId, which render
 * shows as text, and Voltar switches back to the screen passed in.
 */
package net.mcreator.playermenu.custom.client.screen;

import net.mcreator.playermenu.custom.client.UITheme;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.TpCoordsMessage;
import net.mcreator.playermenu.custom.network.message.TpDimSpawnMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class PlayerTeleportCoordsScreen extends Screen {

    /**
     * Screen that the Voltar button reopens.
     */
    private final Screen parent;

    private EditBox xBox, yBox, zBox;
    /**
     * Dimension id sent with the teleport; it stays empty until setup or a button fills it, and
     * send does nothing while it is empty.
     */
    private String dimId = "";

    private int panelW, panelH, leftPos, topPos;

    public PlayerTeleportCoordsScreen(Screen parent) {
        super(Component.m_237113_("Teleportar por Coordenadas"));
        this.parent = parent;
    }

    @Override public boolean m_7043_() { return false; }

    private void recalc() {
        panelW = Math.min(420, this.f_96543_ - 40);
        panelH = Math.min(260, this.f_96544_ - 40);
        leftPos = (this.f_96543_ - panelW) / 2;
        topPos = (this.f_96544_ - panelH) / 2;
    }

    @Override
    protected void m_7856_() {
        recalc();

        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        // Filled only when empty, so a dimension picked before setup runs again is kept.
        if (dimId.isEmpty() && p != null) {
            dimId = p.m_9236_().m_46472_().m_135782_().toString();
        }

        int x = leftPos + 16;
        int y = topPos + 40;

        xBox = new EditBox(this.f_96547_, x, y, 120, 20, Component.m_237113_("X"));
        yBox = new EditBox(this.f_96547_, x + 130, y, 120, 20, Component.m_237113_("Y"));
        zBox = new EditBox(this.f_96547_, x + 260, y, 120, 20, Component.m_237113_("Z"));

        if (p != null) {
            // The cast to int truncates toward zero, so -3.7 shows as -3.
            xBox.m_94144_(Integer.toString((int) p.m_20185_()));
            yBox.m_94144_(Integer.toString((int) p.m_20186_()));
            zBox.m_94144_(Integer.toString((int) p.m_20189_()));
        }

        this.m_142416_(xBox);
        this.m_142416_(yBox);
        this.m_142416_(zBox);

        y += 30;

        this.m_142416_(Button.m_253074_(Component.m_237113_("Dim: Atual"), b -> {
            LocalPlayer pl = Minecraft.m_91087_().f_91074_;
            if (pl != null) dimId = pl.m_9236_().m_46472_().m_135782_().toString();
        }).m_252987_(x, y, 120, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Dim: Overworld"), b -> {
            dimId = TpDimSpawnMessage.DIM_OVERWORLD;
        }).m_252987_(x + 130, y, 120, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Dim: Nether"), b -> {
            dimId = TpDimSpawnMessage.DIM_NETHER;
        }).m_252987_(x + 260, y, 120, 20).m_253136_());

        y += 30;

        this.m_142416_(Button.m_253074_(Component.m_237113_("Dim: The End"), b -> {
            dimId = TpDimSpawnMessage.DIM_END;
        }).m_252987_(x, y, 120, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Teleportar"), b -> {
            send();
        }).m_252987_(x + 130, y, 250, 20).m_253136_());

        y += 34;
        this.m_142416_(Button.m_253074_(Component.m_237113_("Voltar"), b -> {
            Minecraft.m_91087_().m_91152_(parent);
        }).m_252987_(x, y, panelW - 32, 20).m_253136_());
    }

    /**
     * Blank or unparsable text yields 0.0 for that axis; decimals such as 10.5 parse as given.
     */
    private double read(EditBox b) {
        try { return Double.parseDouble(b.m_94155_().trim()); }
        catch (Exception e) { return 0.0; }
    }

    /**
     * Reads all three axes, then sends nothing if dimId is empty.
     */
    private void send() {
        double x = read(xBox);
        double y = read(yBox);
        double z = read(zBox);
        if (dimId.isEmpty()) return;
        PlayerMenuNetwork.sendToServer(new TpCoordsMessage(dimId, x, y, z));
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        recalc();

        UITheme.drawBackdrop(g, this.f_96543_, this.f_96544_);
        UITheme.drawPanel(g, leftPos, topPos, panelW, panelH);
        // Título interno
        g.m_280653_(this.f_96547_, this.f_96539_, leftPos + panelW / 2, topPos + 12, 0xFFFFFF);
        g.m_280614_(this.f_96547_, Component.m_237113_("Dimensão atual: " + dimId), leftPos + 16, topPos + 26, 0xCFCFCF, false);

        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
}
