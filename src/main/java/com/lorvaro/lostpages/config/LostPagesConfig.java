/*
 * Turns TOML text into an immutable settings object and writes such objects back out as TOML.
 * Reading goes through parseToml into fromConfig, which reads top-level values with typed
 * fallbacks, then the display table, then the weight label table, and only then the note tables,
 * because note labels resolve against those weights. ConfigValidator.sanitizeNotes filters the
 * parsed notes, and the constructor clamps the drop chance and copies the collections.
 * loadOrCreate writes the bundled default file on first run and falls back to the bundled defaults
 * when reading or parsing fails.
 */
package com.lorvaro.lostpages.config;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlWriter;
import com.lorvaro.lostpages.LostPagesMod;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Parsed, validated mod configuration (immutable). */
public final class LostPagesConfig {

    /**
     * The leading slash makes Class.getResourceAsStream resolve the name from the classpath root
     * rather than this class's package.
     */
    public static final String DEFAULT_CONFIG_RESOURCE = "/default_lostpages.toml";

    /**
     * Held between 0.0 and 1.0 by clampChance in the constructor.
     */
    private final double dropChance;
    private final boolean requireRealPlayer;
    private final boolean playFindSound;
    private final boolean showFindParticles;
    private final DisplaySettings display;
    /**
     * Label to weight; keys are trimmed and upper-cased when they come from TOML.
     */
    private final Map<String, Integer> weightDefs;
    /**
     * Sanitized when built through fromConfig, but the constructor itself only copies, so notes
     * passed to of are kept as given.
     */
    private final List<NoteDefinition> notes;

    public LostPagesConfig(
            double dropChance,
            boolean requireRealPlayer,
            boolean playFindSound,
            boolean showFindParticles,
            DisplaySettings display,
            Map<String, Integer> weightDefs,
            List<NoteDefinition> notes
    ) {
        // Example: 1.5 becomes 1.0, -0.2 becomes 0.0, NaN becomes 0.0.
        this.dropChance = clampChance(dropChance);
        this.requireRealPlayer = requireRealPlayer;
        this.playFindSound = playFindSound;
        this.showFindParticles = showFindParticles;
        this.display = display == null ? DisplaySettings.defaults() : display;
        // Map.copyOf yields an immutable map that does not keep insertion order and throws on null
        // keys or values.
        this.weightDefs = Map.copyOf(weightDefs == null ? defaultWeightDefs() : weightDefs);
        // List.copyOf throws NullPointerException if any element is null.
        this.notes = List.copyOf(notes == null ? List.of() : notes);
    }

    /** Convenience factory with a direct drop chance + note list and default settings otherwise. */
    public static LostPagesConfig of(double dropChance, List<NoteDefinition> notes) {
        // Real player required, sound and particles off, default display and weight labels.
        return new LostPagesConfig(dropChance, true, false, false, DisplaySettings.defaults(), defaultWeightDefs(), notes);
    }

    public double dropChance() {
        return dropChance;
    }

    public boolean requireRealPlayer() {
        return requireRealPlayer;
    }

    public boolean playFindSound() {
        return playFindSound;
    }

    public boolean showFindParticles() {
        return showFindParticles;
    }

    public DisplaySettings display() {
        return display;
    }

    public Map<String, Integer> weightDefs() {
        return weightDefs;
    }

    public List<NoteDefinition> notes() {
        return notes;
    }

    /** Notes that pass {@link NoteDefinition#isValidForPicking()}. */
    public List<NoteDefinition> pickableNotes() {
        // A new list on each call; the stored note list itself stays unchanged.
        List<NoteDefinition> pickable = new ArrayList<>();
        for (NoteDefinition note : notes) {
            if (note != null && note.isValidForPicking()) {
                pickable.add(note);
            }
        }
        return pickable;
    }

    public static Map<String, Integer> defaultWeightDefs() {
        // A fresh LinkedHashMap each call, so callers may change it without touching other
        // configs.
        Map<String, Integer> defs = new LinkedHashMap<>();
        defs.put("LEGENDARY", 1);
        defs.put("RARE", 2);
        defs.put("UNCOMMON", 3);
        defs.put("COMMON", 10);
        return defs;
    }

    public static LostPagesConfig defaults() {
        // The bundled text goes through the same parsing and validation as a user file.
        return parseToml(readDefaultConfig());
    }

    /** Reads the bundled default config from the classpath. */
    public static String readDefaultConfig() {
        try (InputStream in = LostPagesConfig.class.getResourceAsStream(DEFAULT_CONFIG_RESOURCE)) {
            // getResourceAsStream returns null when the resource is absent, so this is checked
            // before reading.
            if (in == null) {
                throw new IllegalStateException("Missing classpath resource " + DEFAULT_CONFIG_RESOURCE);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read " + DEFAULT_CONFIG_RESOURCE, e);
        }
    }

    /** Loads the config; creates a default file on first run; falls back to defaults on failure. */
    public static LostPagesConfig loadOrCreate() {
        Path path = configPath();
        try {
            if (!Files.exists(path)) {
                // On first run the returned config comes from the bundled text, not from
                // re-reading the file just written.
                writeDefaultConfig(path);
                return defaults();
            }
            return load(path);
        } catch (IOException | ParsingException | IllegalArgumentException | IllegalStateException e) {
            LostPagesMod.LOGGER.error("Failed to load Lost Pages config at {}; using defaults", path, e);
            return defaults();
        }
    }

    public static LostPagesConfig load(Path path) throws IOException {
        return parseToml(Files.readString(path));
    }

    public static LostPagesConfig parseToml(String toml) {
        // Malformed TOML raises ParsingException here, before any field is read.
        Config root = TomlFormat.instance().createParser().parse(new StringReader(toml));
        LostPagesConfig config = fromConfig(root);
        // Warns when no notes survive parsing and sanitizing.
        ConfigValidator.warnIfNeeded(config);
        return config;
    }

    public static void writeDefaultConfig(Path path) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, readDefaultConfig());
    }

    public static void save(LostPagesConfig config, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        Config root = Config.inMemory();
        // Keys match those read by fromConfig, so a saved file loads back with the same values.
        root.set("dropChance", config.dropChance());
        root.set("requireRealPlayer", config.requireRealPlayer());
        root.set("playFindSound", config.playFindSound());
        root.set("showFindParticles", config.showFindParticles());

        Config display = Config.inMemory();
        display.set("textScale", config.display().textScale());
        display.set("verticalPadding", config.display().verticalPadding());
        display.set("wrapWidth", config.display().wrapWidth());
        root.set("display", display);

        Config weightDefs = Config.inMemory();
        for (Map.Entry<String, Integer> entry : config.weightDefs().entrySet()) {
            weightDefs.set(entry.getKey(), entry.getValue());
        }
        root.set("weightDefs", weightDefs);

        List<Config> notes = new ArrayList<>();
        for (NoteDefinition note : config.notes()) {
            Config noteConfig = Config.inMemory();
            noteConfig.set("id", note.id());
            noteConfig.set("text", note.text());
            // Example with default labels: weight 2 is written as "RARE", while weight 5 has no
            // label and is written as the number 5.
            noteConfig.set("weight", weightLabelFor(note.weight(), config.weightDefs()));
            noteConfig.set("number", note.number());
            notes.add(noteConfig);
        }
        root.set("notes", notes);

        // Replaces any existing file contents.
        Files.writeString(path, new TomlWriter().writeToString(root));
    }

    /** Path in the loader's config directory where the player edits notes. */
    public static Path configPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("lostpages.toml");
    }

    static double clampChance(double chance) {
        // Math.min and Math.max return NaN for a NaN argument, so it is mapped to 0.0 first.
        if (Double.isNaN(chance)) {
            return 0.0;
        }
        return Math.max(0.0, Math.min(1.0, chance));
    }

    private static LostPagesConfig fromConfig(Config root) {
        // A missing key or a non-number value gives 0.02.
        double dropChance = numberOr(root.get("dropChance"), 0.02);
        boolean requireRealPlayer = boolOr(root.get("requireRealPlayer"), true);
        boolean playFindSound = boolOr(root.get("playFindSound"), false);
        boolean showFindParticles = boolOr(root.get("showFindParticles"), false);

        DisplaySettings display = parseDisplay(root.get("display"));
        Map<String, Integer> weightDefs = parseWeightDefs(root.get("weightDefs"));
        // Weight labels must be parsed first, because note weights may name them.
        List<NoteDefinition> notes = parseNotes(root.get("notes"), weightDefs);

        // Drops unpickable notes and later duplicates of an id or number, keeping the first.
        List<NoteDefinition> sanitizedNotes = ConfigValidator.sanitizeNotes(notes);
        return new LostPagesConfig(dropChance, requireRealPlayer, playFindSound, showFindParticles, display, weightDefs, sanitizedNotes);
    }

    private static List<NoteDefinition> parseNotes(Object rawNotes, Map<String, Integer> weightDefs) {
        List<NoteDefinition> notes = new ArrayList<>();
        // A missing or non-array notes value gives no notes rather than an error.
        if (!(rawNotes instanceof List<?> list)) {
            return notes;
        }
        // Counts from 1 and includes skipped entries, so log messages match the entry's position
        // in the file.
        int index = 0;
        for (Object entry : list) {
            index++;
            if (!(entry instanceof UnmodifiableConfig note)) {
                LostPagesMod.LOGGER.error("Skipping notes entry #{}: not a table", index);
                continue;
            }
            // Only the id is trimmed; the text keeps its whitespace.
            String id = stringOrEmpty(note.get("id")).trim();
            String text = stringOrEmpty(note.get("text"));
            Object weightValue = note.get("weight");
            Object numberValue = note.get("number");

            if (id.isBlank() || text.isBlank()) {
                LostPagesMod.LOGGER.error("Skipping notes entry #{}: blank id or text", index);
                continue;
            }
            // intValue truncates, so 2.7 becomes 2 and 0.5 becomes 0, which is rejected.
            if (!(numberValue instanceof Number number) || number.intValue() < 1) {
                LostPagesMod.LOGGER.error("Skipping note '{}': number must be >= 1", id);
                continue;
            }
            // A bad weight skips just this note instead of failing the whole config.
            try {
                int weight = resolveWeight(weightValue, weightDefs);
                notes.add(new NoteDefinition(id, text, weight, number.intValue()));
            } catch (IllegalArgumentException e) {
                LostPagesMod.LOGGER.error("Skipping note '{}': {}", id, e.getMessage());
            }
        }
        return notes;
    }

    private static DisplaySettings parseDisplay(Object raw) {
        // Without a display table all three defaults apply; otherwise each missing key falls back
        // on its own.
        if (!(raw instanceof UnmodifiableConfig table)) {
            return DisplaySettings.defaults();
        }
        // The casts truncate, so a wrapWidth of 99.9 becomes 99.
        float textScale = (float) numberOr(table.get("textScale"), 1.0);
        int verticalPadding = (int) numberOr(table.get("verticalPadding"), 12);
        int wrapWidth = (int) numberOr(table.get("wrapWidth"), 100);
        return new DisplaySettings(textScale, verticalPadding, wrapWidth);
    }

    private static Map<String, Integer> parseWeightDefs(Object raw) {
        // A table that is present but has only blank keys is not covered here and throws below.
        if (!(raw instanceof UnmodifiableConfig table) || table.isEmpty()) {
            return defaultWeightDefs();
        }
        Map<String, Integer> defs = new LinkedHashMap<>();
        for (UnmodifiableConfig.Entry entry : table.entrySet()) {
            String key = entry.getKey();
            if (key == null || key.isBlank()) {
                continue;
            }
            Object value = entry.getValue();
            // One bad value throws out of parsing, which makes loadOrCreate use the defaults for
            // the whole config.
            if (!(value instanceof Number number) || number.intValue() <= 0) {
                throw new IllegalArgumentException("weightDefs values must be positive integers");
            }
            // Example: " rare " is stored as "RARE"; keys that match after this normalizing
            // overwrite earlier ones.
            defs.put(key.trim().toUpperCase(), number.intValue());
        }
        if (defs.isEmpty()) {
            throw new IllegalArgumentException("weightDefs must not be empty");
        }
        return defs;
    }

    private static int resolveWeight(Object weight, Map<String, Integer> weightDefs) {
        if (weight == null) {
            throw new IllegalArgumentException("each note requires a weight");
        }
        if (weight instanceof Number number) {
            // Truncates, so 4.9 becomes 4; 0.3 becomes 0 and is rejected.
            int value = number.intValue();
            if (value <= 0) {
                throw new IllegalArgumentException("note weight must be positive");
            }
            return value;
        }
        if (weight instanceof String label) {
            // Label lookup ignores case and surrounding spaces, so "rare" resolves to 2 with the
            // default labels.
            String key = label.trim().toUpperCase();
            Integer resolved = weightDefs.get(key);
            if (resolved == null) {
                throw new IllegalArgumentException("unknown weight label: " + label);
            }
            return resolved;
        }
        throw new IllegalArgumentException("note weight must be a number or weightDefs label");
    }

    private static Object weightLabelFor(int weight, Map<String, Integer> weightDefs) {
        for (Map.Entry<String, Integer> entry : weightDefs.entrySet()) {
            // The Integer value is unboxed, so this compares values; the first match in iteration
            // order wins.
            if (entry.getValue() == weight) {
                return entry.getKey();
            }
        }
        // Returned as an Integer so the TOML writer emits a number instead of a string.
        return weight;
    }

    private static String stringOrEmpty(Object value) {
        // Non-string values are turned into text, so an id of 42 becomes "42".
        return value == null ? "" : String.valueOf(value);
    }

    private static double numberOr(Object value, double fallback) {
        // Any numeric TOML value is accepted and widened to double; a string such as "0.5" gives
        // the fallback.
        if (value instanceof Number number) {
            return number.doubleValue();
        }
        return fallback;
    }

    private static boolean boolOr(Object value, boolean fallback) {
        // Only real booleans count; the string "true" gives the fallback.
        if (value instanceof Boolean bool) {
            return bool;
        }
        return fallback;
    }
}
