package net.minecraft;

/** Stand-in for Minecraft's map render state. */
public class class_10090 {
}
