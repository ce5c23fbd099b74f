package net.minecraft;

/** Stand-in for Minecraft's PacketCodec: the mod only names codecs, it sends nothing through them. */
public interface class_9139<T> {
}
