/*
 * Gathers the items shown across the creative tabs into one list without duplicates.
 * ensureTabsBuilt finds the static method tryRebuildTabContents by reflection and tries to invoke
 * it once. getAllDisplayItemsInCreativeOrder then walks the registered tabs in registry order and
 * skips tabs whose key path is "search" or "hotbar". It collects each tab's single-count copies
 * through getItemsForTab and keeps the first stack for each item id and tag text.
 */
package net.mcreator.playermenu.custom.client.data;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

public final class CreativeCatalogContent {
    /**
     * Set after the first attempt whether or not the rebuild ran, so a failed or skipped rebuild
     * is never retried.
     */
    private static boolean built = false;

    private CreativeCatalogContent() {}

    // Triggers a rebuild of the creative tab contents through reflection, once.
    public static void ensureTabsBuilt() {
        if (built) return;
        try {
            Method m = null;
            for (Method mm : CreativeModeTabs.class.getDeclaredMethods()) {
                if (mm.getName().equals("tryRebuildTabContents")) {
                    Class<?>[] p = mm.getParameterTypes();
                    // The match requires three parameters, the first two being the flag set and a
                    // boolean. The third type is not checked and receives the lookup object.
                    if (p.length == 3 && p[0] == FeatureFlagSet.class && p[1] == boolean.class) {
                        m = mm;
                        break;
                    }
                }
            }
            if (m != null) {
                m.setAccessible(true);
                Minecraft mc = Minecraft.m_91087_();
                FeatureFlagSet flags = mc.f_91073_ != null ? mc.f_91073_.m_246046_() : FeatureFlagSet.m_246902_();
                boolean perms = true;
                // The flags and the lookup both come from mc.f_91073_ when it is non-null, and
                // from fallbacks otherwise. With a null lookup the invoke is skipped, but built is
                // still set.
                Object lookup = mc.f_91073_ != null
                        ? mc.f_91073_.m_9598_()
                        : (mc.m_91403_() != null ? mc.m_91403_().m_105152_() : null);
                if (lookup != null) {
                    m.invoke(null, flags, perms, lookup);
                }
            }
        } catch (Throwable ignored) {}
        built = true;
    }

    public static List<CreativeModeTab> getAllCreativeTabs() {
        List<CreativeModeTab> tabs = new ArrayList<>();
        for (CreativeModeTab t : BuiltInRegistries.f_279662_) tabs.add(t);
        return tabs;
    }

    public static ResourceLocation getTabKey(CreativeModeTab tab) {
        return BuiltInRegistries.f_279662_.m_7981_(tab);
    }

    public static List<ItemStack> getItemsForTab(CreativeModeTab tab) {
        List<ItemStack> out = new ArrayList<>();
        try {
            for (ItemStack s : tab.m_260957_()) {
                // Null entries and entries flagged by m_41619_ are skipped. The rest are added as
                // new stacks from m_41777_ with m_41764_(1) applied, not as the tab's own entries.
                if (s == null || s.m_41619_()) continue;
                ItemStack c = s.m_41777_();
                c.m_41764_(1);
                out.add(c);
            }
        } catch (Throwable ignored) {}
        return out;
    }

    public static List<ItemStack> getAllDisplayItemsInCreativeOrder() {
        ensureTabsBuilt();
        List<CreativeModeTab> tabs = getAllCreativeTabs();
        LinkedHashMap<String, ItemStack> seen = new LinkedHashMap<>();
        for (CreativeModeTab tab : tabs) {
            ResourceLocation key = getTabKey(tab);
            // A tab with no registry key is never skipped.
            if (key != null) {
                String p = key.m_135815_();
                if ("search".equals(p) || "hotbar".equals(p)) continue;
            }
            for (ItemStack s : getItemsForTab(tab)) {
                String id = String.valueOf(BuiltInRegistries.f_257033_.m_7981_(s.m_41720_()));
                String tag = s.m_41783_() == null ? "" : s.m_41783_().toString();
                // The key joins the registry id and the tag text, with "" for no tag. The same
                // item with and without a tag yields two entries, "id|" and "id|{...}".
                // putIfAbsent keeps the copy from the earliest tab, and the LinkedHashMap
                // preserves that first-seen order.
                String k = id + "|" + tag;
                seen.putIfAbsent(k, s);
            }
        }
        return new ArrayList<>(seen.values());
    }
}
