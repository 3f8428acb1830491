// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the campfire block type.
package net.minecraft.world.level.block;

/**
 * Empty here: standing in it does no damage, unlike Minecraft.
 */
public class CampfireBlock extends Block {
}
