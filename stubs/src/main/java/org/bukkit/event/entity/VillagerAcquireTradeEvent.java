// Stand-in for the Bukkit API, with no villager.
package org.bukkit.event.entity;

import org.bukkit.inventory.MerchantRecipe;

public class VillagerAcquireTradeEvent {
    private MerchantRecipe recipe;

    public VillagerAcquireTradeEvent(MerchantRecipe recipe) { this.recipe = recipe; }

    public MerchantRecipe getRecipe() { return recipe; }

    public void setRecipe(MerchantRecipe recipe) { this.recipe = recipe; }
}
