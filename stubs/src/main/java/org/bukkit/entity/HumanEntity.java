// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;

/**
 * Whoever has an inventory view open. Only players do here.
 */
public interface HumanEntity extends InventoryHolder {
}
