/*
 * Exercises the teleport helpers, and the message handlers that use them, on one server with its
 * overworld and a player named Dev. A client collects the action bar replies in its shown
 * messages. The tests cover the private safe-stand check, the ring search near a point, random
 * spots bounded by the world border, per-key cooldowns and point slots. JUnit creates a new
 * instance for each test method, so each test gets fresh fields.
 */
package net.mcreator.playermenu.custom.util;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.playermenu.custom.client.ClientPointCache;
import net.mcreator.playermenu.custom.network.PlayerMenuNetwork;
import net.mcreator.playermenu.custom.network.message.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkEvent;
import org.junit.jupiter.api.Test;

class PlayerTeleportUtilTest {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer p = server.join("Dev", level, 0.5, 64, 0.5);
    /**
     * Each call builds a new context whose sender is p, passed as the handlers' second argument.
     */
    final Supplier<NetworkEvent.Context> ctx = () -> new NetworkEvent.Context(p);
    final Minecraft mc = new Minecraft(List.of());

    List<String> shown() {
        // Ticking the client runs its queued tasks, and that is when replies land in
        // shownMessages. The list keeps growing across calls, so later reads index past earlier
        // messages.
        mc.tick();
        return mc.shownMessages;
    }

    void set(int x, int y, int z, Block b) {
        level.setBlock(new BlockPos(x, y, z), b.defaultBlockState());
    }

    @Test
    void safeStandRejectsBadFloorsBodyAndHeight() throws Exception {
        // called directly: findSafeNear's heightmap never puts air or leaves under the feet
        Method safe = PlayerTeleportUtil.class.getDeclaredMethod("isSafeStand", ServerLevel.class, BlockPos.class);
        safe.setAccessible(true);
        // Only stone, at index 0, is an acceptable floor. The columns sit 4 blocks apart with the
        // floor at y 99, so each stand spot at y 100 sees only its own column.
        Block[] floors = {Blocks.STONE, Blocks.AIR, Blocks.WATER, Blocks.OAK_LEAVES, Blocks.CACTUS, Blocks.MAGMA_BLOCK,
                Blocks.CAMPFIRE, Blocks.SWEET_BERRY_BUSH, Blocks.f_49991_};
        for (int i = 0; i < floors.length; i++) {
            set(i * 4, 99, 0, floors[i]);
            assertEquals(i == 0, safe.invoke(null, level, new BlockPos(i * 4, 100, 0)), floors[i].toString());
        }
        set(0, 101, 0, Blocks.OAK_LEAVES); // head
        set(4, 99, 0, Blocks.STONE);
        set(4, 100, 0, Blocks.OAK_LEAVES); // feet
        set(8, 318, 0, Blocks.STONE); // head above the build limit
        for (int x : new int[] {0, 4})
            assertEquals(false, safe.invoke(null, level, new BlockPos(x, 100, 0)));
        assertEquals(false, safe.invoke(null, level, new BlockPos(8, 319, 0)));
    }

    @Test
    void ringSearchTakesTheNearestRingThenGivesUp() {
        // Cactus fills every even offset from -4 to 4, the origin included, except two points: 2,2
        // on the ring at distance 2 and -4,-4 on the ring at distance 4.
        for (int dx = -4; dx <= 4; dx += 2)
            for (int dz = -4; dz <= 4; dz += 2)
                if (!(dx == 2 && dz == 2) && !(dx == -4 && dz == -4)) set(dx, 64, dz, Blocks.CACTUS);
        // radius 0 is raised to 4; ring 2 comes before ring 4
        assertEquals(new BlockPos(2, 64, 2), PlayerTeleportUtil.findSafeNear(level, new BlockPos(0, 64, 0), 0));
        set(2, 64, 2, Blocks.CACTUS);
        // With 2,2 filled, the only free point left is on ring 4. Filling that one too leaves
        // nothing, and the search returns null.
        assertEquals(new BlockPos(-4, 64, -4), PlayerTeleportUtil.findSafeNear(level, new BlockPos(0, 64, 0), 4));
        set(-4, 64, -4, Blocks.CACTUS);
        assertNull(PlayerTeleportUtil.findSafeNear(level, new BlockPos(0, 64, 0), 4));
    }

    @Test
    void randomSpotStaysInsideTheBorderOrFails() {
        // A size of 100 bounds a square that the border check must accept for every returned spot.
        // A start at x 1000 lies well outside that square, so the call gives null.
        level.m_6857_().setSize(100);
        for (int i = 0; i < 5; i++) {
            BlockPos at = PlayerTeleportUtil.findRandomSafe(level, new BlockPos(0, 64, 0), 100, 60);
            assertTrue(level.m_6857_().m_61937_(at), String.valueOf(at));
        }
        assertNull(PlayerTeleportUtil.findRandomSafe(level, new BlockPos(1000, 64, 0), 100, 60));
        // a water floor inside a small border: the nearby search must not step outside it either
        level.m_6857_().setSize(20);
        // A water floor at y 63 covers x and z -10..9, the whole inside of the size-20 border. No
        // spot inside qualifies, so the call must return null rather than a spot outside the
        // border.
        for (int x = -10; x < 10; x++)
            for (int z = -10; z < 10; z++) set(x, 63, z, Blocks.WATER);
        assertNull(PlayerTeleportUtil.findRandomSafe(level, new BlockPos(0, 64, 0), 50, 60));
    }

    @Test
    void cooldownsRefuseInsideTheirWindowPerKey() {
        mc.join(server, p);
        server.setPermissionLevel(p.m_36316_().getId(), 2); // teleporting by coordinates takes an operator
        server.tick(); // game time 1: a stored 0 reads as "never used"
        TpCoordsMessage.handle(new TpCoordsMessage("minecraft:overworld", 100, 64, 0), ctx);
        for (int i = 0; i < 5; i++) server.tick();
        // At game time 6, 5 ticks after the first teleport, the request is refused with 15 ticks
        // left, so the coordinate cooldown is 20 ticks. The player stays at x 100.5, the centre of
        // block 100.
        TpCoordsMessage.handle(new TpCoordsMessage("minecraft:overworld", 200, 64, 0), ctx);
        assertEquals(100.5, p.m_20185_());
        TpRandomMessage.handle(new TpRandomMessage(50), ctx);
        // The second random teleport in the same tick is refused with 40 ticks left.
        TpRandomMessage.handle(new TpRandomMessage(50), ctx);
        for (int i = 0; i < 14; i++) server.tick();
        // At game time 20 the teleport is refused with 1 tick left. That shows the random teleport
        // at time 6 did not restart the coordinate cooldown. At time 21 the teleport to 300
        // succeeds.
        TpCoordsMessage.handle(new TpCoordsMessage("minecraft:overworld", 200, 64, 0), ctx);
        server.tick();
        TpCoordsMessage.handle(new TpCoordsMessage("minecraft:overworld", 300, 64, 0), ctx);
        List<String> m = shown();
        // The text of the successful random teleport depends on the chosen spot, so its entry is
        // taken from the list itself and checked by prefix below.
        assertEquals(List.of("[action bar] Teleportado para: minecraft:overworld 100 64 0",
                "[action bar] Aguarde para teleportar (15 ticks)", m.get(2),
                "[action bar] Aguarde para usar RTP (40 ticks)", "[action bar] Aguarde para teleportar (1 ticks)",
                "[action bar] Teleportado para: minecraft:overworld 300 64 0"), m);
        assertTrue(m.get(2).startsWith("[action bar] RTP: "), m.get(2));
    }

    @Test
    void pointSlotsClampAndNamesAreCleaned() {
        PlayerMenuNetwork.init();
        mc.join(server, p);
        // Slot 0 is raised to 1 and the padded name is trimmed. Slot 99 drops to 12, and its blank
        // name becomes Ponto 12. The 25-letter name is cut to its first 24 letters.
        SetPointMessage.handle(new SetPointMessage(0, "  Casa  "), ctx);
        SetPointMessage.handle(new SetPointMessage(99, " "), ctx);
        SetPointMessage.handle(new SetPointMessage(5, "abcdefghijklmnopqrstuvwxy"), ctx);
        assertEquals(List.of("[action bar] Ponto 1 salvo: Casa", "[action bar] Ponto 12 salvo: Ponto 12",
                "[action bar] Ponto 5 salvo: abcdefghijklmnopqrstuvwx"), shown());
        // The clamped slot and the default name are what the server stores and what the client
        // cache mirrors.
        assertEquals("Ponto 12", p.getPersistentData().m_128461_("pm_p12_name"));
        assertEquals("Ponto 12", ClientPointCache.name(12));
        // Slot -3 is clamped to 1. shown().get(3) is the fourth message, since the list
        // accumulates.
        ClearPointMessage.handle(new ClearPointMessage(-3), ctx);
        assertEquals("[action bar] Ponto 1 removido.", shown().get(3));
        assertFalse(ClientPointCache.has(1));
        assertTrue(ClientPointCache.has(12) && ClientPointCache.has(5));
    }
}
