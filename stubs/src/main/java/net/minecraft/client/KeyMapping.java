// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a named key binding that counts presses.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int keyCode;
    private final String category;
    private int pendingClicks;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public int keyCode() {
        return keyCode;
    }

    // One more press waiting to be consumed.
    public void click() {
        pendingClicks++;
    }

    // Takes one pending press; true if there was one.
    public boolean consumeClick() {
        if (pendingClicks == 0) {
            return false;
        }
        pendingClicks--;
        return true;
    }

    @Override
    public String toString() {
        return name + " (" + category + ", key " + keyCode + ")";
    }
}
