package net.minecraft;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's Codecs. */
public final class class_5699 {
	/**
	 * An empty codec body, unlike Minecraft's working codec.
	 */
	public static final Codec<Integer> field_33442 = new Codec<>() {
	};

	private class_5699() {
	}
}
