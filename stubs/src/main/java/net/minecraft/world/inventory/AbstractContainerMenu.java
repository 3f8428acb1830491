// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): an open container view.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    private int broadcasts;

    /** Sends the slots to the client; here it only counts. */
    public void m_38946_() { broadcasts++; }
    public int broadcasts() { return broadcasts; }
}
