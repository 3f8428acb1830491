// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a count of an item with an optional tag.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    // The shared empty stack; its item (air) is looked up on use, and it ignores changes.
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private static final String DAMAGE = "Damage";

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item == null ? Items.AIR : item; }

    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        c.tag = tag == null ? null : tag.copy();
        return c;
    }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { if (this != f_41583_) this.count = count; }

    public void grow(int n) { m_41764_(count + n); }

    public void m_41774_(int n) { m_41764_(count - n); }

    public int m_41741_() { return m_41720_().getMaxStackSize(); }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    /**
     * The game also treats a stack with an Unbreakable tag as not damageable.
     */
    public boolean m_41763_() { return !m_41619_() && item.getMaxDamage() > 0; }

    // Damage lives in the tag (so it crosses the network); 0 removes it, and an emptied tag goes away.
    public void m_41721_(int damage) {
        if (this == f_41583_) return;
        if (damage > 0) {
            getOrCreateTag().putInt(DAMAGE, damage);
        } else if (tag != null) {
            tag.m_128473_(DAMAGE);
            if (tag.size() == 0) tag = null;
        }
    }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (this == f_41583_) return new CompoundTag();
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void setTag(CompoundTag tag) { if (this != f_41583_) this.tag = tag; }

    public Component m_41786_() { return Component.m_237115_(m_41720_().getDescriptionId()); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + BuiltInRegistries.f_257033_.m_7981_(m_41720_()) + (tag == null ? "" : tag.toString());
    }
}
