/*
 * Client-side holder of the last applied godmode state; known stays false until the first apply
 * call, so callers can tell an unset value from OFF.
 */
package net.mcreator.playermenu.custom.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientGodmodeCache {
    
    private static boolean enabled = false;
    private static boolean known = false;
    
    public static void apply(boolean on) {
        enabled = on;
        known = true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isKnown() {
        return known;
    }
    
    private ClientGodmodeCache() {}
}
