/*
 * Decides whether a page drops and which note it carries, returning empty for a tag miss or null
 * config.
 */
package com.lorvaro.lostpages.drop;

import com.lorvaro.lostpages.config.LostPagesConfig;
import com.lorvaro.lostpages.config.NoteDefinition;

import java.util.Optional;

import net.minecraft.class_5819;

public final class PageDropService {
    private PageDropService() {
    }

    public static Optional<NoteDefinition> tryDrop(boolean tagHit, LostPagesConfig config, class_5819 random) {
        if (!tagHit || config == null) {
            return Optional.empty();
        }

        // DropChance rolls config.dropChance() first, and WeightedPicker chooses among
        // pickableNotes only on success.
        DropChance dropChance = new DropChance(config.dropChance());
        if (!dropChance.roll(random)) {
            return Optional.empty();
        }

        return WeightedPicker.pick(config.pickableNotes(), random);
    }
}
