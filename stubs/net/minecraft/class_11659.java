package net.minecraft;

/** Stand-in for Minecraft's render command queue. Only the mixins reach it, and the stand-in does not apply them. */
public interface class_11659 {
	void method_73483(class_4587 matrices, class_1921 layer, Custom renderer);

	void method_73478(class_4587 matrices, float x, float y, class_5481 text, boolean shadow, class_327.class_6415 layerType,
			int light, int color, int backgroundColor, int outlineColor);

	/** Draws vertices of its own into the layer. */
	interface Custom {
		void render(class_4587.Entry entry, class_4588 vertices);
	}
}
