package net.minecraft;

/** Stand-in for Minecraft's ItemFrameEntityRenderer, the target of a mixin that the stand-in does not apply. */
public class class_915 {
}
