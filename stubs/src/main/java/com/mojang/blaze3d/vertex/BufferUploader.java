// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): "draws" finished buffers by counting their vertices.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    private static int drawn;

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { drawn += buffer.vertexCount(); } // draw

    public static int vertexCount() { return drawn; }

    public static void resetVertexCount() { drawn = 0; }
}
