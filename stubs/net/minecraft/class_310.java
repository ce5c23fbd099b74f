package net.minecraft;

/** Stand-in for Minecraft's MinecraftClient: the one client, its text renderer and its current screen. */
public final class class_310 {
	private static final class_310 INSTANCE = new class_310();
	private static final int WINDOW_WIDTH = 427;
	private static final int WINDOW_HEIGHT = 240;

	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/** Shows the screen, laid out to the window's scaled size; null closes the current one. */
	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, WINDOW_WIDTH, WINDOW_HEIGHT);
		}
	}
}
