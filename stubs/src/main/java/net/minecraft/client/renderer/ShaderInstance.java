// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): a shader handle (nothing to compile here).
package net.minecraft.client.renderer;

public class ShaderInstance {}
