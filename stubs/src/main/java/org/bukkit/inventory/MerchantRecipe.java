// Stand-in for the Bukkit API, with no price adjustments.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class MerchantRecipe {
    private final ItemStack result;
    private final int maxUses;
    private List<ItemStack> ingredients = new ArrayList<>();

    public MerchantRecipe(ItemStack result, int maxUses) {
        this.result = result;
        this.maxUses = maxUses;
    }

    public ItemStack getResult() { return result; }

    public int getMaxUses() { return maxUses; }

    public List<ItemStack> getIngredients() { return new ArrayList<>(ingredients); }

    public void setIngredients(List<ItemStack> ingredients) { this.ingredients = new ArrayList<>(ingredients); }

    public ItemStack getAdjustedIngredient1() { return ingredients.get(0); }
}
