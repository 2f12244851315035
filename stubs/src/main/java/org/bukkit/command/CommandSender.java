// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
