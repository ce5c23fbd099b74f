/*
 * Checks the screen a page opens. Using the item in a client world opens a screen that draws the
 * map background, then the wrapped text lines, and a click closes it; a server world opens
 * nothing. Also checks line spacing under a scale and how the layout splits raw text.
 */
package com.lorvaro.lostpages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaro.lostpages.client.MapScrapScreen;
import com.lorvaro.lostpages.client.ScrapTextLayout;
import com.lorvaro.lostpages.config.DisplaySettings;
import com.lorvaro.lostpages.config.LostPagesConfig;
import com.lorvaro.lostpages.config.NoteDefinition;
import com.lorvaro.lostpages.item.ModItems;
import com.lorvaro.lostpages.item.ScrapStackFactory;

import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;

class MapScrapScreenTest {
	private static final class_310 CLIENT = class_310.method_1551();

	private static class_437 use(class_1937 world, String text) {
		TestGame.start();
		// The client is one shared instance, so any screen left by an earlier test is cleared
		// first; a null result from use then means nothing opened.
		CLIENT.method_1507(null);
		class_1657 player = new class_1657(0, 64, 0);
		player.hands.put(class_1268.field_5808, ScrapStackFactory.create(new NoteDefinition("read", text, 1, 1)));
		ModItems.LOST_PAGE.method_7836(world, player, class_1268.field_5808);
		return CLIENT.field_1755;
	}

	private static List<class_332.Drawn> render(class_437 screen) {
		class_332 frame = new class_332();
		screen.method_25394(frame, 0, 0, 0f);
		return frame.drawn;
	}

	@Test
	void usingAPageOnTheClientShowsItsTextWrappedOnTheMapUntilClicked() {
		String text = "The diamonds are under the well behind the old mill";
		// The last display value, 60, is the width every drawn line is checked against below.
		LostPagesMod.setConfig(new LostPagesConfig(0, true, false, false, new DisplaySettings(1f, 12, 60), null, List.of()));
		class_437 screen = use(new class_1937(true, new class_5819(1)), text);
		assertInstanceOf(MapScrapScreen.class, screen);
		// The base screen pauses the game; this one is expected not to.
		assertFalse(screen.method_25421());

		List<class_332.Drawn> drawn = render(screen);
		// The first thing drawn is the map background, and every later item is a text line.
		assertEquals(class_2960.method_60656("textures/map/map_background.png"), drawn.getFirst().texture());
		List<String> lines = drawn.stream().skip(1).map(class_332.Drawn::text).toList();
		// Joining the lines with single spaces must give the text back, so wrapping breaks only at
		// spaces and drops them.
		assertEquals(text, String.join(" ", lines));
		// The stub font advances 6 per character, so each line may hold at most 10 characters.
		lines.forEach(line -> assertTrue(CLIENT.field_1772.method_30880(new class_5481(line)) <= 60, line));

		// A click anywhere, with any button, is expected to close the screen.
		screen.method_25402(new class_11909(0, 0, 0), false);
		assertNull(CLIENT.field_1755);
	}

	@Test
	void aPageOpensNothingOnTheServerAndShowsDotsWhenBlank() {
		assertNull(use(new class_3218(new class_5819(1)), "text"));
		// Blank text is drawn as three dots, as the second drawn item.
		List<class_332.Drawn> drawn = render(use(new class_1937(true, new class_5819(1)), ""));
		assertEquals("...", drawn.get(1).text());
	}

	@Test
	void scaledTextKeepsScaledLineSpacingCentredOnTheMap() {
		TestGame.start();
		LostPagesMod.setConfig(new LostPagesConfig(0, true, false, false, new DisplaySettings(0.5f, 12, 60), null, List.of()));
		List<class_332.Drawn> drawn = render(use(new class_1937(true, new class_5819(1)), "one\ntwo"));
		// The map is treated as 128 high, so its middle is 64 below where the background was
		// drawn.
		float mapMiddle = drawn.getFirst().y() + 64;
		// Scale 0.5 times the stub font height of 9 gives a line step of 4.5. The two lines are 9
		// high together, so centred they start at middle − 4.5 and middle.
		assertEquals(mapMiddle - 4.5f, drawn.get(1).y(), 0.01f);
		assertEquals(mapMiddle, drawn.get(2).y(), 0.01f);
	}

	@Test
	void layoutNormalisesLineEndsKeepsEmptyLinesAndWraps() {
		// The \r\n pairs become line breaks, and the empty line between them is kept. "two three
		// four" is 84 wide with the stub font, so it wraps at 60 into "two three" (54) and "four".
		List<String> lines = ScrapTextLayout.wrapLines(CLIENT.field_1772, "one\r\n\r\ntwo three four", 60).stream()
				.map(class_5481::text).toList();
		assertEquals(List.of("one", "", "two three", "four"), lines);
	}
}
