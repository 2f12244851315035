// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.event.inventory;

import org.bukkit.inventory.view.AnvilView;

/**
 * Sent when an anvil's result is worked out again, as on each edit of its rename text.
 */
public class PrepareAnvilEvent {
    private final AnvilView view;

    public PrepareAnvilEvent(AnvilView view) {
        this.view = view;
    }

    public AnvilView getView() {
        return view;
    }
}
