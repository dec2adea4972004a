// Stand-in for the Bukkit API: a few materials.
package org.bukkit;

/**
 * Unlike Bukkit, only these constants exist, so valueOf throws on any other material name.
 */
public enum Material {
    AIR, DIRT, EMERALD, DIAMOND_SWORD, WHEAT, PAPER, BOOK, COAL, BEDROCK, BARRIER, COMMAND_BLOCK, END_PORTAL_FRAME, LIGHT,
    COMMAND_BLOCK_MINECART, CHAIN_COMMAND_BLOCK, REPEATING_COMMAND_BLOCK, DEBUG_STICK, STRUCTURE_BLOCK, STRUCTURE_VOID,
    END_GATEWAY, END_PORTAL, NETHER_PORTAL, POTION, LINGERING_POTION, SPLASH_POTION, ENCHANTED_BOOK, JIGSAW, LEGACY_STONE;

    public boolean isLegacy() {
        return name().startsWith("LEGACY_");
    }

    public boolean isItem() {
        return this != END_PORTAL && this != END_GATEWAY && this != NETHER_PORTAL;
    }

    public int getMaxStackSize() {
        return this == AIR ? 0 : name().matches("DIAMOND_SWORD|ENCHANTED_BOOK|.*POTION") ? 1 : 64;
    }

    public boolean isEmpty() {
        return this == AIR;
    }
}
