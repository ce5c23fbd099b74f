/*
 * Registers the mod's components, item, creative tab and drop handler at startup, and keeps the
 * active config in a static field that other code reads through config() and may replace through
 * setConfig(). The config file is loaded after the item is registered and before the creative tab
 * and drop handler are set up.
 */
package com.lorvaro.lostpages;

import com.lorvaro.lostpages.config.LostPagesConfig;
import com.lorvaro.lostpages.drop.PageDropHandler;
import com.lorvaro.lostpages.item.ModComponents;
import com.lorvaro.lostpages.item.ModItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LostPagesMod implements ModInitializer {
	public static final String MOD_ID = "lostpages";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Starts as defaults so config() has a value before onInitialize loads the file.
	 */
	private static LostPagesConfig config = LostPagesConfig.defaults();

	@Override
	public void onInitialize() {
		ModComponents.register();
		ModItems.registerItem();
		config = LostPagesConfig.loadOrCreate();
		ModItems.registerCreativeTab();
		PageDropHandler.register();

		LOGGER.info("Lost Pages loaded from {} ({} notes, dropChance={})",
				LostPagesConfig.configPath(), config.notes().size(), config.dropChance());
	}

	public static void setConfig(LostPagesConfig newConfig) {
		config = newConfig;
	}

	public static LostPagesConfig config() {
		return config;
	}

	/**
	 * Pairs MOD_ID with the given path as a class_2960, so ids built here share the lostpages
	 * namespace.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
