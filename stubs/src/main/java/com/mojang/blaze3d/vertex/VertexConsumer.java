// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): takes vertices one attribute at a time.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z); // position

    VertexConsumer m_85950_(float r, float g, float b, float a); // colour

    void m_5752_(); // end vertex
}
