package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's World: it keeps the entities and sounds it is given. */
public class class_1937 {
	private final boolean client;
	public final class_5819 field_9229;
	public final List<class_1297> entities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();

	public class_1937(boolean client, class_5819 random) {
		this.client = client;
		this.field_9229 = random;
	}

	public boolean method_8608() {
		return client;
	}

	public class_5819 method_8409() {
		return field_9229;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	/**
	 * Records the sound as a line of text; Minecraft instead plays it to nearby players.
	 */
	public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(String.format("%s (%s) at %s, volume %.2f, pitch %.2f", sound.id(), category, pos, volume, pitch));
	}
}
