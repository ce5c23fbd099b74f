package net.minecraft;

/** Stand-in for Minecraft's SoundEvents. */
public final class class_3417 {
	public static final class_3414 field_17481 = new class_3414(class_2960.method_60656("item.book.page_turn"));

	private class_3417() {
	}
}
