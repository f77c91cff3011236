// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private YamlConfiguration config;

    public void init(File dataFolder, Collection<String> commandNames) {
        this.dataFolder = dataFolder;
        dataFolder.mkdirs();
        for (String name : commandNames) commands.put(name, new Command());
    }

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public InputStream getResource(String name) { return getClass().getResourceAsStream("/" + name); }

    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        // Existing files are skipped without Bukkit's warning; a missing resource fails in
        // Files.copy, not with Bukkit's IllegalArgumentException.
        if (replace || !file.exists()) try (InputStream in = getResource(name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) { return commands.get(name); }

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public File getDataFolder() { return dataFolder; }

    /**
     * Unlike Bukkit, no defaults from the bundled config.yml are applied.
     */
    public YamlConfiguration getConfig() {
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
