package net.minecraft;

/** Stand-in for Minecraft's ItemEntity: a stack lying in the world. */
public class class_1542 extends class_1297 {
	public final class_1799 stack;
	public int pickupDelay;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(x, y, z);
		this.stack = stack;
	}

	public void method_6988() {
		this.pickupDelay = 10;
	}
}
