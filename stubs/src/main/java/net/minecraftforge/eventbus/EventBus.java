// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the event bus, dispatching by event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object instance, Method method, Class<?> eventType) {
    }

    private final List<Object> targets = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public synchronized void register(Object target) {
        if (target == null) {
            throw new NullPointerException("target");
        }
        for (Object t : targets) {
            if (t == target) {
                return; // already registered
            }
        }
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        List<Listener> found = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            Method[] methods = c.getDeclaredMethods();
            // declared order is unspecified: sort so dispatch order is stable
            Arrays.sort(methods, Comparator.comparing(Method::toString));
            for (Method m : methods) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + m
                            + " must take exactly one parameter of an Event type");
                }
                m.setAccessible(true);
                found.add(new Listener(isClass ? null : target, m, params[0]));
            }
        }
        targets.add(target);
        listeners.addAll(found);
    }

    @Override
    public boolean post(Event event) {
        // Listeners still run after one cancels the event, and no priority orders them, unlike
        // Forge.
        for (Listener l : listeners) {
            if (!l.eventType().isInstance(event)) {
                continue;
            }
            try {
                l.method().invoke(l.instance(), event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException re) {
                    throw re;
                }
                if (cause instanceof Error err) {
                    throw err;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
