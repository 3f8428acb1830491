// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): reads/writes a stack's enchantments (tag: id -> level).
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private static final String ENCHANTMENTS = "Enchantments";

    private EnchantmentHelper() {}

    private static String tagKey(ItemStack stack) {
        return stack.m_41720_() instanceof EnchantedBookItem ? EnchantedBookItem.STORED : ENCHANTMENTS;
    }

    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return out;
        CompoundTag ench = tag.m_128469_(tagKey(stack));
        for (String key : ench.keys()) {
            ResourceLocation id = ResourceLocation.m_135820_(key);
            Enchantment e = id == null ? null : BuiltInRegistries.f_256876_.get(id);
            if (e != null) out.put(e, ench.getInt(key));
        }
        return out;
    }

    // Replaces the stack's enchantments with the map (levels below 1 are dropped; an empty map removes the entry).
    public static void m_44865_(Map<Enchantment, Integer> map, ItemStack stack) {
        CompoundTag ench = new CompoundTag();
        map.forEach((e, level) -> {
            ResourceLocation id = BuiltInRegistries.f_256876_.m_7981_(e);
            if (id != null && level != null && level > 0) ench.putInt(id.toString(), level);
        });
        String key = tagKey(stack);
        if (ench.size() > 0) stack.getOrCreateTag().m_128365_(key, ench);
        else if (stack.m_41783_() != null) stack.m_41783_().m_128473_(key);
    }
}
