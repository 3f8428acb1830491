// Part of the stand-in host for Minecraft 1.20.1 / Forge (not the real game): the vertex layouts in use.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
}
