package net.mcreator.playermenu.procedures;

import net.mcreator.playermenu.custom.client.xray.XRayClientEvents;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Procedimento para configurar o sistema X-ray
 * Este procedimento pode ser chamado uma vez para registrar o sistema
 */
public class SetupXRaySystemProcedure {
	
	public static void execute() {
		// Only the physical client registers, so a dedicated server returns before it ever
		// references the client event class.
		if (!FMLEnvironment.dist.isClient()) {
			return; // Não executar no servidor
		}
		
		// A failed registration is only logged, never rethrown, so the calling procedure continues
		// either way.
		try {
			// Registrar eventos do X-ray
			MinecraftForge.EVENT_BUS.register(XRayClientEvents.class);
			System.out.println("XRAY: Sistema registrado com sucesso via Procedure!");
		} catch (Exception e) {
			System.out.println("XRAY: Erro ao registrar sistema (pode ja existir): " + e.getMessage());
		}
	}
}
