package net.minecraft;

/** Stand-in for Minecraft's OrderedText: one line of laid-out text. */
public record class_5481(String text) {
	public static final class_5481 field_26385 = new class_5481("");
}
