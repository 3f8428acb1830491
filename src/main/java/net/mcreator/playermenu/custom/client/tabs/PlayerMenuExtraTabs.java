/*
 * Adds teleport entries to a client menu's tab list. register finds the tab with id "teleporte",
 * or creates and appends it, then appends ten actions to its action list, skipping any whose id is
 * already there, so a second call on the same list adds nothing. Four actions open client screens
 * built with the parent screen passed in. The other six only send a message to the server through
 * PlayerMenuNetwork, which is left to carry out the teleport.
 */
package net.mcreator.playermenu.custom.client.tabs;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.playermenu.custom.client.data.PlayerMenuTabsData;
import net.mcreator.playermenu.custom.client.screen.PlayerTeleportCoordsScreen;
import net.mcreator.playermenu.custom.client.screen.PlayerTeleportPlayerScreen;
import net.mcreator.playermenu.custom.client.screen.PlayerTeleportPointsScreen;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.TpDeathMessage;
import net.mcreator.playermenu.custom.network.message.TpDimSpawnMessage;
import net.mcreator.playermenu.custom.network.message.TpRandomMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class PlayerMenuExtraTabs {
  private PlayerMenuExtraTabs() {
  }

  /**
   * Mutates out in place. The screen-opening lambdas capture parent, and later calls skip existing
   * ids, so each screen action keeps the parent from the call that first added it.
   */
  public static void register(List<PlayerMenuTabsData.TabDef> out, Screen parent) {
    PlayerMenuTabsData.TabDef tp = findTab(out, "teleporte");
    if (tp == null) {
      // A new tab starts with an empty mutable ArrayList so the addIfMissing calls below can
      // append to it.
      tp = new PlayerMenuTabsData.TabDef("teleporte", Component.m_237113_("Teleporte"),
          new ItemStack(Items.f_42584_), new ArrayList<>());
      out.add(tp);
    }

    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("tp_points", Component.m_237113_("Pontos (1/2/3)"),
            new ItemStack(Items.f_42790_),
            () -> Minecraft.m_91087_().m_91152_(new PlayerTeleportPointsScreen(parent))));

    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("tp_coords", Component.m_237113_("Teleportar por Coordenadas"),
            new ItemStack(Items.f_42676_),
            () -> Minecraft.m_91087_().m_91152_(new PlayerTeleportCoordsScreen(parent))));

    // Needs no screen: the click sends a TpDeathMessage with no fields, and the destination is
    // chosen on the receiving side.
    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("tp_death", Component.m_237113_("Ir para Última Morte"),
            new ItemStack(Items.f_42678_),
            () -> PlayerMenuNetwork.sendToServer(new TpDeathMessage())));

    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("tp_player", Component.m_237113_("Teleportar para Jogador"),
            new ItemStack(Items.f_42680_),
            () -> Minecraft.m_91087_().m_91152_(new PlayerTeleportPlayerScreen(parent))));

    // RTP direto 200/1000/5000
    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("rtp_200", Component.m_237113_("RTP (200 blocos)"),
            new ItemStack(Items.f_42402_),
            () -> PlayerMenuNetwork.sendToServer(new TpRandomMessage(200))));

    // The three RTP actions differ only in id, label and the integer given to TpRandomMessage
    // (200, 1000, 5000); they share one icon.
    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("rtp_1000", Component.m_237113_("RTP (1000 blocos)"),
            new ItemStack(Items.f_42402_),
            () -> PlayerMenuNetwork.sendToServer(new TpRandomMessage(1000))));

    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("rtp_5000", Component.m_237113_("RTP (5000 blocos)"),
            new ItemStack(Items.f_42402_),
            () -> PlayerMenuNetwork.sendToServer(new TpRandomMessage(5000))));

    // Dimensões (spawn)
    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("dim_overworld", Component.m_237113_("Spawn do Overworld"),
            new ItemStack(Items.f_42276_),
            () -> PlayerMenuNetwork.sendToServer(new TpDimSpawnMessage(TpDimSpawnMessage.DIM_OVERWORLD))));

    // Each dimension action passes one of the TpDimSpawnMessage constants rather than a literal.
    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("dim_nether", Component.m_237113_("Spawn do Nether"),
            new ItemStack(Items.f_42048_),
            () -> PlayerMenuNetwork.sendToServer(new TpDimSpawnMessage(TpDimSpawnMessage.DIM_NETHER))));

    addIfMissing(tp.actions,
        PlayerMenuTabsData.ActionDef.action("dim_end", Component.m_237113_("Spawn do The End"),
            new ItemStack(Items.f_42102_),
            () -> PlayerMenuNetwork.sendToServer(new TpDimSpawnMessage(TpDimSpawnMessage.DIM_END))));
  }

  /**
   * Linear search that returns the first tab whose id equals the given id, or null when none
   * matches; null entries are skipped rather than dereferenced.
   */
  private static PlayerMenuTabsData.TabDef findTab(List<PlayerMenuTabsData.TabDef> tabs, String id) {
    for (PlayerMenuTabsData.TabDef t : tabs) {
      if (t != null && id.equals(t.id))
        return t;
    }
    return null;
  }

  /**
   * Duplicates are judged by id only: if a matching id exists, add is dropped even when its label,
   * icon or callback differ. Null entries and entries with a null id never count as a match.
   */
  private static void addIfMissing(List<PlayerMenuTabsData.ActionDef> actions, PlayerMenuTabsData.ActionDef add) {
    for (PlayerMenuTabsData.ActionDef a : actions) {
      if (a != null && a.id != null && a.id.equals(add.id))
        return;
    }
    actions.add(add);
  }
}
