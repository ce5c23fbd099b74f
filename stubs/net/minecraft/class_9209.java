package net.minecraft;

/** Stand-in for Minecraft's MapIdComponent. */
public record class_9209(int id) {
}
