package net.minecraft;

/** Stand-in for Minecraft's RenderLayer, named by its texture. */
public record class_1921(class_2960 texture) {
}
