package net.minecraft;

/** Stand-in for Minecraft's Screen. It has no widgets of its own to draw. */
public class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public class_2561 method_25440() {
		return field_22785;
	}

	/** Lays the screen out for the client at that size. */
	public void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = client.field_1772;
		this.field_22789 = width;
		this.field_22790 = height;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_52752(context);
	}

	/** The dimmed world behind the screen: the stand-in has no world to draw. */
	public void method_52752(class_332 context) {
	}

	public boolean method_25421() {
		return true;
	}

	public boolean method_25402(class_11909 click, boolean doubled) {
		return false;
	}

	public void method_25419() {
		this.field_22787.method_1507(null);
	}
}
