// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * An item's display name, lore lines and whether its tooltip is hidden.
 */
public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private boolean hideTooltip;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore;
    }

    /**
     * The list given is kept, and clones share it. Bukkit copies the lore lines.
     */
    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public boolean isHideTooltip() {
        return hideTooltip;
    }

    public void setHideTooltip(boolean hideTooltip) {
        this.hideTooltip = hideTooltip;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * As the console shows it: a hidden tooltip shows as such, else the name and the lore.
     */
    @Override
    public String toString() {
        if (hideTooltip) {
            return " (no tooltip)";
        }
        return (displayName == null ? "" : " \"" + displayName + "\"") + (lore == null ? "" : " " + lore);
    }
}
