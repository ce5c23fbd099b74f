/*
 * Chooses one note with probability proportional to its weight. Positive weights are summed, one
 * random long is reduced into [0, total), and the notes are walked again until the running sum
 * exceeds the roll.
 */
package com.lorvaro.lostpages.drop;

import com.lorvaro.lostpages.config.NoteDefinition;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_5819;

public final class WeightedPicker {
    private WeightedPicker() {
    }

    public static Optional<NoteDefinition> pick(List<NoteDefinition> notes, class_5819 random) {
        if (notes == null || notes.isEmpty()) {
            return Optional.empty();
        }

        long totalWeight = 0L;
        for (NoteDefinition note : notes) {
            // Null notes and weights of zero or less are skipped in both loops, so they add
            // nothing to the total and can never be chosen.
            if (note != null && note.weight() > 0) {
                totalWeight += note.weight();
            }
        }

        if (totalWeight <= 0L) {
            return Optional.empty();
        }

        // floorMod keeps the roll non-negative even for a negative long. With weights 3 and 1,
        // rolls 0 to 2 pick the first note and roll 3 picks the second.
        long roll = Math.floorMod(random.method_43055(), totalWeight);

        long cumulative = 0L;
        for (NoteDefinition note : notes) {
            if (note == null || note.weight() <= 0) {
                continue;
            }

            cumulative += note.weight();
            if (roll < cumulative) {
                return Optional.of(note);
            }
        }

        return Optional.empty();
    }
}
