/*
 * Checks what enabling the plugin does in a fresh folder: it creates the playerdata folder,
 * removes a Test team already on the main scoreboard and makes Nation the nation command's
 * executor. A console reload then has to print both the disabling and the enabling line.
 */
package me.selretec.votingPlugin;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import me.selretec.votingPlugin.command.nation.Nation;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class VotingPluginTest extends ConsoleTest {
    @Test
    void enableMakesFoldersRemovesTestTeamAndBindsNation() throws Exception {
        Scoreboard board = server.getScoreboardManager().getMainScoreboard();
        // Registered before enable, so the null check below shows that onEnable removed a team of
        // this name.
        board.registerNewTeam("Test");

        JavaPlugin plugin = enable();

        assertTrue(new File(folder, "plugins/VotingPlugin/playerdata").isDirectory());
        assertNull(board.getTeam("Test"));
        assertInstanceOf(Nation.class, plugin.getCommand("nation").getExecutor());
        // The stub server's reload runs onDisable and then onEnable on the same plugin, so both
        // lines land in one captured output.
        String reload = type("reload");
        assertTrue(reload.contains("Disabling VotePlugin by Jordan"), reload);
        assertTrue(reload.contains("Enabling VotePlugin by Jordan"), reload);
    }
}
