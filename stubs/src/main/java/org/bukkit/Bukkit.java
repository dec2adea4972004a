// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final Logger logger = Logger.getLogger("Minecraft");
    /**
     * A fixed instance, where Bukkit returns the running server's manager.
     */
    private static final PluginManager pluginManager = new PluginManager();

    public static Logger getLogger() { return logger; }

    public static PluginManager getPluginManager() { return pluginManager; }
}
