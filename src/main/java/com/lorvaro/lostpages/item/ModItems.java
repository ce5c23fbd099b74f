/*
 * Creates the page item with a stack limit of 16 and registers it, plus a creative tab built from
 * the configured notes each time the tab's lambdas run.
 */
package com.lorvaro.lostpages.item;

import com.lorvaro.lostpages.LostPagesMod;
import com.lorvaro.lostpages.config.NoteDefinition;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItems {
    /**
     * The registry key given here uses "lost_page", the same id registerItem registers under, and
     * the two must stay equal.
     */
    public static final class_1792 LOST_PAGE = new LostPageItem(new class_1792.class_1793()
        .method_7889(16)
        .method_63686(class_5321.method_29179(class_7924.field_41197, LostPagesMod.id("lost_page"))));

    private ModItems() {
    }

    public static void registerItem() {
        // Must run before any ScrapStackFactory stack is used, since every page stack is made from
        // LOST_PAGE.
        class_2378.method_10230(class_7923.field_41178, LostPagesMod.id("lost_page"), LOST_PAGE);
    }

    public static void registerCreativeTab() {
        class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, LostPagesMod.id("lost_pages"));
        class_1761 tab = FabricItemGroup.builder()
            .method_47320(() -> {
                List<NoteDefinition> notes = LostPagesMod.config().notes();
                if (notes.isEmpty()) {
                    return new class_1799(LOST_PAGE);
                }
                return ScrapStackFactory.create(notes.getFirst());
            })
            .method_47321(class_2561.method_43471("itemGroup.lostpages.lost_pages"))
            .method_47317((parameters, output) -> {
                // Notes are read on each call, so config changes are reflected the next time the
                // entries are built.
                List<NoteDefinition> notes = LostPagesMod.config().notes();
                if (notes.isEmpty()) {
                    // An empty note list still yields one bare page, so the tab always has an
                    // entry.
                    output.method_45420(new class_1799(LOST_PAGE));
                    return;
                }

                // Each note becomes its own entry in config order, numbered by its own number().
                for (NoteDefinition note : notes) {
                    output.method_45420(ScrapStackFactory.create(note));
                }
            })
            .method_47324();

        // Registered under the "lost_pages" key, separate from the item id.
        class_2378.method_39197(class_7923.field_44687, key, tab);
    }
}
