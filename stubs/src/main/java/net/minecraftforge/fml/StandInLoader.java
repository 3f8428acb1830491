// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the mod loader (mods.toml, @Mod, bus subscribers, setup).
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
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

    private static final String MODS_TOML = "META-INF/mods.toml";
    // Only class files naming this (the @Mod annotations' descriptors) are loaded and inspected.
    private static final byte[] MOD_MARKER = "Lnet/minecraftforge/fml/common/Mod".getBytes(StandardCharsets.US_ASCII);

    private StandInLoader() {
    }

    public static List<KeyMapping> load() {
        ClassLoader loader = StandInLoader.class.getClassLoader();
        Set<Path> roots = new LinkedHashSet<>();
        Set<String> modIds = readModIds(loader, roots);
        if (modIds.isEmpty()) {
            System.err.println("StandInLoader: no mod found (no " + MODS_TOML + " with a modId on the class path)");
        }
        addClassPath(System.getProperty("java.class.path"), roots);
        addClassPath(System.getProperty("surefire.test.class.path"), roots);

        List<Class<?>> modClasses = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Path root : roots) {
            for (String name : classNames(root)) {
                if (!seen.add(name)) {
                    continue;
                }
                Class<?> c;
                Mod mod;
                Mod.EventBusSubscriber sub;
                try {
                    c = Class.forName(name, false, loader);
                    mod = c.getAnnotation(Mod.class);
                    sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                } catch (Throwable t) {
                    continue; // not loadable here: skip
                }
                if (mod != null && modIds.contains(mod.value())) {
                    modClasses.add(c);
                }
                if (sub != null && modIds.contains(sub.modid()) && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) {
                    subscribers.add(c);
                }
            }
        }

        for (Class<?> c : modClasses) {
            try {
                var ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                throw new IllegalStateException("Could not build the mod class " + c.getName() + ": " + cause, cause);
            }
        }
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(c);
        }

        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        MOD_BUS.post(setup);
        setup.runQueuedWork();

        if (FMLEnvironment.dist != Dist.CLIENT) {
            return new ArrayList<>();
        }
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        MOD_BUS.post(keys);
        return new ArrayList<>(keys.mappings());
    }

    // The modId = "..." lines of the [[mods]] entries of every mods.toml; adds the roots holding them.
    private static Set<String> readModIds(ClassLoader loader, Set<Path> roots) {
        Set<String> ids = new LinkedHashSet<>();
        Enumeration<URL> urls;
        try {
            urls = loader.getResources(MODS_TOML);
        } catch (IOException e) {
            System.err.println("StandInLoader: cannot look for " + MODS_TOML + ": " + e);
            return ids;
        }
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            try {
                Path root = rootOf(url);
                if (root != null) {
                    roots.add(root);
                }
                try (InputStream in = url.openStream();
                        BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    boolean inMods = false;
                    for (String line; (line = r.readLine()) != null;) {
                        line = stripComment(line).trim();
                        if (line.startsWith("[")) {
                            inMods = line.replace(" ", "").equals("[[mods]]");
                        } else if (inMods && line.startsWith("modId")) {
                            String[] kv = line.split("=", 2);
                            if (kv.length == 2 && kv[0].trim().equals("modId")) {
                                String v = kv[1].trim();
                                if (v.length() >= 2 && (v.charAt(0) == '"' || v.charAt(0) == '\'') && v.endsWith(v.substring(0, 1))) {
                                    ids.add(v.substring(1, v.length() - 1));
                                }
                            }
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("StandInLoader: cannot read " + url + ": " + e);
            }
        }
        return ids;
    }

    private static String stripComment(String line) {
        boolean quoted = false;
        char quote = 0;
        for (int i = 0; i < line.length(); i++) {
            char ch = line.charAt(i);
            if (quoted) {
                if (ch == quote) {
                    quoted = false;
                }
            } else if (ch == '"' || ch == '\'') {
                quoted = true;
                quote = ch;
            } else if (ch == '#') {
                return line.substring(0, i);
            }
        }
        return line;
    }

    // The directory or jar a META-INF/mods.toml resource lives in.
    private static Path rootOf(URL url) throws IOException {
        try {
            if (url.getProtocol().equals("file")) {
                return Path.of(url.toURI()).getParent().getParent();
            }
            if (url.getProtocol().equals("jar")) {
                return Path.of(((JarURLConnection) url.openConnection()).getJarFileURL().toURI());
            }
        } catch (java.net.URISyntaxException | IllegalArgumentException e) {
            throw new IOException(e);
        }
        return null;
    }

    // Adds each entry of a path list, and for jars the entries of their manifest Class-Path (Surefire's
    // manifest-only jar brings the real class path that way).
    private static void addClassPath(String classPath, Set<Path> roots) {
        if (classPath == null || classPath.isEmpty()) {
            return;
        }
        for (String entry : classPath.split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                addRoot(Path.of(entry).toAbsolutePath().normalize(), roots);
            }
        }
    }

    private static void addRoot(Path root, Set<Path> roots) {
        if (!Files.exists(root) || !roots.add(root) || Files.isDirectory(root)) {
            return;
        }
        try (JarFile jar = new JarFile(root.toFile())) {
            Manifest manifest = jar.getManifest();
            String extra = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (extra == null) {
                return;
            }
            URI base = root.toUri();
            for (String ref : extra.trim().split("\\s+")) {
                try {
                    URI uri = base.resolve(ref);
                    if ("file".equals(uri.getScheme())) {
                        addRoot(Path.of(uri).normalize(), roots);
                    }
                } catch (RuntimeException e) {
                    // a malformed manifest entry: skip it
                }
            }
        } catch (IOException e) {
            // not a readable jar: nothing to scan
        }
    }

    // Names of the classes in a directory or jar that may carry a @Mod annotation.
    private static List<String> classNames(Path root) {
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    try {
                        if (mayCarryMod(Files.readAllBytes(p))) {
                            addName(root.relativize(p).toString().replace(File.separatorChar, '/'), names);
                        }
                    } catch (IOException e) {
                        // unreadable file: skip
                    }
                });
            } catch (IOException e) {
                System.err.println("StandInLoader: cannot scan " + root + ": " + e);
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();) {
                    JarEntry e = en.nextElement();
                    if (e.isDirectory() || !e.getName().endsWith(".class")) {
                        continue;
                    }
                    try (InputStream in = jar.getInputStream(e)) {
                        if (mayCarryMod(in.readAllBytes())) {
                            addName(e.getName(), names);
                        }
                    }
                }
            } catch (IOException e) {
                System.err.println("StandInLoader: cannot scan " + root + ": " + e);
            }
        }
        names.sort(null); // a stable registration order
        return names;
    }

    private static void addName(String path, List<String> names) {
        if (path.startsWith("META-INF/") || path.endsWith("module-info.class") || path.endsWith("package-info.class")) {
            return;
        }
        names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
    }

    private static boolean mayCarryMod(byte[] bytes) {
        outer:
        for (int i = 0; i <= bytes.length - MOD_MARKER.length; i++) {
            for (int j = 0; j < MOD_MARKER.length; j++) {
                if (bytes[i + j] != MOD_MARKER[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
