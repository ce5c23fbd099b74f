/*
 * Searches the configured note list in order and returns the first note matching an id or number,
 * and lists all ids sorted.
 */
package com.lorvaro.lostpages.config;

import java.util.List;
import java.util.Optional;

/** Resolves player-authored notes from config by id or page number. */
public final class NoteLookup {

    private NoteLookup() {
    }

    public static Optional<NoteDefinition> findById(LostPagesConfig config, String id) {
        // A null or blank id returns empty before any search.
        if (id == null || id.isBlank()) {
            return Optional.empty();
        }
        for (NoteDefinition note : config.notes()) {
            // The id is trimmed and compared ignoring case, so " Intro " matches a note whose id
            // is intro.
            if (note.id().equalsIgnoreCase(id.trim())) {
                return Optional.of(note);
            }
        }
        return Optional.empty();
    }

    public static Optional<NoteDefinition> findByNumber(LostPagesConfig config, int number) {
        // If several notes share a number, the first in config order wins.
        for (NoteDefinition note : config.notes()) {
            if (note.number() == number) {
                return Optional.of(note);
            }
        }
        return Optional.empty();
    }

    public static List<String> listIds(LostPagesConfig config) {
        // Sorting uses natural string order, which is case-sensitive.
        return config.notes().stream()
                .map(NoteDefinition::id)
                .sorted()
                .toList();
    }
}
