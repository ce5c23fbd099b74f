/*
 * Shows a lost page's text as a full-screen map view. Each frame it draws the map background
 * centred on the screen, wraps the text with ScrapTextLayout at the configured wrap width, and
 * centres the lines inside the map, optionally scaled about its middle. Any mouse click closes it.
 */
package com.lorvaro.lostpages.client;

import com.lorvaro.lostpages.LostPagesMod;
import com.lorvaro.lostpages.config.DisplaySettings;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;

@Environment(EnvType.CLIENT)
public class MapScrapScreen extends class_437 {
	private static final class_2960 MAP_BACKGROUND =
			class_2960.method_60656("textures/map/map_background.png");
	private static final int MAP_SIZE = 128;
	private static final int TEXT_COLOR = 0xFF3F3F3F;

	private final String scrapText;

	public MapScrapScreen(String text) {
		super(class_2561.method_43471("item.lostpages.lost_page"));
		// Null or blank text is replaced with "..." so the map never shows empty.
		this.scrapText = text == null || text.isBlank() ? "..." : text;
	}

	@Override
	public void method_25420(class_332 graphics, int mouseX, int mouseY, float delta) {
		this.method_52752(graphics);
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
		super.method_25394(graphics, mouseX, mouseY, delta);
		// Centres the 128-pixel map; with field_22789 of 320, x = (320 - 128) / 2 = 96.
		int x = (this.field_22789 - MAP_SIZE) / 2;
		int y = (this.field_22790 - MAP_SIZE) / 2;

		graphics.method_25290(class_10799.field_56883, MAP_BACKGROUND, x, y, 0, 0, MAP_SIZE, MAP_SIZE, MAP_SIZE, MAP_SIZE);

		DisplaySettings display = LostPagesMod.config().display();
		List<class_5481> lines =
				ScrapTextLayout.wrapLines(this.field_22793, this.scrapText, display.wrapWidth());
		float lineHeight = this.field_22793.field_2000;
		float textHeight = lines.size() * lineHeight;
		float availableHeight = MAP_SIZE - display.verticalPadding() * 2;
		// Centres the text block between the paddings: padding 8 and three 9-pixel lines give 8 +
		// (112 - 27) / 2 = 50.5 below y.
		float startY = y + display.verticalPadding() + (availableHeight - textHeight) / 2;

		graphics.method_51448().pushMatrix();
		if (display.textScale() != 1.0f) {
			float centerX = x + MAP_SIZE / 2f;
			float centerY = y + MAP_SIZE / 2f;
			// Translating to the map centre, scaling, then translating back scales the text about
			// that centre so the block stays centred.
			graphics.method_51448().translate(centerX, centerY);
			graphics.method_51448().scale(display.textScale(), display.textScale());
			graphics.method_51448().translate(-centerX, -centerY);
		}

		for (int i = 0; i < lines.size(); i++) {
			class_5481 line = lines.get(i);
			int lineWidth = this.field_22793.method_30880(line);
			int lineX = x + (MAP_SIZE - lineWidth) / 2;
			graphics.method_51430(this.field_22793, line, lineX, Math.round(startY + i * lineHeight), TEXT_COLOR, false);
		}
		// Pops the matrix pushed above so the scale does not reach later drawing.
		graphics.method_51448().popMatrix();
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	@Override
	public boolean method_25402(class_11909 event, boolean isDoubleClick) {
		this.method_25419();
		return true;
	}
}
