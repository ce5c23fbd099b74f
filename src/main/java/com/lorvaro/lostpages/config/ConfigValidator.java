package com.lorvaro.lostpages.config;

import com.lorvaro.lostpages.LostPagesMod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Post-parse validation. All methods are static; problems are reported through the mod logger.
 */
public final class ConfigValidator {

    private ConfigValidator() {
    }

    /**
     * Returns playable notes, rejecting invalid, duplicate id, or duplicate number entries.
     */
    public static List<NoteDefinition> sanitizeNotes(List<NoteDefinition> notes) {
        List<NoteDefinition> sanitized = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        Set<Integer> numbers = new HashSet<>();

        for (NoteDefinition note : notes) {
            if (note == null || !note.isValidForPicking()) {
                if (note != null) {
                    LostPagesMod.LOGGER.error("Skipping unpickable note '{}'", note.id());
                }
                continue;
            }
            if (!ids.add(note.id())) {
                LostPagesMod.LOGGER.error("Duplicate note id '{}' — keeping first, rejecting this entry", note.id());
                continue;
            }
            if (!numbers.add(note.number())) {
                LostPagesMod.LOGGER.error("Duplicate note number {} — keeping first, rejecting this entry", note.number());
                continue;
            }
            sanitized.add(note);
        }
        return sanitized;
    }

    /** Logs a warning if the config has no notes at all. */
    public static void warnIfNeeded(LostPagesConfig config) {
        if (config.notes().isEmpty()) {
            LostPagesMod.LOGGER.warn("Lost Pages config has no notes — nothing will drop until [[notes]] are added");
        }
    }
}
