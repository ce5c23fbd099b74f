package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/** Stand-in for Minecraft's DrawContext: it keeps what was drawn, placed through its matrix. */
public final class class_332 {
	/** A texture (text null) or a line of text (texture null) at its place on the screen. */
	public record Drawn(class_2960 texture, String text, float x, float y) {
	}

	public final List<Drawn> drawn = new ArrayList<>();
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) {
		keep(texture, null, x, y);
	}

	/**
	 * Colour and shadow are ignored; Minecraft draws with them.
	 */
	public void method_51430(class_327 font, class_5481 text, int x, int y, int color, boolean shadow) {
		keep(null, text.text(), x, y);
	}

	private void keep(class_2960 texture, String text, int x, int y) {
		Vector2f at = matrices.transformPosition(x, y, new Vector2f());
		drawn.add(new Drawn(texture, text, at.x, at.y));
	}
}
