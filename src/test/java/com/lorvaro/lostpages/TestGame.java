package com.lorvaro.lostpages;

import com.lorvaro.lostpages.config.NoteDefinition;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import standin.Main;

/** Starts the mod once per test run, as the loader does, on a new game directory. */
final class TestGame {
	static final Path GAME_DIR;

	static {
		try {
			GAME_DIR = Files.createTempDirectory("lostpages-game");
			// Set first so initialization writes the config into the temp directory.
			FabricLoader.getInstance().gameDir = GAME_DIR;
			Main.initialize("main");
			Main.initialize("client");
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private TestGame() {
	}

	/**
	 * Empty: calling it forces the static block, which runs only once per run.
	 */
	static void start() {
	}

	static NoteDefinition note(String id, int weight, int number) {
		return new NoteDefinition(id, "Text of " + id, weight, number);
	}
}
