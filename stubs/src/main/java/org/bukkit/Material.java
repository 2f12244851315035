// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit;

/**
 * Only the materials that the plugin names.
 */
public enum Material {
    ANVIL, ARROW, BARRIER, DIAMOND_BLOCK, GOLD_BLOCK, GRAY_STAINED_GLASS_PANE, GREEN_TERRACOTTA, PAPER,
    WRITABLE_BOOK, WRITTEN_BOOK,
    BLACK_WOOL, BLUE_WOOL, CYAN_WOOL, GRAY_WOOL, GREEN_WOOL, LIGHT_BLUE_WOOL, LIGHT_GRAY_WOOL, LIME_WOOL,
    MAGENTA_WOOL, ORANGE_WOOL, PURPLE_WOOL, RED_WOOL, WHITE_WOOL, YELLOW_WOOL
}
