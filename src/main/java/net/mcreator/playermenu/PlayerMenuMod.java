package net.mcreator.playermenu;

import net.minecraftforge.fml.common.Mod;

/**
 * Classe principal do mod. Não precisa de nada aqui: as classes @Mod.EventBusSubscriber
 * (rede, teclas, eventos) se registram sozinhas pelo loader.
 */
@Mod("player_menu")
public class PlayerMenuMod {
}
