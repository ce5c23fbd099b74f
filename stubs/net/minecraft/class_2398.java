package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes. */
public final class class_2398 {
	public static final class_2400 field_11215 = new class_2400(class_2960.method_60656("enchant"));

	private class_2398() {
	}
}
