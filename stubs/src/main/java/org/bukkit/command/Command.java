// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
