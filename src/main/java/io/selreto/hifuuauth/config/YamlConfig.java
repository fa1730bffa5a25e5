package io.selreto.hifuuauth.config;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

@Environment(EnvType.CLIENT)
public abstract class YamlConfig {
    private transient Yaml yaml;

    public YamlConfig() {
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumperOptions.setPrettyFlow(true);

        LoaderOptions loaderOptions = new LoaderOptions();

        Representer representer = new Representer(dumperOptions);

        Constructor constructor = new Constructor(loaderOptions);

        this.yaml = new Yaml(constructor, representer, dumperOptions, loaderOptions);
    }

    /**
     * If the file cannot be read or does not hold a mapping, the error is printed, the file is left
     * as it is and the current values are kept. An empty document loads as null and is skipped.
     */
    public void reload(Path configPath) {
        if (Files.exists(configPath)) {
            try (FileInputStream inputStream = new FileInputStream(configPath.toFile())) {
                Map<String, Object> data = yaml.load(inputStream);
                if (data != null) {
                    loadFromMap(data);
                }
            } catch (IOException | YAMLException | ClassCastException e) {
                e.printStackTrace();
                return;
            }
        }
        // Runs when the file is missing or was read, so the file always ends up in the current
        // saved format.
        this.save(configPath);
    }

    public void save(Path configPath) {
        try {
            // Throws NullPointerException if the path has no parent, for example a bare file name.
            Files.createDirectories(configPath.getParent());

            // FileWriter truncates the file first. A failure partway through can leave it
            // incomplete.
            try (FileWriter writer = new FileWriter(configPath.toFile())) {
                Map<String, Object> data = saveToMap();
                yaml.dump(data, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected abstract Map<String, Object> saveToMap();

    protected abstract void loadFromMap(Map<String, Object> data);
}
