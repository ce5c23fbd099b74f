/*
 * On client start, gives LostPageItem a callback that opens a MapScrapScreen showing the stack's
 * scrap text.
 */
package com.lorvaro.lostpages.client;

import com.lorvaro.lostpages.item.LostPageItem;
import com.lorvaro.lostpages.item.ModItems;
import com.lorvaro.lostpages.item.ScrapStackFactory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class LostPagesClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		LostPageItem.setClientOpener(LostPagesClient::openScrapScreen);
	}

	private static void openScrapScreen(class_1799 stack) {
		// Stacks that are not the lost page item are ignored, so the callback does nothing for
		// other items.
		if (!stack.method_31574(ModItems.LOST_PAGE)) {
			return;
		}
		class_310.method_1551().method_1507(new MapScrapScreen(ScrapStackFactory.getText(stack)));
	}
}
