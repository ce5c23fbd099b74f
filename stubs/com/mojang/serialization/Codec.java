package com.mojang.serialization;

/** Stand-in for DataFixerUpper's Codec: the mod only names codecs, it encodes nothing through them. */
public interface Codec<T> {
	Codec<String> STRING = new Codec<>() {
	};
}
