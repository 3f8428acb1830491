// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): source of the shaders the world render asks for.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance();

    public static ShaderInstance m_172811_() { return POSITION_COLOR; } // position + colour shader
}
