// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the common setup event of the mod bus.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * Returns nothing here; Forge returns a future.
     */
    public void enqueueWork(Runnable task) {
        synchronized (work) {
            work.add(task);
        }
    }

    // Runs the queued work in order (the loader calls it after the event was posted).
    public void runQueuedWork() {
        List<Runnable> tasks;
        synchronized (work) {
            tasks = new ArrayList<>(work);
            work.clear();
        }
        for (Runnable r : tasks) {
            r.run();
        }
    }
}
