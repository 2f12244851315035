// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Hands out the running server and what it holds. The server sets itself here when it starts.
 */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    /**
     * Overwrites freely so every test can start a fresh server. Bukkit throws
     * UnsupportedOperationException once a server is set.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static ScoreboardManager getScoreboardManager() {
        return server.getScoreboardManager();
    }

    /**
     * A chest of the given size. The owner is not kept.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Unlike Bukkit, which requires a size from 9 to 54 in steps of 9, any size is accepted
        // here.
        return new Inventory(InventoryType.CHEST, size, title);
    }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(type, type.getDefaultSize(), title);
    }
}
