// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.command;

/**
 * A command declared in a plugin's plugin.yml. The server runs it through its executor.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    /**
     * Null leaves no executor here; Bukkit falls back to the owning plugin.
     */
    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
