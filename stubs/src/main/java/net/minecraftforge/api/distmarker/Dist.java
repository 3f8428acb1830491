// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the physical side a process runs as.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
