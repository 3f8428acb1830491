// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    // A Class registers its static @SubscribeEvent methods, any other object its instance ones.
    void register(Object target);

    // Calls every listener that accepts the event's type; returns whether the event ended canceled.
    boolean post(Event event);
}
