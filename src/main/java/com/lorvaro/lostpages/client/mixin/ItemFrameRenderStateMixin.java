/*
 * Adds the lost-page flag and scrap text as fields on the item-frame render state, implementing
 * ItemFrameRenderStateExtension so the renderer mixins can cast the state to read or write them.
 */
package com.lorvaro.lostpages.client.mixin;

import com.lorvaro.lostpages.client.ItemFrameRenderStateExtension;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10040;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(value = class_10040.class)
public class ItemFrameRenderStateMixin implements ItemFrameRenderStateExtension {
	@Unique
	private boolean lostpages$isLostPage;

	@Unique
	private String lostpages$scrapText = "";

	@Override
	public boolean lostpages$isLostPage() {
		return this.lostpages$isLostPage;
	}

	@Override
	public String lostpages$scrapText() {
		return this.lostpages$scrapText;
	}

	@Override
	public void lostpages$setLostPage(boolean lostPage, String text) {
		this.lostpages$isLostPage = lostPage;
		this.lostpages$scrapText = text == null ? "" : text;
	}
}
