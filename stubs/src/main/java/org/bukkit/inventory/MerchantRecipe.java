// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class MerchantRecipe {
    private final ItemStack result;
    private final int maxUses, villagerExperience;
    private final boolean experienceReward;
    private final float priceMultiplier;
    private List<ItemStack> ingredients = new ArrayList<>();

    /**
     * Ignores uses, which Bukkit stores.
     */
    public MerchantRecipe(ItemStack result, int uses, int maxUses, boolean experienceReward, int villagerExperience, float priceMultiplier) {
        this.result = result;
        this.maxUses = maxUses;
        this.experienceReward = experienceReward;
        this.villagerExperience = villagerExperience;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack getResult() { return result; }

    public int getMaxUses() { return maxUses; }

    public boolean hasExperienceReward() { return experienceReward; }

    public int getVillagerExperience() { return villagerExperience; }

    public float getPriceMultiplier() { return priceMultiplier; }

    public List<ItemStack> getIngredients() { return new ArrayList<>(ingredients); }

    public void setIngredients(List<ItemStack> ingredients) { this.ingredients = new ArrayList<>(ingredients); }

    /**
     * Bukkit adjusts this amount for demand and special price; here it comes back unchanged.
     */
    public ItemStack getAdjustedIngredient1() { return ingredients.get(0); }
}
