// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a player's 36 slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int selected = 0;

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    /** Merges into matching stacks, then empty slots; the stack keeps what did not fit. True when all fit. */
    public boolean m_36054_(ItemStack stack) {
        // The game tries the selected slot and the offhand first; this merges in slot order.
        for (ItemStack s : items) {
            if (stack.m_41619_()) break;
            if (!s.m_41619_() && ItemStack.isSameItemSameTags(s, stack)) {
                int move = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
                if (move > 0) {
                    s.grow(move);
                    stack.m_41774_(move);
                }
            }
        }
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                int move = Math.min(stack.m_41613_(), stack.m_41741_());
                items[i] = stack.m_41777_();
                items[i].m_41764_(move);
                stack.m_41774_(move);
            }
        }
        return stack.m_41619_();
    }

    /** Marks the slots changed; nothing here waits on it. */
    public void m_6596_() {}
}
