// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): posted at each stage of a world render.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final Camera camera;

    public RenderLevelStageEvent(Stage stage, Camera camera) {
        this.stage = stage;
        this.camera = camera;
    }

    public Stage getStage() { return stage; }

    public Camera getCamera() { return camera; }

    /**
     * Only six stages exist here, while Forge's Stage also has others, such as AFTER_ENTITIES and
     * AFTER_BLOCK_ENTITIES.
     */
    public static final class Stage {
        public static final Stage AFTER_SKY = new Stage("AFTER_SKY");
        public static final Stage AFTER_SOLID_BLOCKS = new Stage("AFTER_SOLID_BLOCKS");
        public static final Stage AFTER_TRANSLUCENT_BLOCKS = new Stage("AFTER_TRANSLUCENT_BLOCKS");
        public static final Stage AFTER_PARTICLES = new Stage("AFTER_PARTICLES");
        public static final Stage AFTER_WEATHER = new Stage("AFTER_WEATHER");
        public static final Stage AFTER_LEVEL = new Stage("AFTER_LEVEL");
        private static final List<Stage> ALL = List.of(AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_TRANSLUCENT_BLOCKS,
                AFTER_PARTICLES, AFTER_WEATHER, AFTER_LEVEL);

        private final String name;

        private Stage(String name) { this.name = name; }

        public static List<Stage> values() { return ALL; } // in render order

        @Override
        public String toString() { return name; }
    }
}
