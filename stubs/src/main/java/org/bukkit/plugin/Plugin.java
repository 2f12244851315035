// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();
}
