// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): an enchantment with its level range.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final int minLevel;
    private final int maxLevel;

    public Enchantment(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    public int m_44702_() { return minLevel; }

    public int m_6586_() { return maxLevel; }

    public String m_44704_() {
        ResourceLocation id = BuiltInRegistries.f_256876_.m_7981_(this);
        return id == null ? "enchantment.unregistered" : "enchantment." + id.m_135827_() + "." + id.m_135815_();
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.f_256876_.m_7981_(this)); }
}
