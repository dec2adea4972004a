// Stand-in for the Minecraft server: loads a plug-in and feeds it villager trades.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.inventory.*;
import org.yaml.snakeyaml.Yaml;

public class Host {
    public static JavaPlugin load(File from, File plugins) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {from.toURI().toURL()}, Host.class.getClassLoader());
        // A server also checks api-version and dependencies; only main and name are read here.
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = new File(plugins, description.get("name"));
        return plugin;
    }

    public static String trade(String line) throws Exception {
        Scanner words = new Scanner(line);
        ItemStack[] items = new ItemStack[3];
        for (int i = 0; i < 3; i++) {
            items[i] = new ItemStack(Material.valueOf(words.next()), words.nextInt());
        }
        MerchantRecipe recipe = new MerchantRecipe(items[2], 0, words.nextInt(), words.nextBoolean(), words.nextInt(), Float.parseFloat(words.next()));
        recipe.setIngredients(List.of(items[0], items[1]));
        VillagerAcquireTradeEvent event = new VillagerAcquireTradeEvent(recipe);
        // Unlike a server, which logs handler errors, trade throws them.
        Bukkit.getPluginManager().callEvent(event);
        recipe = event.getRecipe();
        List<ItemStack> ended = recipe.getIngredients();
        ended.add(recipe.getResult());
        String out = "";
        for (ItemStack item : ended) {
            out += item.getType() + " " + item.getAmount() + " ";
        }
        return out + recipe.getMaxUses() + " " + recipe.hasExperienceReward() + " " + recipe.getVillagerExperience() + " " + recipe.getPriceMultiplier();
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(new File(args[0]), new File("plugins"));
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(trade(in.nextLine()));
        }
        plugin.onDisable();
    }
}
