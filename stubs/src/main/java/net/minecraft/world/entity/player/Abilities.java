// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a player's flight abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35936_;
    public boolean f_35935_;

    public void copyFrom(Abilities o) {
        f_35936_ = o.f_35936_;
        f_35935_ = o.f_35935_;
    }
}
