/*
 * Holds the client-side block-highlight state and ties one XRayScanner to rendering. The toggles
 * and target list decide what to find, and startScan hands the level, the player's position, the
 * radius and the target set to the scanner, which fills the shared hits map over several ticks.
 * clientTick, run once per client tick, drives the scanner; once a scan ends, it starts another if
 * the player has entered a different 16-block column or 100 game-time units have passed. render
 * draws an outlined box for each hit. Turning the feature off clears hits and stops the scan, and
 * while enabled each change to targets or radius restarts it.
 */
package net.mcreator.playermenu.custom.client.xray;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public final class ClientXRayState {
    private ClientXRayState() {}

    private static boolean enabled = false;
    /**
     * setRadius keeps this within 4..64; the initial 32 lies inside that range.
     */
    private static int radius = 32;

    /**
     * The same Set instance is given to the scanner and captured by its section predicate, so
     * edits here are seen by a running scan. The mutators restart the scan anyway while enabled.
     */
    private static final Set<Block> targets = new HashSet<>();

    private static final XRayScanner scanner = new XRayScanner();
    /**
     * Maps a block position to a packed 0xRRGGBB colour. The scanner fills it during clientTick
     * and render reads it; it is cleared when a scan restarts or the feature is turned off.
     */
    private static final Map<BlockPos, Integer> hits = new ConcurrentHashMap<>();

    /**
     * Sentinel far below any game time, so the elapsed-time test in clientTick passes the first
     * time it is reached.
     */
    private static long lastAutoRescanGameTime = -99999;
    /**
     * Stays null until clientTick's first automatic rescan; scans started by the mutators do not
     * update it.
     */
    private static BlockPos lastScanCenter = null;

    public static boolean isEnabled() { return enabled; }
    public static int getRadius() { return radius; }
    public static int getCachedHitCount() { return hits.size(); }
    public static boolean isTarget(Block b) { return targets.contains(b); }

    public static void setEnabled(boolean value) {
        // A call with the current value is ignored, so enabling twice does not restart a scan in
        // progress.
        if (enabled == value) return;
        enabled = value;

        if (!enabled) {
            hits.clear();
            scanner.cancel();
            return;
        }

        startScan();
    }

    public static void toggleTarget(Block block) {
        if (targets.contains(block)) targets.remove(block);
        else targets.add(block);

        if (enabled) startScan();
    }

    public static void clearTargets() {
        targets.clear();
        hits.clear();
        if (enabled) startScan();
    }

    public static void addAllTargets(List<Block> blocks) {
        targets.addAll(blocks);
        if (enabled) startScan();
    }

    public static void setRadius(int newRadius) {
        // Clamps the value, so 100 becomes 64 and 1 becomes 4. startScan runs even when disabled,
        // and in that case it only clears hits.
        radius = Math.max(4, Math.min(64, newRadius));
        startScan();
    }

    public static void startScan() {
        // With no targets there is nothing to find, so stale hits are dropped and no scan starts.
        if (!enabled || targets.isEmpty()) {
            hits.clear();
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        hits.clear();
        // Starting replaces any scan in progress. The scan box is centred on the player's current
        // block position.
        scanner.start(mc.f_91073_, mc.f_91074_.m_20183_(), radius, targets, ClientXRayState::getBlockColor);
    }

    /**
     * Chooses a colour by substring of the block's lowercased name, and the first test that
     * matches wins. Example: "diamond" gives (0<<16)|(255<<8)|255 = 0x00FFFF. "gold" gives 255,
     * (int)216.75 = 216 and 0, so 0xFFD800. A name containing both "gold" and "iron" is coloured
     * as gold, and an unmatched name stays pure green, 0x00FF00.
     */
    public static int getBlockColor(Block block) {
        String id = BuiltInRegistries.f_256975_.m_7981_(block).m_135815_().toLowerCase(Locale.ROOT);

        float r = 0f;
        float g = 1f;
        float b = 0f;

        if (id.contains("diamond")) {
            r = 0f; g = 1f; b = 1f;
        } else if (id.contains("gold")) {
            r = 1f; g = 0.85f; b = 0f;
        } else if (id.contains("iron")) {
            r = 1f; g = 0.9f; b = 0.8f;
        } else if (id.contains("emerald")) {
            r = 0f; g = 1f; b = 0.2f;
        } else if (id.contains("lapis")) {
            r = 0f; g = 0f; b = 1f;
        } else if (id.contains("redstone")) {
            r = 1f; g = 0f; b = 0f;
        } else if (id.contains("coal")) {
            r = 0.2f; g = 0.2f; b = 0.2f;
        } else if (id.contains("copper")) {
            r = 0.9f; g = 0.5f; b = 0f;
        } else if (id.contains("zinc")) {
            r = 0.75f; g = 0.85f; b = 0.7f;
        } else if (id.contains("osmium")) {
            r = 0.4f; g = 0.6f; b = 1f;
        } else if (id.contains("uranium")) {
            r = 0.3f; g = 0.9f; b = 0.2f;
        } else if (id.contains("tin")) {
            r = 0.85f; g = 0.85f; b = 0.9f;
        } else if (id.contains("lead")) {
            r = 0.3f; g = 0.3f; b = 0.5f;
        } else if (id.contains("silver")) {
            r = 0.8f; g = 0.9f; b = 1f;
        } else if (id.contains("nickel")) {
            r = 0.8f; g = 0.8f; b = 0.6f;
        } else if (id.contains("aluminum")) {
            r = 0.8f; g = 0.8f; b = 1f;
        } else if (id.contains("debris") || id.contains("netherite")) {
            r = 0.6f; g = 0.4f; b = 0.2f;
        }

        int ri = (int)(r * 255f);
        int gi = (int)(g * 255f);
        int bi = (int)(b * 255f);
        return (ri << 16) | (gi << 8) | bi;
    }

    public static void clientTick() {
        if (!enabled || targets.isEmpty()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        scanner.tick(mc.f_91073_, hits);

        if (!scanner.isScanning()) {
            long gt = mc.f_91073_.m_46467_();
            BlockPos now = mc.f_91074_.m_20183_();

            // Shifting by 4 turns block X and Z into 16-block column indices, so moving inside one
            // column, or only up and down, does not count as a move.
            boolean movedChunk = (lastScanCenter == null) ||
                    ((now.m_123341_() >> 4) != (lastScanCenter.m_123341_() >> 4)) ||
                    ((now.m_123343_() >> 4) != (lastScanCenter.m_123343_() >> 4));

            // Runs only after the previous scan has ended. Example: if the last automatic rescan
            // was at 950 and the scan finishes at 1000, the next one waits until 1050 unless the
            // player changes column.
            if (movedChunk || (gt - lastAutoRescanGameTime) >= 100) {
                lastScanCenter = now;
                lastAutoRescanGameTime = gt;
                startScan();
            }
        }
    }

    public static void render(RenderLevelStageEvent event) {
        // Every render stage arrives here, and the stage check draws once per frame. An empty hits
        // map skips all render-state changes.
        if (!enabled || hits.isEmpty()) return;
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_WEATHER) return;

        Minecraft mc = Minecraft.m_91087_();
        Vec3 cam = event.getCamera().m_90583_();
        BlockPos playerPos = mc.f_91074_.m_20183_();
        // Hits up to 16 blocks beyond the scan radius are drawn, and the distance is measured from
        // where the player stands now. Example: radius 32 gives 48² = 2304.
        double maxDistSq = (double)(radius + 16) * (radius + 16);

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Depth testing and culling are off so the boxes show through terrain and from inside.
        // Each setting changed here is restored at the end of the method.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);

        RenderSystem.lineWidth(2.0f);

        Tesselator tess = Tesselator.m_85913_();
        BufferBuilder bb = tess.m_85915_();
        // Vertices are already camera-relative, so an identity matrix is passed instead of a pose
        // transform.
        Matrix4f identityMatrix = new Matrix4f();

        bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        int rendered = 0;
        float th = 0.03f;

        for (Map.Entry<BlockPos, Integer> entry : hits.entrySet()) {
            // The check comes before the increment, so at most 5001 boxes are drawn per frame.
            // Each box is 12 bars × 6 faces × 4 vertices = 288 vertices.
            if (rendered > 5000) break;

            BlockPos p = entry.getKey();
            if (p.m_123331_(playerPos) > maxDistSq) continue;

            int color = entry.getValue();
            float r = ((color >> 16) & 0xFF) / 255f;
            float g = ((color >> 8) & 0xFF) / 255f;
            float b = (color & 0xFF) / 255f;

            // These camera-relative offsets pair with the identity matrix. The box covers the
            // block from corner p to p+1 on each axis.
            float dx = (float)(p.m_123341_() - cam.f_82479_);
            float dy = (float)(p.m_123342_() - cam.f_82480_);
            float dz = (float)(p.m_123343_() - cam.f_82481_);

            drawWireframeBox(bb, identityMatrix, dx, dy, dz, 1.0f, 1.0f, 1.0f, th, r, g, b, 1.0f);
            rendered++;
        }

        try {
            // The buffer begun above is ended on both paths, and the result is uploaded only when
            // boxes were added. Exceptions thrown here are discarded.
            if (rendered > 0) BufferUploader.m_231202_(bb.m_231175_());
            else bb.m_231175_();
        } catch (Exception ignored) {}

        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        RenderSystem.enableCull();
        RenderSystem.lineWidth(1.0f);
    }

    /**
     * Outlines a box with 12 thin solid bars of thickness th, each flush with the outer faces:
     * four vertical corner posts, then four bottom edges, then four top edges.
     */
    private static void drawWireframeBox(BufferBuilder bb, Matrix4f mat, float x, float y, float z, float w, float h, float d, float th, float r, float g, float b, float a) {
        float x2 = x + w;
        float y2 = y + h;
        float z2 = z + d;

        drawSolidBox(bb, mat, x, y, z, x + th, y2, z + th, r, g, b, a);
        drawSolidBox(bb, mat, x2 - th, y, z, x2, y2, z + th, r, g, b, a);
        drawSolidBox(bb, mat, x, y, z2 - th, x + th, y2, z2, r, g, b, a);
        drawSolidBox(bb, mat, x2 - th, y, z2 - th, x2, y2, z2, r, g, b, a);

        drawSolidBox(bb, mat, x, y, z, x2, y + th, z + th, r, g, b, a);
        drawSolidBox(bb, mat, x, y, z2 - th, x2, y + th, z2, r, g, b, a);
        drawSolidBox(bb, mat, x, y, z, x + th, y + th, z2, r, g, b, a);
        drawSolidBox(bb, mat, x2 - th, y, z, x2, y + th, z2, r, g, b, a);

        drawSolidBox(bb, mat, x, y2 - th, z, x2, y2, z + th, r, g, b, a);
        drawSolidBox(bb, mat, x, y2 - th, z2 - th, x2, y2, z2, r, g, b, a);
        drawSolidBox(bb, mat, x, y2 - th, z, x + th, y2, z2, r, g, b, a);
        drawSolidBox(bb, mat, x2 - th, y2 - th, z, x2, y2, z2, r, g, b, a);
    }

    /**
     * Emits the six faces of an axis-aligned cuboid as four-vertex quads, matching the QUADS mode
     * begun in render, all in one colour.
     */
    private static void drawSolidBox(BufferBuilder bb, Matrix4f mat, float x1, float y1, float z1, float x2, float y2, float z2, float r, float g, float b, float a) {
        vertex(bb, mat, x1, y1, z2, r, g, b, a);
        vertex(bb, mat, x2, y1, z2, r, g, b, a);
        vertex(bb, mat, x2, y2, z2, r, g, b, a);
        vertex(bb, mat, x1, y2, z2, r, g, b, a);

        vertex(bb, mat, x2, y1, z1, r, g, b, a);
        vertex(bb, mat, x1, y1, z1, r, g, b, a);
        vertex(bb, mat, x1, y2, z1, r, g, b, a);
        vertex(bb, mat, x2, y2, z1, r, g, b, a);

        vertex(bb, mat, x2, y1, z2, r, g, b, a);
        vertex(bb, mat, x2, y1, z1, r, g, b, a);
        vertex(bb, mat, x2, y2, z1, r, g, b, a);
        vertex(bb, mat, x2, y2, z2, r, g, b, a);

        vertex(bb, mat, x1, y1, z1, r, g, b, a);
        vertex(bb, mat, x1, y1, z2, r, g, b, a);
        vertex(bb, mat, x1, y2, z2, r, g, b, a);
        vertex(bb, mat, x1, y2, z1, r, g, b, a);

        vertex(bb, mat, x1, y2, z2, r, g, b, a);
        vertex(bb, mat, x2, y2, z2, r, g, b, a);
        vertex(bb, mat, x2, y2, z1, r, g, b, a);
        vertex(bb, mat, x1, y2, z1, r, g, b, a);

        vertex(bb, mat, x1, y1, z1, r, g, b, a);
        vertex(bb, mat, x2, y1, z1, r, g, b, a);
        vertex(bb, mat, x2, y1, z2, r, g, b, a);
        vertex(bb, mat, x1, y1, z2, r, g, b, a);
    }

    private static void vertex(BufferBuilder bb, Matrix4f mat, float x, float y, float z, float r, float g, float b, float a) {
        bb.m_252986_(mat, x, y, z).m_85950_(r, g, b, a).m_5752_();
    }
}
