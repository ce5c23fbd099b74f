/*
 * Declares the three data component types a page stack carries: scrap id, text and number. Each
 * has a persistent codec and a network codec and is registered under the mod namespace as the
 * static fields initialize.
 */
package com.lorvaro.lostpages.item;

import com.mojang.serialization.Codec;
import com.lorvaro.lostpages.LostPagesMod;

import net.minecraft.class_2378;
import net.minecraft.class_5699;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ModComponents {
    /**
     * Id and text share the same pair: Codec.STRING for storage and class_9135.field_48554 for the
     * network.
     */
    public static final class_9331<String> SCRAP_ID = register(
        "scrap_id",
        class_9331.<String>method_57873()
            .method_57881(Codec.STRING)
            .method_57882(class_9135.field_48554)
            .method_57880()
    );

    public static final class_9331<String> SCRAP_TEXT = register(
        "scrap_text",
        class_9331.<String>method_57873()
            .method_57881(Codec.STRING)
            .method_57882(class_9135.field_48554)
            .method_57880()
    );

    /**
     * The number uses class_5699.field_33442 for storage and class_9135.field_48550 for the
     * network, both kept apart from the string pair.
     */
    public static final class_9331<Integer> SCRAP_NUMBER = register(
        "scrap_number",
        class_9331.<Integer>method_57873()
            .method_57881(class_5699.field_33442)
            .method_57882(class_9135.field_48550)
            .method_57880()
    );

    private ModComponents() {
    }

    /**
     * Calling this forces class loading so the initializers run. It must happen before
     * ScrapStackFactory writes or reads these components.
     */
    public static void register() {
        // Static field initialization registers the component types.
    }

    /**
     * Returns the registered instance, so each field holds exactly the type stored in
     * class_7923.field_49658.
     */
    private static <T> class_9331<T> register(String path, class_9331<T> type) {
        return class_2378.method_10230(class_7923.field_49658, LostPagesMod.id(path), type);
    }
}
