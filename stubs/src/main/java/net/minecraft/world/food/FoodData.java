// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): hunger and saturation.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5f;

    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }
    public void m_38717_(float saturation) { this.saturation = saturation; }
    public int getFoodLevel() { return foodLevel; }
    public float getSaturationLevel() { return saturation; }
}
