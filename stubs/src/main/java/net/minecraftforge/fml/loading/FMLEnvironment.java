// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the side this process runs as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    // Not final: a test may run the game as a dedicated server.
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
