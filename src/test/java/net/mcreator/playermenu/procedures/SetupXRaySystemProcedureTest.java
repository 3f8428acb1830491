/*
 * Checks that the X-ray setup procedure hooks its client tick work only when the environment
 * reports a client. A joined client, one amethyst block and an enabled amethyst target together
 * give a known count of one hit once the tick handler runs.
 */
package net.mcreator.playermenu.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.playermenu.custom.client.xray.ClientXRayState;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;

class SetupXRaySystemProcedureTest {
    private static int hitsAfterTicks() {
        // Posts three END client ticks straight on the event bus, then reads the cached hit count.
        // With no handler registered, the count stays 0.
        for (int i = 0; i < 3; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        return ClientXRayState.getCachedHitCount();
    }

    @Test
    void registersTheXRayTickOnlyOnAClient() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        new Minecraft(List.of()).join(server, server.join("Dev", level, 0.5, 64, 0.5));
        level.setBlock(new BlockPos(2, 60, 2), Blocks.AMETHYST_BLOCK.defaultBlockState());
        ClientXRayState.toggleTarget(Blocks.AMETHYST_BLOCK);
        ClientXRayState.setEnabled(true);
        // The server run comes first. Had the client run registered the handler earlier, the
        // server check could not show zero.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        SetupXRaySystemProcedure.execute();
        assertEquals(0, hitsAfterTicks());
        FMLEnvironment.dist = Dist.CLIENT;
        SetupXRaySystemProcedure.execute();
        assertEquals(1, hitsAfterTicks());
    }
}
