package net.minecraft;

/** Stand-in for Minecraft's Entity: something at a place in a world. */
public abstract class class_1297 {
	public final double x;
	public final double y;
	public final double z;

	protected class_1297(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
