// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the status effects the mod uses.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19606_ = new MobEffect("minecraft:resistance");
    public static final MobEffect f_19591_ = new MobEffect("minecraft:slow_falling");

    private MobEffects() {}
}
