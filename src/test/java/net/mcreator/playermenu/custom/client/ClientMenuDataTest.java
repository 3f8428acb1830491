/*
 * Checks client-side menu data directly, without Play: the point cache fed by
 * PlayerTeleportUtil.buildPointsSync, the merge of extra tabs into the tab list, and the creative
 * catalog. Each test gets a new server, a player Dev at 0.5 64 0.5 and a client, since JUnit
 * creates a new instance for each test method.
 */
package net.mcreator.playermenu.custom.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.mcreator.playermenu.custom.client.data.CreativeCatalogContent;
import net.mcreator.playermenu.custom.client.data.PlayerMenuTabsData;
import net.mcreator.playermenu.custom.client.data.PlayerMenuTabsData.ActionDef;
import net.mcreator.playermenu.custom.client.data.PlayerMenuTabsData.TabDef;
import net.mcreator.playermenu.custom.client.tabs.PlayerMenuExtraTabs;
import net.mcreator.playermenu.custom.util.PlayerTeleportUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ClientMenuDataTest {
    final MinecraftServer server = new MinecraftServer();
    final ServerPlayer p = server.join("Dev", server.overworld(), 0.5, 64, 0.5);
    final Minecraft mc = new Minecraft(List.of());

    static List<String> ids(List<?> defs) {
        // Maps each TabDef or ActionDef to its id; any other element fails the cast.
        return defs.stream().map(d -> d instanceof TabDef t ? t.id : ((ActionDef) d).id).toList();
    }

    @Test
    void pointCacheTakesSlots1To12AndDefaultsNames() {
        PlayerTeleportUtil.setPoint(p, 2, "Casa");
        PlayerTeleportUtil.setPoint(p, 3, "x");
        // Without the stored name, the sync falls back to "Ponto 3".
        p.getPersistentData().m_128473_("pm_p3_name");
        CompoundTag sync = PlayerTeleportUtil.buildPointsSync(p);
        assertEquals("Ponto 3", sync.m_128469_("p3").m_128461_("name"));
        ClientPointCache.apply(sync);
        assertEquals("Casa", ClientPointCache.name(2));
        assertTrue(ClientPointCache.has(3) && !ClientPointCache.has(1) && ClientPointCache.name(1) == null);
        CompoundTag t = new CompoundTag();
        // Slots 0 and 13 lie outside 1 to 12 and are dropped; slot 4 has no name and gets "Ponto
        // 4".
        for (int s : new int[] {0, 4, 13}) {
            CompoundTag e = new CompoundTag();
            e.m_128379_("has", true);
            t.m_128365_("p" + s, e);
        }
        // Applying a new tag replaces the cache, so slot 2 from the first sync is gone; applying
        // null empties it.
        ClientPointCache.apply(t);
        assertEquals("Ponto 4", ClientPointCache.name(4));
        assertFalse(ClientPointCache.has(0) || ClientPointCache.has(13) || ClientPointCache.has(2));
        ClientPointCache.apply(null);
        assertFalse(ClientPointCache.has(4));
    }

    @Test
    void extraTabsMergeIntoTheTeleportTabById() {
        List<TabDef> tabs = PlayerMenuTabsData.build(null);
        List<String> tp = List.of("tp_spawn", "tp_respawn", "set_home", "tp_home", "tp_back", "tp_points", "tp_coords",
                "tp_death", "tp_player", "rtp_200", "rtp_1000", "rtp_5000", "dim_overworld", "dim_nether", "dim_end");
        assertEquals(List.of("itens", "movimento", "utilidades", "teleporte", "tempos"), ids(tabs));
        assertEquals(tp, ids(tabs.get(3).actions));
        // Registering into the default list adds no tab and no action, because every teleport id
        // is already there.
        PlayerMenuExtraTabs.register(tabs, null);
        assertEquals(5, tabs.size());
        assertEquals(tp, ids(tabs.get(3).actions));
        ActionDef mine = ActionDef.action("tp_death", Component.m_237113_("Mine"), ItemStack.f_41583_, () -> {});
        List<TabDef> own = new ArrayList<>();
        own.add(new TabDef("teleporte", Component.m_237113_("T"), ItemStack.f_41583_, new ArrayList<>(List.of(mine))));
        // The own teleport tab already holds tp_death, so register keeps that same object first
        // and adds the other ids from tp_points to dim_end but none of the first five. The ids are
        // compared sorted, so their order does not matter.
        PlayerMenuExtraTabs.register(own, null);
        assertEquals(1, own.size());
        assertSame(mine, own.get(0).actions.get(0));
        assertEquals(tp.subList(5, 15).stream().sorted().toList(), ids(own.get(0).actions).stream().sorted().toList());
    }

    @Test
    void catalogSkipsSearchAndHotbarAndDedupsByItemAndTag() {
        mc.join(server, p);
        List<String> ids = CreativeCatalogContent.getAllDisplayItemsInCreativeOrder().stream().map(ItemStack::toString).toList();
        // Equal set and list sizes mean no two entries print alike, while seven enchanted books
        // with different tags all remain.
        assertEquals(new HashSet<>(ids).size(), ids.size(), ids.toString());
        assertEquals(7, ids.stream().filter(s -> s.contains("enchanted_book{")).count());
        assertTrue(ids.contains("1 minecraft:book") && !ids.contains("1 minecraft:stick"), ids.toString());
    }
}
