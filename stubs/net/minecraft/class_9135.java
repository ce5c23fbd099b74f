package net.minecraft;

/** Stand-in for Minecraft's PacketCodecs. */
public final class class_9135 {
	/**
	 * Empty codecs that cannot encode or decode.
	 */
	public static final class_9139<String> field_48554 = new class_9139<>() {
	};
	public static final class_9139<Integer> field_48550 = new class_9139<>() {
	};

	private class_9135() {
	}
}
