package net.minecraft;

/** Stand-in for Minecraft's render layers factory. */
public final class class_12249 {
	private class_12249() {
	}

	public static class_1921 method_76022(class_2960 texture) {
		return new class_1921(texture);
	}
}
