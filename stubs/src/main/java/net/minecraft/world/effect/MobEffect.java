// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a kind of status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final String id;

    public MobEffect(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
