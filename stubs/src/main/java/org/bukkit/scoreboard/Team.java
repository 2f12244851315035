// Stand-in for the Bukkit API (not the real one), written from how the plugin calls it.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {
    private final Scoreboard scoreboard;
    private final String name;
    private final Set<String> entries = new LinkedHashSet<>();
    private ChatColor color;
    private String displayName;
    private String prefix = "";

    Team(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public ChatColor getColor() {
        return color;
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public Set<String> getEntries() {
        return Set.copyOf(entries);
    }

    public void addEntry(String entry) {
        entries.add(entry);
    }

    /**
     * Here it only drops the team from its scoreboard; Bukkit's unregistered teams throw
     * IllegalStateException on later calls.
     */
    public void unregister() {
        scoreboard.remove(this);
    }
}
