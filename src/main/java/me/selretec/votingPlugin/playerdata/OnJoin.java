/*
 * Runs on each player join and looks up a file named after the player's UUID under the plugin data
 * folder's playerdata directory. If the file is missing, it is created empty and the player is
 * prompted to join a nation. If it exists and is readable, each line is sent to the player as a
 * chat message, and an empty file brings the same prompt.
 */
package me.selretec.votingPlugin.playerdata;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class OnJoin implements Listener {
    private Plugin plugin; // Your main plugin class

    public OnJoin(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        File dataFolder = plugin.getDataFolder();
        File playerdata = new File(dataFolder + "/playerdata/"+player.getUniqueId()+".json");
        System.out.println(playerdata);
        if(!playerdata.exists()){
            try{
                // Any IOException here is wrapped in an unchecked exception that leaves the event
                // handler, so the prompt is skipped.
                playerdata.createNewFile();
                informToJoinNation(player);
            } catch (IOException e){
                throw new RuntimeException(e);
            }
        } else{
            // An existing file that cannot be read sends nothing, not even the prompt.
            if(playerdata.canRead()){
                try {
                    Scanner reader = new Scanner(playerdata);
                    int counter = 0;
                    while(reader.hasNextLine()){
                        // Counting lines separates an empty file from one with content; a file
                        // holding one blank line counts 1 and gets no prompt.
                        counter++;
                        String data = reader.nextLine();
                        player.sendMessage(data);
                    }
                    reader.close();

                    if(counter == 0){ //if nothing is in the file, tell the player to join a nation
                        informToJoinNation(player);
                    }
                }
                catch(FileNotFoundException e){
                    // The Scanner constructor throws this if the file cannot be opened; it is only
                    // logged, and the player receives no message.
                    System.out.println("VotePlugin | Error reading Player Data of " + player.getDisplayName());
                    e.printStackTrace();
                }
            }
        }
    }

    private void informToJoinNation(Player player){
        player.sendMessage(ChatColor.DARK_AQUA+""+ ChatColor.BOLD+"As you have not joined a nation yet you are unable to utilise the parliamentary voting plugin, please join one at your earliest convenience.");
    }
}
