/*
 * Carries client text scale, padding and wrap width, replacing out-of-range values during
 * construction.
 */
package com.lorvaro.lostpages.config;

/** Client rendering hints from config. */
public record DisplaySettings(float textScale, int verticalPadding, int wrapWidth) {

    public DisplaySettings {
        // NaN fails every comparison, so it needs its own check.
        if (Float.isNaN(textScale) || textScale <= 0f) {
            textScale = 1f;
        }
        if (verticalPadding < 0) {
            verticalPadding = 0;
        }
        // Widths below 20 reset to 100, not to 20.
        if (wrapWidth < 20) {
            wrapWidth = 100;
        }
    }

    public static DisplaySettings defaults() {
        return new DisplaySettings(1f, 12, 100);
    }
}
