// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
