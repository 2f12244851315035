/*
 * Prepares the plugin when the server enables it. It creates the data folder and then its
 * playerdata subfolder, and registers the join listener and a Nation listener. It then removes any
 * leftover "Test" team from the main scoreboard and binds the nation command to a Nation executor.
 * The executor and the listener are separate Nation instances, but Nation keeps no fields, so they
 * share no state.
 */
package me.selretec.votingPlugin;

import java.io.File;

import me.selretec.votingPlugin.command.nation.Nation;
import me.selretec.votingPlugin.playerdata.OnJoin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public final class VotingPlugin extends JavaPlugin {

    public Plugin plugin = this;
    @Override
    public void onEnable() {
        // Plugin startup logic
        System.out.println(ChatColor.GREEN + "Enabling VotePlugin by Jordan");

        // Create dir for plugin data
        if (!this.getDataFolder().exists()) {
            this.getDataFolder().mkdir();
        }

        // Create directory for player data
        File dataFolder = this.getDataFolder();
        System.out.println(dataFolder + "/playerdata");
        // The data folder must already exist here because mkdir creates only one directory level,
        // which is why it is created first.
        File playerDataFolder = new File(dataFolder + "/playerdata");
        playerDataFolder.mkdir();

        registerEvents();

        // Code to initialise Teams
        ScoreboardManager manager = Bukkit.getScoreboardManager();

        Scoreboard board = manager.getMainScoreboard();

        // Because the team is cleared at every startup, the first player to open the creation menu
        // afterwards is added to a freshly registered team.
        if (board.getTeam("Test") != null) {
            board.getTeam("Test").unregister();
        }

        // Code to handle commands
        this.getCommand("nation").setExecutor(new Nation());
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        System.out.println(ChatColor.RED + "Disabling VotePlugin by Jordan");
    }

    public void registerEvents() {
        PluginManager pluginManager = Bukkit.getServer().getPluginManager();

        pluginManager.registerEvents(new OnJoin(this), this);

        pluginManager.registerEvents(new Nation(), this);
    }
}
