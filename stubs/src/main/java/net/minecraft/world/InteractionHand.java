// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the two hands.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
