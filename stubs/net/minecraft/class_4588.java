package net.minecraft;

/** Stand-in for Minecraft's VertexConsumer. Only the mixins reach it, and the stand-in does not apply them. */
public interface class_4588 {
	class_4588 method_56824(class_4587.Entry entry, float x, float y, float z);

	class_4588 method_39415(int color);

	class_4588 method_22913(float u, float v);

	class_4588 method_60803(int light);
}
