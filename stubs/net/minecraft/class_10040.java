package net.minecraft;

/** Stand-in for Minecraft's item frame render state: the map id it shows. */
public class class_10040 {
	public class_9209 field_53443;
}
