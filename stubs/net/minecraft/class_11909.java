package net.minecraft;

/** Stand-in for Minecraft's Click: where the mouse was pressed, and which button. */
public record class_11909(double x, double y, int button) {
}
