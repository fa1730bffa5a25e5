/*
 * Holds the single client-wide map from escaped server address to token, and turns it into and
 * back from the map that YamlConfig reads and writes.
 */
package io.selreto.hifuuauth.config;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Settings extends YamlConfig {
    public static final Settings IMP = new Settings();

    public Map<String, String> TOKENS = new HashMap<>();

    @Override
    protected Map<String, Object> saveToMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("TOKENS", TOKENS);
        return data;
    }

    @Override
    protected void loadFromMap(Map<String, Object> data) {
        // If TOKENS is missing or is not a map, the current tokens are kept. If it is present, it
        // replaces them instead of merging.
        if (data.containsKey("TOKENS") && data.get("TOKENS") instanceof Map) {
            Map<String, String> tokens = (Map<String, String>) data.get("TOKENS");
            TOKENS.clear();
            TOKENS.putAll(tokens);
        }
    }
}
