// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the stand-in game's entry point.
// It loads the mod through mods.toml, joins a world as the player "Dev" and does the player's part from
// commands on standard input, echoing each and printing every message the server shows the player.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import com.mojang.blaze3d.vertex.BufferUploader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.loading.FMLEnvironment;

public final class Main {
    private final PrintStream out;
    private final MinecraftServer server = new MinecraftServer();
    private final Minecraft mc;
    private double lastX = -1, lastY = -1;
    private int printed;

    /**
     * The arguments are ignored, where the real launcher parses options such as the username and
     * game directory from them.
     */
    public static void main(String[] args) throws IOException {
        run(new InputStreamReader(System.in, StandardCharsets.UTF_8), System.out);
    }

    /** Plays the commands of one reader through to its end or "quit". */
    public static void run(Reader in, PrintStream out) throws IOException {
        Main game = new Main(out);
        BufferedReader reader = new BufferedReader(in);
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            if (line.equals("quit")) break;
            game.command(line);
        }
        out.flush();
    }

    /**
     * The dist is set by hand before the mod loads, where Forge's launcher sets it from the launch
     * target.
     */
    private Main(PrintStream out) {
        this.out = out;
        FMLEnvironment.dist = Dist.CLIENT;
        mc = new Minecraft(StandInLoader.load());
        ServerLevel overworld = server.overworld();
        BlockPos spawn = overworld.m_220360_();
        ServerPlayer dev = server.join("Dev", overworld, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        // Dev owns the world and has cheats allowed: an operator of the top level.
        server.setPermissionLevel(dev.m_36316_().getId(), 4);
        mc.join(server, dev);
        out.println("joined minecraft:overworld as Dev at " + spawn + "; key mappings " + mc.keyMappings);
    }

    private void command(String line) {
        String[] a = line.split("\\s+");
        String rest = line.substring(a[0].length()).trim();
        int ticks = 1;
        try {
            switch (a[0]) {
                case "key" -> key(a[1].toUpperCase(Locale.ROOT));
                case "click" -> click(rest);
                case "type" -> { for (char c : rest.toCharArray()) screen().charTyped(c); }
                case "scroll" -> screen().mouseScrolled(lastX, lastY, Double.parseDouble(a[1]));
                case "tick" -> ticks = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                case "show" -> show();
                case "status" -> status();
                case "hold" -> {
                    ItemStack stack = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                    if (a.length > 3) stack.m_41721_(Integer.parseInt(a[3]));
                    player().m_21008_(InteractionHand.MAIN_HAND, stack);
                }
                case "hurt" -> player().hurt(Float.parseFloat(a[1]));
                case "set" -> set(a);
                case "block" -> player().m_284548_().setBlock(pos(a, 1), block(a[4]).defaultBlockState());
                case "join" -> join(a);
                case "leave" -> server.m_6846_().getPlayers().remove(server.m_6846_().m_11255_(a[1]));
                default -> {
                    out.println("unknown command: " + a[0]);
                    return;
                }
            }
        } catch (RuntimeException e) {
            out.println("error: " + e.getMessage());
        }
        // Server and client tick in lockstep on this one thread, server first, where the real game
        // runs the integrated server on its own thread at twenty ticks a second.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            mc.tick();
        }
        while (printed < mc.shownMessages.size()) out.println("  " + mc.shownMessages.get(printed++));
    }

    private ServerPlayer player() { return mc.m_91403_().player(); }

    private Screen screen() {
        if (mc.screen == null) throw new IllegalStateException("no screen is open");
        return mc.screen;
    }

    private static final String[][] KEYS = {{"M", "77"}, {"ESC", "256"}, {"BACKSPACE", "259"}};

    private void key(String name) {
        int code = -1;
        for (String[] k : KEYS) if (k[0].equals(name)) code = Integer.parseInt(k[1]);
        if (code < 0) throw new IllegalArgumentException("unknown key " + name);
        if (mc.screen != null) {
            mc.screen.m_7933_(code, 0, 0);
            return;
        }
        for (KeyMapping k : mc.keyMappings) if (k.keyCode() == code) k.click();
    }

    private List<GuiGraphics.DrawnString> draw() {
        GuiGraphics g = new GuiGraphics();
        screen().m_88315_(g, -1, -1, 0f);
        return g.strings();
    }

    /** Clicks the middle of the first drawn string that reads TEXT exactly, else of the first that contains it. */
    private void click(String text) {
        List<GuiGraphics.DrawnString> strings = new ArrayList<>(draw());
        strings.sort(Comparator.comparing(s -> !s.text().equals(text)));
        for (GuiGraphics.DrawnString s : strings) {
            if (!s.text().contains(text)) continue;
            lastX = s.x() + s.width() / 2.0;
            lastY = s.y() + 4;
            out.println("  clicked \"" + s.text() + "\"");
            mc.screen.m_6375_(lastX, lastY, 0);
            return;
        }
        out.println("  nothing drawn reads \"" + text + "\"");
    }

    private void show() {
        if (mc.screen != null) {
            out.println("  screen " + mc.screen.getClass().getSimpleName());
            List<GuiGraphics.DrawnString> strings = new ArrayList<>(draw());
            strings.sort(Comparator.comparingInt(GuiGraphics.DrawnString::y).thenComparingInt(GuiGraphics.DrawnString::x));
            for (GuiGraphics.DrawnString s : strings) out.println("  | " + s.text() + "  @" + s.x() + "," + s.y());
        } else {
            out.println("  no screen");
        }
        BufferUploader.resetVertexCount();
        mc.renderWorld();
        out.println("  world render: " + BufferUploader.vertexCount() + " vertices");
    }

    private void status() {
        ServerPlayer p = player();
        out.printf(Locale.ROOT, "  player %s in %s at %.2f %.2f %.2f facing %.1f %.1f%n", p.m_36316_().getName(),
                p.m_9236_().m_46472_().m_135782_(), p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_());
        out.printf(Locale.ROOT, "  health %.1f/%.1f food %d saturation %.1f air %d/%d fire %d%n", p.m_21223_(), p.m_21233_(),
                p.m_36324_().getFoodLevel(), p.m_36324_().getSaturationLevel(), p.m_20146_(), p.m_6062_(), p.fireTicks());
        out.println("  gamemode " + p.gameMode() + " mayfly " + p.m_150110_().f_35936_ + " flying " + p.m_150110_().f_35935_);
        List<String> inv = new ArrayList<>();
        ItemStack[] items = p.m_150109_().items;
        for (int i = 0; i < items.length; i++) if (!items[i].m_41619_()) inv.add(i + ": " + items[i]);
        out.println("  inventory " + (inv.isEmpty() ? "empty" : String.join(", ", inv)));
        out.println("  effects " + (p.effects().isEmpty() ? "none" : p.effects().values()));
        out.println("  data " + p.getPersistentData());
        out.println("  last death " + p.m_219759_().map(g -> g.m_122640_().m_135782_() + " " + g.m_122646_()).orElse("none"));
        out.println("  respawn " + (p.m_8961_() == null ? "none" : p.m_8963_().m_135782_() + " " + p.m_8961_()));
        ServerLevel l = p.m_284548_();
        out.println("  level " + l.m_46472_().m_135782_() + " time " + l.m_46467_() + " day " + l.getDayTime()
                + " raining " + l.isRaining() + " thundering " + l.isThundering());
        out.println("  rules " + server.m_129900_());
        out.println("  drops " + (l.drops().isEmpty() ? "none" : String.join(", ", l.drops())));
    }

    private void set(String[] a) {
        ServerPlayer p = player();
        switch (a[1]) {
            case "health" -> p.m_21153_(Float.parseFloat(a[2]));
            case "food" -> {
                p.m_36324_().m_38705_(Integer.parseInt(a[2]));
                if (a.length > 3) p.m_36324_().m_38717_(Float.parseFloat(a[3]));
            }
            case "air" -> p.m_20301_(Integer.parseInt(a[2]));
            case "fire" -> p.setFireTicks(Integer.parseInt(a[2]));
            case "gamemode" -> {
                p.setGameMode(a[2]);
                p.m_6885_();
            }
            case "pos" -> p.m_8999_(p.m_284548_(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), p.m_146908_(), p.m_146909_());
            case "permission" -> server.setPermissionLevel(p.m_36316_().getId(), Integer.parseInt(a[2]));
            case "dim" -> p.m_8999_(level(a[2]), p.m_20185_(), p.m_20186_(), p.m_20189_(), p.m_146908_(), p.m_146909_());
            case "respawn" -> {
                if (a[2].equals("none")) p.setRespawnPosition(Level.f_46428_, null, 0f);
                else p.setRespawnPosition(a.length > 5 ? level(a[5]).m_46472_() : Level.f_46428_, pos(a, 2), 0f);
            }
            default -> throw new IllegalArgumentException("unknown setting " + a[1]);
        }
    }

    private void join(String[] a) {
        ServerLevel overworld = server.overworld();
        BlockPos at = a.length > 4 ? pos(a, 2) : overworld.m_220360_();
        server.join(a[1], overworld, at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
    }

    private static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private ServerLevel level(String id) {
        ServerLevel l = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.m_135820_(id)));
        if (l == null) throw new IllegalArgumentException("unknown dimension " + id);
        return l;
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.f_257033_.get(ResourceLocation.m_135820_(id));
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        return item;
    }

    private static Block block(String id) {
        Block block = BuiltInRegistries.f_256975_.get(ResourceLocation.m_135820_(id));
        if (block == null) throw new IllegalArgumentException("unknown block " + id);
        return block;
    }
}
