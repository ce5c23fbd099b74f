/*
 * Draws a lost page onto a 128 by 128 map-sized area in world space, submitting geometry through
 * the collector. render submits the background quad first and then the text. The text layout
 * matches MapScrapScreen: lines are wrapped by ScrapTextLayout, centred within the vertical
 * padding and optionally scaled about (64, 64). The drawText overload without settings reads the
 * current config on each call.
 */
package com.lorvaro.lostpages.client;

import com.lorvaro.lostpages.LostPagesMod;
import com.lorvaro.lostpages.config.DisplaySettings;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public final class ScrapMapRenderer {
	private static final class_2960 MAP_BACKGROUND =
			class_2960.method_60656("textures/map/map_background.png");
	private static final class_1921 MAP_BACKGROUND_TYPE = class_12249.method_76022(MAP_BACKGROUND);
	private static final int TEXT_COLOR = 0xFF3F3F3F;

	private ScrapMapRenderer() {
	}

	public static void render(class_4587 poseStack, class_11659 submitNodeCollector, int lightCoords, String text) {
		drawBackground(poseStack, submitNodeCollector, lightCoords);
		drawText(poseStack, submitNodeCollector, lightCoords, text);
	}

	public static void drawBackground(class_4587 poseStack, class_11659 submitNodeCollector, int lightCoords) {
		// One quad covers 0 to 128 on both axes, with texture coordinates spanning the whole
		// texture; colour -1 sets every channel to full so the texture is not tinted.
		submitNodeCollector.method_73483(poseStack, MAP_BACKGROUND_TYPE, (pose, vertexConsumer) -> {
			vertexConsumer.method_56824(pose, 0.0f, 128.0f, -0.01f)
					.method_39415(-1)
					.method_22913(0.0f, 1.0f)
					.method_60803(lightCoords);
			vertexConsumer.method_56824(pose, 128.0f, 128.0f, -0.01f)
					.method_39415(-1)
					.method_22913(1.0f, 1.0f)
					.method_60803(lightCoords);
			vertexConsumer.method_56824(pose, 128.0f, 0.0f, -0.01f)
					.method_39415(-1)
					.method_22913(1.0f, 0.0f)
					.method_60803(lightCoords);
			vertexConsumer.method_56824(pose, 0.0f, 0.0f, -0.01f)
					.method_39415(-1)
					.method_22913(0.0f, 0.0f)
					.method_60803(lightCoords);
		});
	}

	public static void drawText(class_4587 poseStack, class_11659 submitNodeCollector, int lightCoords, String text) {
		drawText(poseStack, submitNodeCollector, lightCoords, text, LostPagesMod.config().display());
	}

	public static void drawText(class_4587 poseStack, class_11659 submitNodeCollector, int lightCoords, String text,
			DisplaySettings display) {
		class_327 font = class_310.method_1551().field_1772;
		List<class_5481> lines =
				ScrapTextLayout.wrapLines(font, text, display.wrapWidth());
		float lineHeight = font.field_2000;
		float textHeight = lines.size() * lineHeight;
		float availableHeight = 128 - display.verticalPadding() * 2f;
		// With padding 8 and two 9-pixel lines, y starts at 8 + (112 - 18) / 2 = 55.
		float y = display.verticalPadding() + (availableHeight - textHeight) / 2f;

		poseStack.method_22903();
		// Moves the text to -0.1 on z, further than the background's -0.01, so the two layers do
		// not share a depth.
		poseStack.method_46416(0f, 0f, -0.1f);

		if (display.textScale() != 1.0f) {
			poseStack.method_46416(64f, 64f, 0f);
			// The z scale stays 1, so only the text's width and height change.
			poseStack.method_22905(display.textScale(), display.textScale(), 1f);
			poseStack.method_46416(-64f, -64f, 0f);
		}

		for (class_5481 line : lines) {
			// Center at unscaled coords — the matrix scale about the centre applies on render.
			float lineX = (128f - font.method_30880(line)) / 2f;
			submitNodeCollector.method_73478(poseStack, lineX, y, line, false,
					class_327.class_6415.field_33993, lightCoords, TEXT_COLOR, 0, 0);
			y += lineHeight;
		}
		// Pops the pose pushed above so the offset and scale do not leak into the caller's pose
		// stack.
		poseStack.method_22909();
	}
}
