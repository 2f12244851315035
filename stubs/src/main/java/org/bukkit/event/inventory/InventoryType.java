// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), ANVIL(3);

    private final int defaultSize;

    InventoryType(int defaultSize) {
        this.defaultSize = defaultSize;
    }

    public int getDefaultSize() {
        return defaultSize;
    }
}
