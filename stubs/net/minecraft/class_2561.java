package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Text: literal or translated through the mods' en_us lang files. */
public final class class_2561 {
	private static Map<String, String> language;

	private final String content;
	private final Object[] args;
	private final boolean translatable;

	private class_2561(String content, Object[] args, boolean translatable) {
		this.content = content;
		this.args = args;
		this.translatable = translatable;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0], true);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args, true);
	}

	public static class_2561 method_43470(String string) {
		return new class_2561(string, new Object[0], false);
	}

	/** The text as shown: a key with no translation shows as the key. */
	public String method_10851() {
		if (!translatable) {
			return content;
		}
		Object[] shown = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.method_10851() : arg).toArray();
		// String.format applies any format specifier it knows and throws on a malformed one, while
		// Minecraft's translations handle only %s and positional %n$s.
		return String.format(language().getOrDefault(content, content), shown);
	}

	@Override
	public String toString() {
		return method_10851();
	}

	/** Reads assets/<mod id>/lang/en_us.json for every mod whose fabric.mod.json is on the classpath. */
	private static synchronized Map<String, String> language() {
		// The table is loaded once and kept; only the mods' own lang files are read, so game keys
		// show as keys, unlike in Minecraft.
		if (language == null) {
			language = new HashMap<>();
			ClassLoader loader = class_2561.class.getClassLoader();
			try {
				for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
					String id = read(mod.openStream(), JsonObject.class).get("id").getAsString();
					InputStream lang = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json");
					if (lang != null) {
						read(lang, JsonObject.class).entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return language;
	}

	static <T> T read(InputStream in, Class<T> type) throws IOException {
		try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(reader, type);
		}
	}
}
