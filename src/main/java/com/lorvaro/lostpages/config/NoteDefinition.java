package com.lorvaro.lostpages.config;

/** One player-authored page. */
public record NoteDefinition(String id, String text, int weight, int number) {

    /** Placeholder note with blank text. */
    public static final NoteDefinition MISSING = new NoteDefinition("missing", "", 1, 1);

    public NoteDefinition {
        if (id == null) {
            id = "";
        }
        if (text == null) {
            text = "";
        }
    }

    /** True when the note has an id, text, a positive weight and a number of at least 1. */
    public boolean isValidForPicking() {
        return !id.isBlank()
                && !text.isBlank()
                && weight > 0
                && number >= 1;
    }
}
