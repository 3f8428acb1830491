// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): an entity with health and effects.
package net.minecraft.world.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private float health = 20f;
    protected final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

    protected LivingEntity(Level level) { super(level); }

    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0f, Math.min(m_21233_(), value)); }
    public float m_21233_() { return 20f; }

    /**
     * Replaces any effect of the same kind outright; the game instead merges it into the existing
     * instance, keeping the stronger or longer one, and can refuse the effect and return false.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public Map<MobEffect, MobEffectInstance> effects() { return effects; }

    /** Damage goes through LivingHurtEvent, and a fall to 0 health through LivingDeathEvent. */
    public boolean hurt(float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return false;
        m_21153_(health - hurt.getAmount());
        if (health <= 0f && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this))) die();
        return true;
    }

    protected void die() {}

    /** One tick of effects and burning. */
    public void baseTick() {
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) if (!it.next().tick()) it.remove();
        if (fireTicks > 0) fireTicks--;
    }
}
