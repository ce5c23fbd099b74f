package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for Minecraft's MatrixStack. Only the mixins reach it, and the stand-in does not apply them. */
public interface class_4587 {
	void method_22903();

	void method_22909();

	void method_46416(float x, float y, float z);

	void method_22905(float x, float y, float z);

	void method_22907(Quaternionf rotation);

	/** Stand-in for MatrixStack.Entry. */
	interface Entry {
	}
}
