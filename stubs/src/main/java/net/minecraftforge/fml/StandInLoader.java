// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the mod loader (mods.toml, @Mod, bus subscribers, setup).
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class StandInLoader {
    public static final IEventBus MOD_BUS = new EventBus();

    private StandInLoader() {
    }

    /** Loads every mod whose META-INF/mods.toml is on the class path; returns the key mappings it registers. */
    public static List<KeyMapping> load() {
        ClassLoader loader = StandInLoader.class.getClassLoader();
        try {
            for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                List<String> modIds = modIds(toml);
                for (String name : classNames(toml)) {
                    Class<?> c;
                    try {
                        c = Class.forName(name, false, loader);
                    } catch (Throwable t) {
                        continue; // not loadable here: skip
                    }
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null && modIds.contains(mod.value())) c.getDeclaredConstructor().newInstance();
                    Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (sub != null && modIds.contains(sub.modid()) && Arrays.asList(sub.value()).contains(FMLEnvironment.dist))
                        (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("could not load the mods", e);
        }
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        MOD_BUS.post(setup);
        setup.runQueuedWork();
        if (FMLEnvironment.dist != Dist.CLIENT) return new ArrayList<>();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        MOD_BUS.post(keys);
        return new ArrayList<>(keys.mappings());
    }

    // The modId = "..." lines of the file.
    private static List<String> modIds(URL toml) throws IOException {
        List<String> ids = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                String[] kv = line.split("=", 2);
                // Lines are matched as key=value with no TOML parsing, so modId="demo" # main
                // yields demo # main, where Forge's TOML reader would give demo.
                if (kv.length == 2 && kv[0].trim().equals("modId")) ids.add(kv[1].trim().replace("\"", ""));
            }
        }
        return ids;
    }

    // The classes of the directory that holds the mods.toml (the mod runs from its classes folder), in a stable order.
    private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList();
        }
    }
}
