/*
 * Checks Settings.save and reload against files in a temporary directory. Reload replaces the
 * in-memory TOKENS with a well-formed file's map, and writes the current tokens when the file is
 * missing. When TOKENS is not a map or the YAML does not parse, it keeps the tokens and leaves the
 * file as it was.
 */
package io.selreto.hifuuauth.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
    @TempDir
    Path dir;

    @Test
    void aReloadReplacesTheTokensWithTheSavedOnes() {
        // The config folder does not exist yet, so the test relies on save creating it.
        Path file = dir.resolve("config/hifuuauth.yml");
        Settings saved = new Settings();
        saved.TOKENS.put("play-example-net", "AQID");
        saved.save(file);

        Settings loaded = new Settings();
        // This entry must vanish, since reload replaces the map instead of merging into it.
        loaded.TOKENS.put("other", "Bw==");
        loaded.reload(file);
        assertEquals(Map.of("play-example-net", "AQID"), loaded.TOKENS);
    }

    @Test
    void aMissingFileIsWrittenAtReload() {
        Path file = dir.resolve("hifuuauth.yml");
        Settings settings = new Settings();
        settings.TOKENS.put("kept", "AQID");
        // The file is absent, so reload keeps "kept" and writes it out; a fresh Settings then
        // reads it back.
        settings.reload(file);
        assertTrue(Files.exists(file));

        Settings loaded = new Settings();
        loaded.reload(file);
        assertEquals(Map.of("kept", "AQID"), loaded.TOKENS);
    }

    @Test
    void tokensThatAreNotAMapAreIgnored() throws Exception {
        Path file = dir.resolve("hifuuauth.yml");
        // Here TOKENS is a scalar string, not a mapping.
        Files.writeString(file, "TOKENS: AQID\n");
        Settings settings = new Settings();
        settings.TOKENS.put("kept", "Bw==");
        settings.reload(file);
        assertEquals(Map.of("kept", "Bw=="), settings.TOKENS);
    }

    @Test
    void aMalformedFileIsLeftAsItIs() throws Exception {
        Path file = dir.resolve("hifuuauth.yml");
        // The flow sequence opened by the bracket is never closed, so the YAML fails to parse.
        String text = "TOKENS:\n  play-example-net: AQID\n  other: [Bw==\n";
        Files.writeString(file, text);
        Settings settings = new Settings();
        settings.TOKENS.put("kept", "Bw==");
        settings.reload(file);
        assertEquals(Map.of("kept", "Bw=="), settings.TOKENS);
        // The malformed file is not overwritten with the in-memory tokens.
        assertEquals(text, Files.readString(file));
    }
}
