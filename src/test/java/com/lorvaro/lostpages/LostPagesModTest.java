/*
 * Checks the mod's start-up: the default config file written under the game directory, the page
 * item and creative tab registered, and a block break giving a page. Also checks that a page is
 * named after its number and that the tab follows whichever config is current.
 */
package com.lorvaro.lostpages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaro.lostpages.config.LostPagesConfig;
import com.lorvaro.lostpages.item.ModItems;
import com.lorvaro.lostpages.item.ScrapStackFactory;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import standin.Main;

class LostPagesModTest {
	@Test
	void startWritesTheConfigRegistersAndHooksBlockBreaks() throws Exception {
		TestGame.start();
		// Start-up is expected to write the bundled default text unchanged.
		assertEquals(LostPagesConfig.readDefaultConfig(), Files.readString(TestGame.GAME_DIR.resolve("config/lostpages.toml")));
		assertSame(ModItems.LOST_PAGE, class_7923.field_41178.method_63535(LostPagesMod.id("lost_page")));
		assertEquals("Lost Pages", class_7923.field_44687.method_63535(LostPagesMod.id("lost_pages")).method_7737().method_10851());

		// Chance 1.0 and a single note make the drop certain and fix which page comes, so the
		// first inventory slot can be checked by id.
		LostPagesMod.setConfig(LostPagesConfig.of(1.0, List.of(TestGame.note("found", 1, 1))));
		class_1657 player = new class_1657(0, 64, 0);
		Main.breakBlock(new class_3218(new class_5819(1)), player, class_2960.method_60656("bookshelf"));
		assertEquals("found", ScrapStackFactory.getId(player.inventory.getFirst()));
	}

	@Test
	void pageIsNamedByItsNumberThroughTheLangFile() {
		TestGame.start();
		assertEquals("Lost Page #7", ScrapStackFactory.create(TestGame.note("seventh", 1, 7)).method_7964().method_10851());
	}

	@Test
	void creativeTabListsOnePagePerNoteWithTheFirstAsIcon() {
		TestGame.start();
		class_1761 tab = class_7923.field_44687.method_63535(LostPagesMod.id("lost_pages"));
		// The tab is read after setConfig, so its entries and icon must come from the config
		// current at display time. They follow note order, not number order: b has number 2 but
		// comes first.
		LostPagesMod.setConfig(LostPagesConfig.of(0, List.of(TestGame.note("b", 1, 2), TestGame.note("a", 1, 1))));
		assertEquals(List.of("b", "a"), tab.method_47313().stream().map(ScrapStackFactory::getId).toList());
		assertEquals("b", ScrapStackFactory.getId(tab.method_7747()));

		// With no notes the tab still lists one page, with empty text.
		LostPagesMod.setConfig(LostPagesConfig.of(0, List.of()));
		List<class_1799> blank = tab.method_47313();
		assertEquals(1, blank.size());
		assertTrue(blank.getFirst().method_31574(ModItems.LOST_PAGE));
		assertEquals("", ScrapStackFactory.getText(blank.getFirst()));
	}
}
