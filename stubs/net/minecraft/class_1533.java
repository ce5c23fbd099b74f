package net.minecraft;

/** Stand-in for Minecraft's ItemFrameEntity. Only the mixins reach it, and the stand-in does not apply them. */
public interface class_1533 {
	class_1799 method_6940();
}
