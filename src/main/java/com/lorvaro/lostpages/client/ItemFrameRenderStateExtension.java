/*
 * Extra item-frame render state: a lost-page flag and its scrap text, written together and read at
 * draw time.
 */
package com.lorvaro.lostpages.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public interface ItemFrameRenderStateExtension {
	boolean lostpages$isLostPage();

	String lostpages$scrapText();

	void lostpages$setLostPage(boolean lostPage, String text);
}
