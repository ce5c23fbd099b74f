/*
 * Checks the TOML config end to end. Parsing is expected to drop invalid notes, and a file with a
 * bad weight definition or broken syntax falls back to the defaults. A save followed by a load
 * must keep every field, and lookups match ids after trimming and ignoring case.
 */
package com.lorvaro.lostpages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaro.lostpages.config.DisplaySettings;
import com.lorvaro.lostpages.config.LostPagesConfig;
import com.lorvaro.lostpages.config.NoteDefinition;
import com.lorvaro.lostpages.config.NoteLookup;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LostPagesConfigTest {
	/**
	 * Builds one [[notes]] table; the weight is spliced in raw, so a quoted label such as "rare"
	 * and a bare number both reach the parser.
	 */
	private static String note(String id, String weight, int number) {
		return "[[notes]]\nid = \"" + id + "\"\ntext = \"Text\"\nweight = " + weight + "\nnumber = " + number + "\n";
	}

	@Test
	void parsingKeepsExactlyTheValidNotesInOrder() {
		TestGame.start();
		// Expected trace: "rare" becomes weight 2 with no weightDefs in the file, and 5 stays 5.
		// The unknown label EPIC, the blank id, number 0, the second "label" and the second note
		// with number 2 are each dropped, so the first of each duplicate wins.
		LostPagesConfig config = LostPagesConfig.parseToml(note("label", "\"rare\"", 1) + note("numeric", "5", 2)
				+ note("unknown", "\"EPIC\"", 3) + note(" ", "1", 4) + note("zero", "1", 0) + note("label", "1", 5)
				+ note("same_number", "1", 2));
		assertEquals(List.of(new NoteDefinition("label", "Text", 2, 1), new NoteDefinition("numeric", "Text", 5, 2)),
				config.notes());
	}

	@Test
	void badWeightDefsOrAMalformedFileFallBackToTheDefaults(@TempDir Path dir) throws Exception {
		TestGame.start();
		// FabricLoader is one shared instance, so this moves configPath() into the temp directory
		// for the rest of the run too.
		FabricLoader.getInstance().gameDir = dir;
		Path file = LostPagesConfig.configPath();
		Files.createDirectories(file.getParent());
		// The first text gives a weight label the value 0 and the second has a doubled equals
		// sign; each must load exactly the default notes.
		for (String toml : List.of("[weightDefs]\nRARE = 0\n" + note("a", "1", 1), "dropChance = = 1\n" + note("a", "1", 1))) {
			Files.writeString(file, toml);
			assertEquals(LostPagesConfig.defaults().notes(), LostPagesConfig.loadOrCreate().notes());
		}
	}

	@Test
	void saveThenLoadKeepsEveryNoteWeightAndSetting(@TempDir Path dir) throws Exception {
		TestGame.start();
		// Every checked field differs from its default, and one text holds a newline, so the round
		// trip must write it out and read it back intact.
		LostPagesConfig config = new LostPagesConfig(0.5, false, true, true, new DisplaySettings(1.5f, 4, 80), null,
				List.of(new NoteDefinition("common", "A", 10, 1), new NoteDefinition("odd", "B\nC", 4, 2)));
		Path file = dir.resolve("lostpages.toml");
		LostPagesConfig.save(config, file);
		LostPagesConfig loaded = LostPagesConfig.load(file);
		assertEquals(config.notes(), loaded.notes());
		assertEquals(config.display(), loaded.display());
		assertEquals(List.of(0.5, false, true, true),
				List.of(loaded.dropChance(), loaded.requireRealPlayer(), loaded.playFindSound(), loaded.showFindParticles()));
	}

	@Test
	void lookupFindsNotesByTrimmedIdInAnyCaseOrByNumber() {
		// The expected listIds order is sorted, Alpha before gamma, not the order the notes were
		// given in.
		LostPagesConfig config = LostPagesConfig.of(0, List.of(TestGame.note("gamma", 1, 4), TestGame.note("Alpha", 1, 9)));
		assertEquals(4, NoteLookup.findById(config, " GAMMA ").orElseThrow().number());
		assertTrue(NoteLookup.findById(config, " ").isEmpty());
		assertTrue(NoteLookup.findById(config, "beta").isEmpty());
		assertEquals("Alpha", NoteLookup.findByNumber(config, 9).orElseThrow().id());
		assertEquals(List.of("Alpha", "gamma"), NoteLookup.listIds(config));
	}
}
