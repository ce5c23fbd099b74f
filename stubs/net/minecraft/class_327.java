package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's TextRenderer, with a fixed advance for every character. */
public final class class_327 {
	private static final int ADVANCE = 6;

	public final int field_2000 = 9;

	public int method_30880(class_5481 line) {
		return line.text().length() * ADVANCE;
	}

	/** Breaks the text into lines no wider than the width, at spaces where it can. */
	public List<class_5481> method_1728(class_2561 text, int width) {
		int perLine = Math.max(1, width / ADVANCE);
		List<class_5481> lines = new ArrayList<>();
		String rest = text.method_10851();
		while (rest.length() > perLine) {
			int cut = rest.lastIndexOf(' ', perLine);
			if (cut <= 0) {
				cut = perLine;
			}
			lines.add(new class_5481(rest.substring(0, cut)));
			rest = rest.substring(rest.charAt(cut) == ' ' ? cut + 1 : cut);
		}
		lines.add(new class_5481(rest));
		return lines;
	}

	/** Stand-in for TextRenderer.TextLayerType. */
	public enum class_6415 {
		field_33993
	}
}
