// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): posted before a living entity takes damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class LivingHurtEvent extends Event {
    private final LivingEntity entity;
    private final float amount;

    /**
     * The amount is fixed here; Forge lets listeners change it.
     */
    public LivingHurtEvent(LivingEntity entity, float amount) {
        this.entity = entity;
        this.amount = amount;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public float getAmount() {
        return amount;
    }
}
