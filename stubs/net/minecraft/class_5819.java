package net.minecraft;

/** Stand-in for Minecraft's Random, seedable. */
public final class class_5819 {
	private final java.util.Random random;

	/**
	 * Minecraft's Random is an interface; this stub is a class wrapping java.util.Random.
	 */
	public class_5819(long seed) {
		this.random = new java.util.Random(seed);
	}

	public long method_43055() {
		return random.nextLong();
	}

	public float method_43057() {
		return random.nextFloat();
	}

	public double method_43058() {
		return random.nextDouble();
	}
}
