// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a widget tooltip (carries nothing here).
package net.minecraft.client.gui.components;

public class Tooltip {}
