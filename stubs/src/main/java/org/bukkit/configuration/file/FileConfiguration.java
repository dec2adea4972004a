// Stand-in for the Bukkit API: flat keys only.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public abstract class FileConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();

    public static class Options {
        boolean copyDefaults;

        public boolean copyDefaults() { return copyDefaults; }

        public Options copyDefaults(boolean value) { copyDefaults = value; return this; }
    }

    public Options options() { return options; }

    public void addDefault(String path, Object value) { defaults.put(path, value); }

    public boolean getBoolean(String path) { return values.getOrDefault(path, defaults.get(path)) instanceof Boolean value && value; }

    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        // Bukkit creates missing parent folders before writing; this stub throws IOException
        // instead.
        Files.writeString(file.toPath(), new Yaml().dumpAs(values, null, DumperOptions.FlowStyle.BLOCK));
    }
}
