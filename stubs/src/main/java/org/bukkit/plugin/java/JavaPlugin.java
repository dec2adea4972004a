// Stand-in for the Bukkit API: one plug-in at a time.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {
    private static JavaPlugin plugin;
    File dataFolder;

    /**
     * Bukkit throws unless a plugin class loader loaded it; this only records the instance.
     */
    public JavaPlugin() { plugin = this; }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(plugin); }

    public void onEnable() {}

    public void onDisable() {}

    public File getDataFolder() { return dataFolder; }

    public FileConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            dataFolder.mkdirs();
            Files.copy(in, new File(dataFolder, "config.yml").toPath());
        } catch (IOException e) {
        }
    }
}
