/*
 * Checks the join listener against each player's data file. A first join creates the file and
 * prompts the player to join a nation, and an empty file still counts as new. Once the file holds
 * lines, they are sent back to the player instead of the prompt.
 */
package me.selretec.votingPlugin.playerdata;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import me.selretec.votingPlugin.ConsoleTest;

import org.junit.jupiter.api.Test;

class OnJoinTest extends ConsoleTest {
    private static final String JOIN_A_NATION = "As you have not joined a nation yet";

    @Test
    void newEmptyAndReturningPlayers() throws Exception {
        enable();

        assertTrue(type("join A").contains(JOIN_A_NATION));
        // The stub player's UUID is derived from its name, so every join of A finds this same
        // file.
        File data = new File(folder, "plugins/VotingPlugin/playerdata/" + server.getPlayer("A").getUniqueId() + ".json");
        assertTrue(data.isFile());
        // The file is still empty, so A counts as new.
        assertTrue(type("join A").contains(JOIN_A_NATION));

        Files.writeString(data.toPath(), "Nation: Avalon\nRank: Founder\n");
        String returning = type("join A");
        assertTrue(returning.contains("[A] Nation: Avalon\n[A] Rank: Founder\n"), returning);
        assertFalse(returning.contains(JOIN_A_NATION));
    }
}
