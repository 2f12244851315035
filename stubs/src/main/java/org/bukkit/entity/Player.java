// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.view.AnvilView;

/**
 * A player at the stand-in console. What it is sent, says or opens is printed there.
 */
public class Player implements HumanEntity, CommandSender {
    private final String name;
    // Taken from the name, so the same name finds the same player data after a restart.
    private final UUID uniqueId;
    private InventoryView openInventory;

    public Player(String name) {
        this.name = name;
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void chat(String text) {
        System.out.println("<" + name + "> " + text);
    }

    /**
     * The view this player has open, or null.
     */
    public InventoryView getOpenInventory() {
        // Unlike Bukkit, which then gives the player's own crafting view, this returns null when
        // nothing is open.
        return openInventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        openInventory = inventory.getType() == InventoryType.ANVIL
                ? new AnvilView(this, inventory) : new InventoryView(this, inventory);
        System.out.println(name + " opened \"" + inventory.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                System.out.println("  " + slot + ": " + item);
            }
        }
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            System.out.println(name + " closed \"" + openInventory.getTitle() + "\"");
            openInventory = null;
        }
    }
}
