// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Numbered slots that hold items. An empty slot is null.
 */
public class Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    /**
     * Bukkit's Inventory has no title; only its view has one.
     */
    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
