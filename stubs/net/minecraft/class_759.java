package net.minecraft;

/** Stand-in for Minecraft's HeldItemRenderer, the target of a mixin that the stand-in does not apply. */
public class class_759 {
}
