// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): counts the vertices built between begin and end.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class BufferBuilder implements VertexConsumer {
    public record RenderedBuffer(VertexFormat.Mode mode, VertexFormat format, int vertexCount) {}

    private VertexFormat.Mode mode;
    private VertexFormat format;
    private boolean building, hasPosition;
    private int vertices;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { // begin
        if (building) throw new IllegalStateException("Already building");
        this.mode = mode;
        this.format = format;
        building = true;
        hasPosition = false;
        vertices = 0;
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) { // position (no pixels: not kept)
        requireBuilding();
        hasPosition = true;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) { // colour of the vertex begun
        // The colour is dropped, unlike the real builder, which stores it with the vertex.
        requireVertex();
        return this;
    }

    @Override
    public void m_5752_() {
        requireVertex();
        hasPosition = false;
        vertices++;
    }

    public RenderedBuffer m_231175_() { // end
        requireBuilding();
        building = false;
        return new RenderedBuffer(mode, format, vertices);
    }

    private void requireBuilding() {
        if (!building) throw new IllegalStateException("Not building");
    }

    private void requireVertex() {
        requireBuilding();
        if (!hasPosition) throw new IllegalStateException("No vertex begun");
    }
}
