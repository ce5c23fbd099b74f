package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;

/** Stand-in for Minecraft's BlockState: its tags come from the data packs on the classpath. */
public record class_2680(class_2248 block) {
	/** True when the block's id is listed in data/<ns>/tags/<registry>/<path>.json. */
	public boolean method_26164(class_6862<class_2248> tag) {
		String file = "data/" + tag.id().namespace() + "/tags/" + tag.registry().value().path() + "/" + tag.id().path() + ".json";
		try {
			for (URL url : Collections.list(class_2680.class.getClassLoader().getResources(file))) {
				for (JsonElement value : class_2561.read(url.openStream(), JsonObject.class).getAsJsonArray("values")) {
					if (value.getAsString().equals(block.id().toString())) {
						return true;
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return false;
	}
}
