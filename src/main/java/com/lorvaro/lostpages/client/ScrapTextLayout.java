/*
 * Turns scrap text into drawable lines: CRLF becomes LF, each newline-separated segment is wrapped
 * by the font to wrapWidth, and empty segments become a blank line so gaps between paragraphs are
 * kept.
 */
package com.lorvaro.lostpages.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public final class ScrapTextLayout {
	private ScrapTextLayout() {
	}

	public static List<class_5481> wrapLines(class_327 font, String text, int wrapWidth) {
		List<class_5481> lines = new ArrayList<>();
		// Null or empty text yields no lines at all, not a single blank line.
		if (text == null || text.isEmpty()) {
			return lines;
		}

		String normalized = text.replace("\r\n", "\n");
		// Limit -1 keeps trailing empty segments, so "a\n" gives two lines, the second one blank.
		for (String segment : normalized.split("\n", -1)) {
			if (segment.isEmpty()) {
				lines.add(class_5481.field_26385);
			} else {
				lines.addAll(font.method_1728(class_2561.method_43470(segment), wrapWidth));
			}
		}
		return lines;
	}
}
