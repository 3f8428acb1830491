// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the enchanted book (enchantments in "StoredEnchantments").
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public static final String STORED = "StoredEnchantments";

    public EnchantedBookItem() { super(1, 0); }

    // Adds the enchantment to the stack's stored ones; an existing higher level is kept.
    public static void m_41153_(ItemStack stack, EnchantmentInstance inst) {
        ResourceLocation id = BuiltInRegistries.f_256876_.m_7981_(inst.enchantment);
        if (id == null) return;
        CompoundTag tag = stack.getOrCreateTag();
        CompoundTag stored = tag.m_128469_(STORED);
        String key = id.toString();
        if (!stored.m_128441_(key) || stored.getInt(key) < inst.level) stored.putInt(key, inst.level);
        tag.m_128365_(STORED, stored);
    }
}
