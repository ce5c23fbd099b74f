package net.minecraft;

/** Stand-in for Minecraft's MapRenderer. Only the mixins reach it, and the stand-in does not apply them. */
public interface class_330 {
	void method_1773(class_10090 state, class_4587 matrices, class_11659 queue, boolean hasOutline, int light);
}
