/*
 * Keeps one static YAML configuration read from trades.yml in the FenvoDex data folder, and setup
 * must run first because get returns null and save fails on the unset fields before it. save
 * writes the in-memory values back and logs a severe line instead of throwing on an I/O error.
 */
package fenvodex.fenvodex.files;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import fenvodex.fenvodex.FenvoDex;

public class TradeConfig {

    private static File file;
    private static FileConfiguration config;

    public static void setup(){
        file = new File(JavaPlugin.getPlugin(FenvoDex.class).getDataFolder(), "trades.yml");
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get(){
        return config;
    }

    public static void save(){
        try{
            config.save(file);
        }catch(IOException e){
            Bukkit.getLogger().severe("Could not save " + file);
        }
    }
}
