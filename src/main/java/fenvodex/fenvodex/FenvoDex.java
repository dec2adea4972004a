/*
 * Replaces the ingredients and result of each trade a villager gains with random item materials,
 * in one of two modes chosen from a trade config. On enable, the plugin creates that config with
 * both mode keys, logs which mode is active, and registers itself as the listener for new villager
 * trades. For each new trade, the listener reads the two ingredient materials and the result,
 * re-rolls some of them from all Material values, and caps each amount at the new material's stack
 * size. It then puts a fresh recipe on the event that keeps the old trade's limits and rewards.
 */
package fenvodex.fenvodex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.VillagerAcquireTradeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.java.JavaPlugin;

import fenvodex.fenvodex.files.TradeConfig;

/**
 * The plugin and its only event listener are the same object, so registering it with itself is all
 * the wiring needed.
 */
public final class FenvoDex extends JavaPlugin implements Listener {

    public void onEnable() {
        Bukkit.getLogger().info("Hello from FenvoDex");


        getConfig().options().copyDefaults();
        saveDefaultConfig();

        TradeConfig.setup();
        // These defaults give "Randomize Everything" as the starting mode, so exactly one key is
        // true.
        TradeConfig.get().addDefault("Randomize Emeralds", false);
        TradeConfig.get().addDefault("Randomize Everything",true);
        // With copyDefaults set to true, the following save writes both keys into the file even
        // when they were never set.
        TradeConfig.get().options().copyDefaults(true);
        TradeConfig.save();

        // Without this registration acquireTradeEvent is never called.
        Bukkit.getPluginManager().registerEvents(this, this);

        // Exactly one key must be true; if both are true or both are false, the third branch runs.
        if(TradeConfig.get().getBoolean("Randomize Emeralds") && !TradeConfig.get().getBoolean("Randomize Everything")){
            Bukkit.getLogger().info("FenvoDex set to \"Randomize Emeralds\"");
        }else if(!TradeConfig.get().getBoolean("Randomize Emeralds") && TradeConfig.get().getBoolean("Randomize Everything")){
            Bukkit.getLogger().info("FenvoDex set to \"Randomize Everything\"");
        }else{
            Bukkit.getLogger().info("Config for FenvoDex is incorrect. Please select only 1 of the options to be true.");
        }
    }

    public void onDisable(){
        Bukkit.getLogger().info("Shutting Down Random Trades");
    }

    @EventHandler
    public void acquireTradeEvent(VillagerAcquireTradeEvent event){
        Random r = new Random();
        Material[] items = Material.values();

        List<ItemStack> ingredients = new ArrayList<>();

        event.getRecipe().getAdjustedIngredient1();

        // Reads entries 0 and 1 of the ingredient list, so the recipe must hold at least two
        // entries.
        Material item1 = event.getRecipe().getIngredients().get(0).getType();
        int item1Count = event.getRecipe().getIngredients().get(0).getAmount();
        Material item2 = event.getRecipe().getIngredients().get(1).getType();
        int item2Count = event.getRecipe().getIngredients().get(1).getAmount();
        Material result = event.getRecipe().getResult().getType();
        int resultCount = event.getRecipe().getResult().getAmount();
        // The new recipe keeps maxUses, experience and price multiplier of the old one.
        int maxUses = event.getRecipe().getMaxUses();

        // The same mode test runs again on every trade, so the config is read per event, not
        // cached from onEnable.
        if(TradeConfig.get().getBoolean("Randomize Emeralds") && !TradeConfig.get().getBoolean("Randomize Everything")){
            // Replaces emeralds with random items, skipping disallowed ones
            if(item1.equals(Material.EMERALD)){
                // Rejection sampling: a uniformly random index into all materials is drawn again
                // until it lands on an allowed one. Legacy and non-item entries count among the
                // rejects, so several draws may be needed.
                do{
                    item1 = items[r.nextInt(items.length)];
                }while(item1.equals(Material.AIR) || isIlleagal(item1));
            }
            if(item2.equals(Material.EMERALD)){
                do{
                    item2 = items[r.nextInt(items.length)];
                }while(item2.equals(Material.AIR) || isIlleagal(item2));
            }
            if(result.equals(Material.EMERALD)){
                do{
                    result = items[r.nextInt(items.length)];
                }while(result.equals(Material.AIR) || isIlleagal(result));
            }

            // A material kept from the original trade is not re-rolled, so a disallowed one falls
            // back to DIRT here.
            if(isIlleagal(item1)){
                item1 = Material.DIRT;
            }
            // An empty second ingredient stays empty instead of becoming DIRT.
            if(!item2.isEmpty()){
                if(isIlleagal(item2)){
                    item2 = Material.DIRT;
                }
            }
            if(isIlleagal(result)){
                result = Material.DIRT;
            }
        }else if(!TradeConfig.get().getBoolean("Randomize Emeralds") && TradeConfig.get().getBoolean("Randomize Everything")){
            do{
                item1 = items[r.nextInt(items.length)];
            }while(item1.equals(Material.AIR) || isIlleagal(item1));
            if(!item2.isEmpty()){
                do{
                    item2 = items[r.nextInt(items.length)];
                }while(item2.equals(Material.AIR) || isIlleagal(item2));
            }
            do{
                result = items[r.nextInt(items.length)];
            }while(result.equals(Material.AIR) || isIlleagal(result));

            while(item1 == null || (item1.equals(Material.AIR)) || isIlleagal(item1)){
                item1 = items[r.nextInt(items.length)];
            }
            if(!item2.isEmpty()){
                while(item2 == null || (item2.equals(Material.AIR)) || isIlleagal(item2)){
                    item2 = items[r.nextInt(items.length)];
                }
            }
            while(result == null || (result.equals(Material.AIR)) || isIlleagal(result)){
                result = items[r.nextInt(items.length)];
            }

            // If a material is still disallowed, it falls back to EMERALD.
            if(isIlleagal(item1)){
                item1 = Material.EMERALD;
            }
            if(!item2.isEmpty()){
                if(isIlleagal(item2)){
                    item2 = Material.EMERALD;
                }
            }
            if(isIlleagal(result)){
                result = Material.EMERALD;
            }

        }else{
            Bukkit.getLogger().info("Config for FenvoDex is incorrect. Please select only 1 of the options to be true.");
        }

        // Original amounts are reused with the new materials. For example, a trade for 20 emeralds
        // becomes 20 of the random item, if a stack holds 20.
        ingredients.add(new ItemStack(item1,Math.min(item1Count,item1.getMaxStackSize())));
        // The cap means a 20-emerald price that becomes ender pearls, which stack to 16, asks for
        // 16.
        ingredients.add(new ItemStack(item2,Math.min(item2Count,item2.getMaxStackSize())));
        // The second argument sets uses to 0, so the replaced trade starts unused while the old
        // maxUses still applies.
        MerchantRecipe recipe = new MerchantRecipe(new ItemStack(result,Math.min(resultCount,result.getMaxStackSize())),0,maxUses,
                event.getRecipe().hasExperienceReward(),event.getRecipe().getVillagerExperience(),event.getRecipe().getPriceMultiplier());
        recipe.setIngredients(ingredients);
        // Replacing the event's recipe is what makes the villager offer the new trade.
        event.setRecipe(recipe);


    }

    // Items that must never appear in a trade
    private boolean isIlleagal(Material item){
        // Besides the named materials, this rejects legacy materials and any material that has no
        // item form, such as portal blocks. That is why the sampling loops always end on a
        // material that can go into an ItemStack.
        return item.equals(Material.BEDROCK) || item.equals(Material.BARRIER) || item.equals(Material.COMMAND_BLOCK)
                || item.equals(Material.END_PORTAL_FRAME) || item.equals(Material.LIGHT) || item.equals(Material.COMMAND_BLOCK_MINECART)
                || item.equals(Material.CHAIN_COMMAND_BLOCK) || item.equals(Material.REPEATING_COMMAND_BLOCK) || item.equals(Material.DEBUG_STICK)
                || item.equals(Material.STRUCTURE_BLOCK) || item.equals(Material.STRUCTURE_VOID) || item.isLegacy()
                || item.equals(Material.END_GATEWAY) || item.equals(Material.END_PORTAL) || item.equals(Material.NETHER_PORTAL)
                || item.equals(Material.POTION) || item.equals(Material.LINGERING_POTION) || item.equals(Material.SPLASH_POTION)
                || item.equals(Material.ENCHANTED_BOOK) || item.equals(Material.JIGSAW) ||  item.equals(Material.AIR) || !item.isItem();

    }

}
