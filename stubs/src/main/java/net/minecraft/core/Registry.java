// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): an id <-> value registry in registration order.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keyOf = new IdentityHashMap<>();

    public <V extends T> V register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) throw new IllegalStateException("Duplicate registry key " + key);
        if (keyOf.containsKey(value)) throw new IllegalStateException("Value registered twice: " + key);
        byKey.put(key, value);
        keyOf.put(value, key);
        return value;
    }

    /**
     * An unknown key gives null here, while the game's item and block registries give their
     * default entry, air.
     */
    public T get(ResourceLocation key) { return byKey.get(key); }

    public ResourceLocation m_7981_(T value) { return keyOf.get(value); }

    public Optional<T> m_6612_(ResourceLocation key) { return Optional.ofNullable(byKey.get(key)); }

    @Override
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byKey.values()).iterator(); }
}
