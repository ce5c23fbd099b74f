package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's ItemStack: an item and its components. */
public final class class_1799 {
	private final class_1792 item;
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public class_1792 method_7909() {
		return item;
	}

	/** The display name, as the item gives it. */
	public class_2561 method_7964() {
		return item.method_7864(this);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<? extends T> type) {
		// Only components set on this stack are seen, unlike Minecraft, where the item's default
		// components are returned too.
		return (T) components.get(type);
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	@Override
	public String toString() {
		return method_7964() + " " + components.values();
	}
}
