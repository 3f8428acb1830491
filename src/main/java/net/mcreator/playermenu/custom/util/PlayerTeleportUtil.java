/*
 * Keeps each player's teleport state in their persistent CompoundTag: one back position under
 * pm_back_* keys, cooldown timestamps under keys the caller picks, and twelve named point slots
 * under pm_p<slot>_<suffix> keys. teleportToPoint links these: it reads a complete slot, resolves
 * its dimension through levelFromId, overwrites the back position with saveBack, looks for a
 * standing spot with findSafeNear and moves the player through teleport. findRandomSafe tries
 * random columns inside the world border and searches nearby after each miss, with isSafeStand as
 * the shared floor and headroom test. buildPointsSync sums up all twelve slots in one tag.
 */
package net.mcreator.playermenu.custom.util;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.MagmaBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;

public final class PlayerTeleportUtil {

    /**
     * Each call overwrites the single stored back entry. The dimension is stored as its id string
     * so levelFromId can resolve it later.
     */
    public static void saveBack(ServerPlayer p) {
        CompoundTag tag = p.getPersistentData();
        ResourceLocation dim = p.m_9236_().m_46472_().m_135782_();
        tag.m_128379_("pm_back_set", true);
        tag.m_128359_("pm_back_dim", dim.toString());
        tag.m_128347_("pm_back_x", p.m_20185_());
        tag.m_128347_("pm_back_y", p.m_20186_());
        tag.m_128347_("pm_back_z", p.m_20189_());
        tag.m_128350_("pm_back_yaw", p.m_146908_());
        tag.m_128350_("pm_back_pitch", p.m_146909_());
    }

    /**
     * Falls back to the level under Level.f_46428_ when the id parses to null, names no existing
     * level, or throws while parsing.
     */
    public static ServerLevel levelFromId(ServerPlayer p, String dimId) {
        try {
            ResourceLocation rl = ResourceLocation.m_135820_(dimId);
            if (rl == null) return p.f_8924_.m_129880_(Level.f_46428_);
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, rl);
            ServerLevel lvl = p.f_8924_.m_129880_(key);
            return lvl != null ? lvl : p.f_8924_.m_129880_(Level.f_46428_);
        } catch (Exception ignored) {
            return p.f_8924_.m_129880_(Level.f_46428_);
        }
    }

    /**
     * Allows the action and stamps the current time only on success. Example with ticks 100: a
     * stored value of 1000 and a current value of 1040 give a difference of 40, which is below
     * 100, so the player sees "msg (60 ticks)" and the method returns false. At 1100 the
     * difference is 100 and the call succeeds. A stored value of 0 counts as never used.
     */
    public static boolean cooldown(ServerPlayer p, String key, int ticks, String msg) {
        long now = p.m_9236_().m_46467_();
        CompoundTag tag = p.getPersistentData();
        long last = tag.m_128454_(key);
        if (last != 0L && (now - last) < ticks) {
            long left = ticks - (now - last);
            p.m_5661_(Component.m_237113_(msg + " (" + left + " ticks)"), true);
            return false;
        }
        tag.m_128356_(key, now);
        return true;
    }

    // =========================
    // ÚLTIMA MORTE
    // =========================

    public static Optional<GlobalPos> getLastDeath(ServerPlayer p) {
        // "best-effort": qualquer erro retorna vazio
        try {
            return p.m_219759_();
        } catch (Throwable ignored) {
            return Optional.empty();
        }
    }

    // =========================
    // 12 PONTOS
    // =========================

    private static String pKey(int slot, String suffix) {
        // For example, slot 3 with suffix "x" gives "pm_p3_x".
        return "pm_p" + slot + "_" + suffix;
    }

    public static boolean hasPoint(ServerPlayer p, int slot) {
        CompoundTag tag = p.getPersistentData();
        // Only the dimension and coordinates are required. A slot with no name, yaw or pitch still
        // counts as set.
        return tag.m_128441_(pKey(slot, "dim"))
                && tag.m_128441_(pKey(slot, "x"))
                && tag.m_128441_(pKey(slot, "y"))
                && tag.m_128441_(pKey(slot, "z"));
    }

    public static String getPointName(ServerPlayer p, int slot) {
        CompoundTag tag = p.getPersistentData();
        return tag.m_128461_(pKey(slot, "name"));
    }

    public static void setPoint(ServerPlayer p, int slot, String name) {
        // The slot is clamped here but not in the other slot methods, so slot 0 writes slot 1 and
        // slot 15 writes slot 12.
        if (slot < 1) slot = 1;
        if (slot > 12) slot = 12;

        CompoundTag tag = p.getPersistentData();
        ResourceLocation dim = p.m_9236_().m_46472_().m_135782_();

        // A null or blank name becomes "Ponto <slot>", using the clamped slot. A 30-character name
        // keeps only its first 24 characters.
        String clean = (name == null) ? "" : name.trim();
        if (clean.isEmpty()) clean = "Ponto " + slot;
        if (clean.length() > 24) clean = clean.substring(0, 24);

        tag.m_128359_(pKey(slot, "name"), clean);

        tag.m_128359_(pKey(slot, "dim"), dim.toString());
        tag.m_128347_(pKey(slot, "x"), p.m_20185_());
        tag.m_128347_(pKey(slot, "y"), p.m_20186_());
        tag.m_128347_(pKey(slot, "z"), p.m_20189_());
        tag.m_128350_(pKey(slot, "yaw"), p.m_146908_());
        tag.m_128350_(pKey(slot, "pitch"), p.m_146909_());
    }

    public static void clearPoint(ServerPlayer p, int slot) {
        CompoundTag tag = p.getPersistentData();
        tag.m_128473_(pKey(slot, "name"));
        tag.m_128473_(pKey(slot, "dim"));
        tag.m_128473_(pKey(slot, "x"));
        tag.m_128473_(pKey(slot, "y"));
        tag.m_128473_(pKey(slot, "z"));
        tag.m_128473_(pKey(slot, "yaw"));
        tag.m_128473_(pKey(slot, "pitch"));
    }

    public static boolean teleportToPoint(ServerPlayer p, int slot) {
        // An incomplete slot returns false before the back position is touched.
        if (!hasPoint(p, slot)) return false;

        CompoundTag tag = p.getPersistentData();
        String dimId = tag.m_128461_(pKey(slot, "dim"));
        ServerLevel target = levelFromId(p, dimId);

        double x = tag.m_128459_(pKey(slot, "x"));
        double y = tag.m_128459_(pKey(slot, "y"));
        double z = tag.m_128459_(pKey(slot, "z"));

        // Rotation is optional per slot and falls back to the player's current yaw and pitch.
        float yaw = tag.m_128441_(pKey(slot, "yaw")) ? tag.m_128457_(pKey(slot, "yaw")) : p.m_146908_();
        float pitch = tag.m_128441_(pKey(slot, "pitch")) ? tag.m_128457_(pKey(slot, "pitch")) : p.m_146909_();

        // The back position is saved before the move, so it records where the player stood before
        // the teleport.
        saveBack(p);

        BlockPos safe = findSafeNear(target, BlockPos.m_274561_(x, y, z), 16);
        // If the search finds nothing, the player is sent to the exact stored block.
        BlockPos dest = (safe != null) ? safe : BlockPos.m_274561_(x, y, z);

        // Adding 0.5 centres the player on the block in x and z, and adding 0.1 lifts them just
        // above the floor.
        teleport(p, target, dest.m_123341_() + 0.5, dest.m_123342_() + 0.1, dest.m_123343_() + 0.5, yaw, pitch);
        return true;
    }

    // =========================
    // TELEPORTE BASE + SAFE + Resistência
    // =========================

    /**
     * Teleporta o jogador:
     * - carrega o chunk do destino antes
     * - aplica resistência V e queda lenta por 60 ticks
     */
    public static void teleport(ServerPlayer p, ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        BlockPos bp = BlockPos.m_274561_(x, y, z);

        // força chunk carregado
        level.m_46745_(bp);

        // teleporte
        p.m_8999_(level, x, y, z, yaw, pitch);

        // resistência por 3s
        p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 4, false, false, true));
        // evitar dano de queda
        p.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 60, 0, false, false, true));
    }

    /**
     * Radius is raised to at least 4. The centre is tested at its own height. After that, for r =
     * 0, 2, 4 and so on up to radius, the whole square from -r to r is scanned in steps of 2, so
     * inner columns are checked again on every larger ring. With radius 16, the last ring covers
     * 17 × 17 = 289 columns. Offsets are always even, so columns at odd offsets are never tested.
     */
    public static BlockPos findSafeNear(ServerLevel level, BlockPos center, int radius) {
        // varredura por anéis
        if (radius < 4) radius = 4;
        // o próprio ponto, na sua altura, se já for seguro (caverna, Nether)
        if (isSafeStand(level, center)) return center;

        for (int r = 0; r <= radius; r += 2) {
            for (int dx = -r; dx <= r; dx += 2) {
                for (int dz = -r; dz <= r; dz += 2) {

                    int x = center.m_123341_() + dx;
                    int z = center.m_123343_() + dz;

                    // Each ring column is tested only at the height m_6924_ returns for the
                    // MOTION_BLOCKING_NO_LEAVES heightmap, unlike the centre, which keeps its own
                    // y.
                    int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                    BlockPos pos = new BlockPos(x, y, z);

                    if (isSafeStand(level, pos)) return pos;
                }
            }
        }

        return null;
    }

    /**
     * Returns null once tries is used up, and right away when tries is 0 or less.
     */
    public static BlockPos findRandomSafe(ServerLevel level, BlockPos origin, int radius, int tries) {
        RandomSource rnd = level.f_46441_;
        WorldBorder wb = level.m_6857_();

        for (int i = 0; i < tries; i++) {
            int x = origin.m_123341_() + rnd.m_188503_(radius * 2 + 1) - radius;
            int z = origin.m_123343_() + rnd.m_188503_(radius * 2 + 1) - radius;
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

            // evita y abaixo do mundo
            int minY = level.m_141937_() + 4;
            // The column height is clamped to 4 above the level's minimum from m_141937_. For
            // example, a minimum of -64 gives -60.
            if (y < minY) y = minY;

            BlockPos pos = new BlockPos(x, y, z);
            // A position rejected by the border check is skipped without a nearby search.
            if (!wb.m_61937_(pos)) continue;

            if (isSafeStand(level, pos)) return pos;

            // anti-travamento: se cair no buraco, tenta procurar perto
            BlockPos near = findSafeNear(level, pos, 12);
            // The nearby search is not limited by the border, so its result is checked again
            // before it is used.
            if (near != null && wb.m_61937_(near)) return near;
        }

        return null;
    }

    private static boolean isSafeStand(ServerLevel level, BlockPos feetPos) {
        BlockPos below = feetPos.m_7495_();
        BlockPos head = feetPos.m_7494_();

        // All three positions must pass m_46739_, or the spot is rejected before any block state
        // is read.
        if (!level.m_46739_(feetPos) || !level.m_46739_(head) || !level.m_46739_(below)) return false;

        BlockState belowState = level.m_8055_(below);
        BlockState feetState = level.m_8055_(feetPos);
        BlockState headState = level.m_8055_(head);

        // chão precisa ser apoio
        if (belowState.m_60795_()) return false;
        // The floor must pass m_60795_ negatively and its fluid state must pass m_76178_. Feet and
        // head below must pass m_60795_, so the same test separates a floor from free space.
        if (!belowState.m_60819_().m_76178_()) return false;

        // proibido folhas
        if (belowState.m_204336_(BlockTags.f_13076_)) return false;

        Block b = belowState.m_60734_();

        // evita dano "chão"
        if (b instanceof CactusBlock) return false;
        if (b instanceof MagmaBlock) return false;
        if (b instanceof CampfireBlock) return false;
        if (b instanceof SweetBerryBushBlock) return false;

        // This rejects a floor that is the block Blocks.f_49991_ or that holds the fluid
        // Fluids.f_76195_.
        if (belowState.m_60713_(Blocks.f_49991_) || belowState.m_60819_().m_192917_(Fluids.f_76195_)) return false;

        // corpo livre
        if (!feetState.m_60795_()) return false;
        if (!headState.m_60795_()) return false;

        return true;
    }

    private PlayerTeleportUtil() {}

    /**
     * Always builds keys p1 to p12. Each holds a "has" flag, and a "name" only when the slot is
     * set, with empty names replaced by "Ponto <slot>".
     */
    public static CompoundTag buildPointsSync(ServerPlayer p) {
        CompoundTag out = new CompoundTag();
        for (int s = 1; s <= 12; s++) {
            CompoundTag t = new CompoundTag();
            boolean has = hasPoint(p, s);
            t.m_128379_("has", has);
            if (has) {
                String nm = getPointName(p, s);
                if (nm == null || nm.isEmpty()) nm = "Ponto " + s;
                t.m_128359_("name", nm);
            }
            out.m_128365_("p" + s, t);
        }
        return out;
    }
}
