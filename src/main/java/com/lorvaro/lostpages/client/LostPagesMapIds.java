package com.lorvaro.lostpages.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_9209;

/**
 * Map id put into an item frame's render state when the frame holds a lost page,
 * so the frame takes its map rendering path.
 */
@Environment(EnvType.CLIENT)
public final class LostPagesMapIds {
	public static final class_9209 FRAME_SENTINEL = new class_9209(Integer.MIN_VALUE);

	private LostPagesMapIds() {
	}
}
