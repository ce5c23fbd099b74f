/*
 * Writes note data into page stacks and reads it back with fallbacks. create stores the id, text
 * and number components, and the getters turn missing or blank values into defaults.
 */
package com.lorvaro.lostpages.item;

import com.lorvaro.lostpages.config.NoteDefinition;

import net.minecraft.class_1799;

public final class ScrapStackFactory {
    private ScrapStackFactory() {
    }

    public static class_1799 create(NoteDefinition note) {
        // Uses the note's own number as the display number.
        return create(note, note.number());
    }

    public static class_1799 create(NoteDefinition note, int displayNumber) {
        class_1799 stack = new class_1799(ModItems.LOST_PAGE);
        stack.method_57379(ModComponents.SCRAP_ID, note.id());
        stack.method_57379(ModComponents.SCRAP_TEXT, note.text());
        // Numbers below 1 are clamped, so 0 or -5 is stored as 1.
        stack.method_57379(ModComponents.SCRAP_NUMBER, Math.max(1, displayNumber));
        return stack;
    }

    public static String getText(class_1799 stack) {
        String text = stack.method_58694(ModComponents.SCRAP_TEXT);
        // Null or blank text reads as the empty string.
        return text == null || text.isBlank() ? "" : text;
    }

    public static String getId(class_1799 stack) {
        String id = stack.method_58694(ModComponents.SCRAP_ID);
        // A missing or blank id falls back to NoteDefinition.MISSING's id.
        return id == null || id.isBlank() ? NoteDefinition.MISSING.id() : id;
    }

    public static int getNumber(class_1799 stack) {
        Integer number = stack.method_58694(ModComponents.SCRAP_NUMBER);
        // A missing number reads as 1, and any stored value below 1 is raised to 1.
        return number == null ? 1 : Math.max(1, number);
    }
}
