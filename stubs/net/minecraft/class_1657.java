package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's PlayerEntity: a 36-slot inventory and what each hand holds. */
public class class_1657 extends class_1297 {
	private static final int INVENTORY_SIZE = 36;

	public final List<class_1799> inventory = new ArrayList<>();
	public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

	public class_1657(double x, double y, double z) {
		super(x, y, z);
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands.get(hand);
	}

	/** Puts the stack in the inventory; false when it is full. */
	public boolean method_7270(class_1799 stack) {
		return inventory.size() < INVENTORY_SIZE && inventory.add(stack);
	}
}
