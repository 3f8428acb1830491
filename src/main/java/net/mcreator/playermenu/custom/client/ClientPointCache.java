/*
 * Client-side snapshot of twelve numbered slots. Each call to apply rebuilds it completely from a
 * tag, and callers then query it by slot number through has and name.
 */
package net.mcreator.playermenu.custom.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientPointCache {
    private static final Map<Integer, String> NAMES = new HashMap<>();
    private static final Set<Integer> HAS = new HashSet<>();

    public static void apply(CompoundTag tag) {
        // Both collections are emptied first. A null tag therefore leaves every slot absent, and
        // slots missing from a newer tag disappear.
        NAMES.clear();
        HAS.clear();
        if (tag == null) return;
        for (int s = 1; s <= 12; s++) {
            CompoundTag t = tag.m_128469_("p" + s);
            if (t.m_128471_("has")) {
                HAS.add(s);
                String name = t.m_128461_("name");
                // A null or blank name falls back to the slot number. For example, slot 3 gets
                // "Ponto 3".
                if (name == null || name.isEmpty()) name = "Ponto " + s;
                NAMES.put(s, name);
            }
        }
    }

    public static boolean has(int slot) { return HAS.contains(slot); }
    /**
     * Returns null for any slot that apply did not mark as present.
     */
    public static String name(int slot) { return NAMES.get(slot); }

    private ClientPointCache() {}
}
