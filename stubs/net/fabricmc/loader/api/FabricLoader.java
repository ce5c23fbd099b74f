package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for Fabric Loader's FabricLoader. */
public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	/** The game directory, which the host sets from its arguments. */
	public Path gameDir = Path.of("");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}
}
