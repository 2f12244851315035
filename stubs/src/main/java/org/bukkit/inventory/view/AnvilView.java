// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.inventory.view;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * An open anvil, with the text typed into its rename field.
 */
public class AnvilView extends InventoryView {
    private String renameText;

    public AnvilView(HumanEntity player, Inventory anvil) {
        super(player, anvil);
    }

    public String getRenameText() {
        return renameText;
    }

    public void setRenameText(String renameText) {
        this.renameText = renameText;
    }
}
