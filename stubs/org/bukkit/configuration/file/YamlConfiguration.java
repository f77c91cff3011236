// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // Invalid YAML throws here, whereas Bukkit logs it and returns empty.
            Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
            if (map != null) config.data.putAll(map);
        } catch (IOException e) {
            // A missing file gives an empty one.
        }
        return config;
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(data));
    }
}
