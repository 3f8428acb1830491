/*
 * Builds the client's menu model: an ordered list of tabs, each holding labelled actions with item
 * icons. An action either switches the client to another screen built with parent, or sends a
 * message to the server through PlayerMenuNetwork. Five built-in tabs are added in a fixed order.
 * PlayerMenuExtraTabs.register then receives the same list and parent before it is returned. Two
 * actions keep a label supplier that reads client state, so a caller can refresh their text with
 * withLabel; the godmode text depends on ClientGodmodeCache.
 */
package net.mcreator.playermenu.custom.client.data;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.playermenu.custom.client.ClientGodmodeCache;
import net.mcreator.playermenu.custom.client.screen.PlayerCreativeCatalogScreen;
import net.mcreator.playermenu.custom.client.screen.PlayerEnchantHandScreen;
import net.mcreator.playermenu.custom.client.screen.PlayerXRayScreen;
import net.mcreator.playermenu.custom.client.tabs.PlayerMenuExtraTabs;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.BackTeleportMessage;
import net.mcreator.playermenu.custom.network.message.ClearEffectsMessage;
import net.mcreator.playermenu.custom.network.message.DeleteHeldItemMessage;
import net.mcreator.playermenu.custom.network.message.FeedPlayerMessage;
import net.mcreator.playermenu.custom.network.message.HealPlayerMessage;
import net.mcreator.playermenu.custom.network.message.RepairHandMessage;
import net.mcreator.playermenu.custom.network.message.SetHomeMessage;
import net.mcreator.playermenu.custom.network.message.SetTimeMessage;
import net.mcreator.playermenu.custom.network.message.TimeCycleMessage;
import net.mcreator.playermenu.custom.network.message.ToggleFlightMessage;
import net.mcreator.playermenu.custom.network.message.ToggleGodmodeMessage;
import net.mcreator.playermenu.custom.network.message.TpHomeMessage;
import net.mcreator.playermenu.custom.network.message.TpRespawnMessage;
import net.mcreator.playermenu.custom.network.message.TpSpawnMessage;
import net.mcreator.playermenu.custom.network.message.WeatherCycleMessage;
import net.mcreator.playermenu.custom.network.message.WeatherMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class PlayerMenuTabsData {
    
    /**
     * Description of one menu button with final fields. label holds the text shown, and for
     * dynamic actions it is the value read when the action was created.
     */
    public static final class ActionDef {

        /**
         * Key such as "heal" or "tp_home", kept separate from the display text.
         */
        public final String id;

        public final Component label;

        public final ItemStack icon;

        /**
         * In the tabs built here, this either opens a screen or sends a single server message.
         */
        public final Runnable onClick;

        /**
         * Null for actions made with action. When set, it can be called again to produce a fresh
         * label for withLabel.
         */
        public final Supplier<Component> dynamicLabel;

        private ActionDef(String id, Component label, ItemStack icon, Runnable onClick,
                Supplier<Component> dynamicLabel) {
            this.id = id;
            this.label = label;
            this.icon = icon;
            this.onClick = onClick;
            this.dynamicLabel = dynamicLabel;
        }

        public static ActionDef action(String id, Component label, ItemStack icon, Runnable onClick) {
            return new ActionDef(id, label, icon, onClick, null);
        }

        public static ActionDef actionDynamic(String id, Supplier<Component> labelSupplier,
                ItemStack icon, Runnable onClick) {
            // The supplier is called once here to seed label, so it must work while the menu is
            // being built. It is also kept for later refreshes.
            return new ActionDef(id, labelSupplier.get(), icon, onClick, labelSupplier);
        }

        /**
         * Returns a new instance rather than changing this one. id, icon, onClick and dynamicLabel
         * carry over unchanged.
         */
        public ActionDef withLabel(Component newLabel) {
            return new ActionDef(id, newLabel, icon, onClick, dynamicLabel);
        }
    }

    /**
     * One tab with its key, title, icon and actions in display order. The actions list is stored
     * as given, not copied.
     */
    public static final class TabDef {

        public final String id;

        public final Component title;

        public final ItemStack icon;

        public final List<ActionDef> actions;

        public TabDef(String id, Component title, ItemStack icon, List<ActionDef> actions) {
            this.id = id;
            this.title = title;
            this.icon = icon;
            this.actions = actions;
        }
    }
    
    /**
     * Each call builds a new list with new ActionDef objects. parent is captured by the
     * screen-opening lambdas so that each opened screen is constructed with a screen to return to.
     */
    public static List<TabDef> build(Screen parent) {
        List<TabDef> out = new ArrayList<>();
        {
            // In the Itens tab, the catalog and enchant entries switch screens on the client.
            // Repair and delete send messages to the server instead.
            List<ActionDef> actions = new ArrayList<>();
            actions.add(ActionDef.action("open_catalog",
                    Component.m_237113_("Catálogo de Itens"),
                    new ItemStack(Items.f_42009_),
                    () -> Minecraft.m_91087_().m_91152_(new PlayerCreativeCatalogScreen(parent))));
            actions.add(ActionDef.action("enchant_hand_screen",
                    Component.m_237113_("Encantar item na mão"),
                    new ItemStack(Items.f_42690_),
                    () -> Minecraft.m_91087_().m_91152_(new PlayerEnchantHandScreen(parent))));
            actions.add(ActionDef.action("repair_hand",
                    Component.m_237113_("Reparar item na mão"),
                    new ItemStack(Items.f_42146_),
                    () -> PlayerMenuNetwork.sendToServer(new RepairHandMessage())));
            actions.add(ActionDef.action("delete_held",
                    Component.m_237113_("Apagar item da mão"),
                    new ItemStack(Items.f_42448_),
                    () -> PlayerMenuNetwork.sendToServer(new DeleteHeldItemMessage())));
            out.add(new TabDef("itens", Component.m_237113_("Itens"),
                    new ItemStack(Items.f_42009_), actions));
        }
        {
            // In the Movimento tab, flight and godmode are toggles whose labels are read from
            // suppliers. Heal, feed and clear effects are single server requests with fixed
            // labels.
            List<ActionDef> actions = new ArrayList<>();
            actions.add(ActionDef.actionDynamic("toggle_flight",
                    PlayerMenuTabsData::flightLabel,
                    new ItemStack(Items.f_42463_),
                    () -> PlayerMenuNetwork.sendToServer(new ToggleFlightMessage())));
            actions.add(ActionDef.actionDynamic("toggle_godmode",
                    PlayerMenuTabsData::godmodeLabel,
                    new ItemStack(Items.f_42747_),
                    () -> PlayerMenuNetwork.sendToServer(new ToggleGodmodeMessage())));
            actions.add(ActionDef.action("heal",
                    Component.m_237113_("Curar (vida + fome)"),
                    new ItemStack(Items.f_42436_),
                    () -> PlayerMenuNetwork.sendToServer(new HealPlayerMessage())));
            actions.add(ActionDef.action("feed",
                    Component.m_237113_("Encher fome"),
                    new ItemStack(Items.f_42580_),
                    () -> PlayerMenuNetwork.sendToServer(new FeedPlayerMessage())));
            actions.add(ActionDef.action("clear_effects",
                    Component.m_237113_("Limpar efeitos"),
                    new ItemStack(Items.f_42455_),
                    () -> PlayerMenuNetwork.sendToServer(new ClearEffectsMessage())));
            out.add(new TabDef("movimento", Component.m_237113_("Movimento"),
                    new ItemStack(Items.f_42463_), actions));
        }
        {
            // In the code shown, the Utilidades tab holds only the X-Ray screen opener.
            List<ActionDef> actions = new ArrayList<>();
            actions.add(ActionDef.action("open_xray",
                    Component.m_237113_("X-Ray (minérios)"),
                    new ItemStack(Items.f_42010_),
                    () -> Minecraft.m_91087_().m_91152_(new PlayerXRayScreen(parent))));
            out.add(new TabDef("utilidades", Component.m_237113_("Utilidades"),
                    new ItemStack(Items.f_151059_), actions));
        }
        {
            // Each teleport action sends a message with no arguments. Home, spawn, respawn and
            // back positions are resolved by whatever handles these messages, since the client
            // sends no coordinates.
            List<ActionDef> actions = new ArrayList<>();
            actions.add(ActionDef.action("tp_spawn",
                    Component.m_237113_("Teleportar pro Spawn do Mundo"),
                    new ItemStack(Items.f_42522_),
                    () -> PlayerMenuNetwork.sendToServer(new TpSpawnMessage())));
            actions.add(ActionDef.action("tp_respawn",
                    Component.m_237113_("Teleportar pra Cama/Respawn"),
                    new ItemStack(Items.f_42570_),
                    () -> PlayerMenuNetwork.sendToServer(new TpRespawnMessage())));
            actions.add(ActionDef.action("set_home",
                    Component.m_237113_("Definir Casa (aqui)"),
                    new ItemStack(Items.f_42342_),
                    () -> PlayerMenuNetwork.sendToServer(new SetHomeMessage())));
            actions.add(ActionDef.action("tp_home",
                    Component.m_237113_("Ir para Casa"),
                    new ItemStack(Items.f_42584_),
                    () -> PlayerMenuNetwork.sendToServer(new TpHomeMessage())));
            actions.add(ActionDef.action("tp_back",
                    Component.m_237113_("Voltar (último local)"),
                    new ItemStack(Items.f_220211_),
                    () -> PlayerMenuNetwork.sendToServer(new BackTeleportMessage())));
            out.add(new TabDef("teleporte", Component.m_237113_("Teleporte"),
                    new ItemStack(Items.f_42584_), actions));
        }
        {
            // SetTimeMessage codes are not in label order: 0 is day, 2 is sunset and 1 is night.
            // WeatherMessage uses 1 for rain and 0 for clear.
            List<ActionDef> actions = new ArrayList<>();
            actions.add(ActionDef.action("time_day", Component.m_237113_("Dia"),
                    new ItemStack(Items.f_42206_),
                    () -> PlayerMenuNetwork.sendToServer(new SetTimeMessage(0))));
            actions.add(ActionDef.action("time_sunset", Component.m_237113_("Pôr do sol"),
                    new ItemStack(Items.f_42524_),
                    () -> PlayerMenuNetwork.sendToServer(new SetTimeMessage(2))));
            actions.add(ActionDef.action("time_night", Component.m_237113_("Noite"),
                    new ItemStack(Items.f_42545_),
                    () -> PlayerMenuNetwork.sendToServer(new SetTimeMessage(1))));
            actions.add(ActionDef.action("weather_rain", Component.m_237113_("Chuva"),
                    new ItemStack(Items.f_42447_),
                    () -> PlayerMenuNetwork.sendToServer(new WeatherMessage(1))));
            actions.add(ActionDef.action("weather_clear", Component.m_237113_("Limpar clima"),
                    new ItemStack(Items.f_42446_),
                    () -> PlayerMenuNetwork.sendToServer(new WeatherMessage(0))));
            // Both cycle messages take false for the freeze entry and true for the unfreeze entry,
            // for weather here and for time below.
            actions.add(ActionDef.action("weather_freeze",
                    Component.m_237113_("Congelar clima"),
                    new ItemStack(Items.f_41981_),
                    () -> PlayerMenuNetwork.sendToServer(new WeatherCycleMessage(false))));
            actions.add(ActionDef.action("weather_unfreeze",
                    Component.m_237113_("Descongelar clima"),
                    new ItemStack(Items.f_151055_),
                    () -> PlayerMenuNetwork.sendToServer(new WeatherCycleMessage(true))));
            actions.add(ActionDef.action("time_freeze",
                    Component.m_237113_("Congelar tempo"),
                    new ItemStack(Items.f_42363_),
                    () -> PlayerMenuNetwork.sendToServer(new TimeCycleMessage(false))));
            actions.add(ActionDef.action("time_unfreeze",
                    Component.m_237113_("Descongelar tempo"),
                    new ItemStack(Items.f_42201_),
                    () -> PlayerMenuNetwork.sendToServer(new TimeCycleMessage(true))));
            out.add(new TabDef("tempos", Component.m_237113_("Tempos"),
                    new ItemStack(Items.f_42524_), actions));
        }
        // Called only after all five built-in tabs are in out, with the same parent the built-in
        // screen actions use.
        PlayerMenuExtraTabs.register(out, parent);
        return out;
    }
    
    /**
     * Reads ON when a local player exists and any of three checks on it holds. With no local
     * player it reads OFF. The text reflects the moment of the call, so it goes stale unless
     * refreshed.
     */
    public static Component flightLabel() {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        boolean on = p != null && (p.m_150110_().f_35936_ || p.m_7500_() || p.m_5833_());
        return Component.m_237113_("Voar: " + (on ? "ON" : "OFF"));
    }

    /**
     * Shows "..." until ClientGodmodeCache.apply has run once, so an unknown state is never shown
     * as OFF.
     */
    public static Component godmodeLabel() {
        if (!ClientGodmodeCache.isKnown()) {
            return Component.m_237113_("Godmode: ...");
        }
        return Component.m_237113_("Godmode: "
                + (ClientGodmodeCache.isEnabled() ? "ON" : "OFF"));
    }

    private PlayerMenuTabsData() {
    }
}
