// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): an open container view.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    /** Sends the slots to the client; the stand-in client reads the server's player directly. */
    public void m_38946_() {}
}
