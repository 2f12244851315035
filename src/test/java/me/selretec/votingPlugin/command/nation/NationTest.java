/*
 * Drives the nation menus through the stub console server, with typed cmd, click and rename lines
 * standing in for in-game actions. ConsoleTest gives each test a new server and folder. Before
 * each test the plugin is enabled and player A joins. The tests then read A's open inventory, its
 * slots and the main scoreboard to check menu layouts, the Test team's setup and which clicks are
 * cancelled.
 */
package me.selretec.votingPlugin.command.nation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import me.selretec.votingPlugin.ConsoleTest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NationTest extends ConsoleTest {
    private static final Material GLASS = Material.GRAY_STAINED_GLASS_PANE;

    /**
     * Enabling first registers the plugin's listeners, so A's join event reaches them.
     */
    @BeforeEach
    void enableAndJoin() throws Exception {
        enable();
        type("join A");
    }

    /**
     * Reads only the menu A has open right now; with no view open, getOpenInventory gives null and
     * this throws.
     */
    private Inventory openMenu(String title, int size) {
        Inventory menu = server.getPlayer("A").getOpenInventory().getTopInventory();
        assertEquals(title, menu.getTitle());
        assertEquals(size, menu.getSize());
        return menu;
    }

    /**
     * Every slot that is not a button must hold a gray pane whose tooltip is hidden.
     */
    private static void assertHiddenGlass(Inventory menu, int slot) {
        assertEquals(GLASS, menu.getItem(slot).getType(), "slot " + slot);
        assertTrue(menu.getItem(slot).getItemMeta().isHideTooltip());
    }

    @Test
    void nationOpensMainMenuForPlayersOnly() {
        // The empty output shows the command is known, since an unknown one would print "Unknown
        // command", and that the console gets no menu and no message.
        assertEquals("", type("nation"));

        type("cmd A nation");

        Inventory menu = openMenu("Nations Management", 27);
        // Slots 11, 13 and 15 are the Join, Create and Modify buttons; all other 24 slots are
        // filler.
        assertEquals(Material.WRITTEN_BOOK, menu.getItem(11).getType());
        assertEquals(Material.WRITABLE_BOOK, menu.getItem(13).getType());
        assertEquals(Material.ANVIL, menu.getItem(15).getType());
        for (int slot = 0; slot < 27; slot++) {
            if (slot != 11 && slot != 13 && slot != 15) {
                assertHiddenGlass(menu, slot);
            }
        }
    }

    @Test
    void createOpensCreationMenuAndRegistersTestOnce() {
        // Slot 13 is the Create button.
        type("cmd A nation", "click A 13");

        Inventory menu = openMenu("Nation Creation Menu", 45);
        Material[] buttons = {Material.ANVIL, Material.GRAY_WOOL, Material.DIAMOND_BLOCK, Material.GOLD_BLOCK};
        for (int slot = 0; slot < 45; slot++) {
            // The four buttons sit on the even slots 10 to 16, and (slot - 10) / 2 picks the
            // expected one: slot 14 gives (14 - 10) / 2 = 2, which is DIAMOND_BLOCK.
            if (slot >= 10 && slot <= 16 && slot % 2 == 0) {
                assertEquals(buttons[(slot - 10) / 2], menu.getItem(slot).getType());
                assertTrue(menu.getItem(slot).getItemMeta().getLore().size() >= 5);
            } else {
                assertHiddenGlass(menu, slot);
            }
        }
        // Opening the creation menu also registers a team named Test with these fixed settings.
        Team test = Bukkit.getScoreboardManager().getMainScoreboard().getTeam("Test");
        assertEquals(ChatColor.AQUA, test.getColor());
        assertEquals("Pro", test.getDisplayName());
        assertEquals("Skill Issue", test.getPrefix());

        // B going through the same clicks must not fail on registerNewTeam, which throws for a
        // name in use, and must not join the team. The same Team instance shows it was not made
        // again.
        type("join B", "cmd B nation", "click B 13");
        assertEquals(Set.of("A"), test.getEntries());
        assertSame(test, Bukkit.getScoreboardManager().getMainScoreboard().getTeam("Test"));
    }

    @Test
    void colourMenuLayoutAndDarkGrayDoesNotReopen() {
        // Slot 12 of the creation menu is the GRAY_WOOL button, which opens the colour menu.
        type("cmd A nation", "click A 13", "click A 12");

        Inventory menu = openMenu("Colour Your Nation", 45);
        // The wools fill slots 10 to 16 and 19 to 25, then 28 and 29; cyan and red each appear
        // twice, at indexes 3 and 11 and at 4 and 12.
        Material[] wools = {Material.BLACK_WOOL, Material.BLUE_WOOL, Material.GREEN_WOOL, Material.CYAN_WOOL,
                Material.RED_WOOL, Material.PURPLE_WOOL, Material.ORANGE_WOOL, Material.LIGHT_GRAY_WOOL,
                Material.GRAY_WOOL, Material.LIGHT_BLUE_WOOL, Material.LIME_WOOL, Material.CYAN_WOOL,
                Material.RED_WOOL, Material.MAGENTA_WOOL, Material.YELLOW_WOOL, Material.WHITE_WOOL};
        int[] woolSlots = {10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 28, 29};
        for (int i = 0; i < wools.length; i++) {
            assertEquals(wools[i], menu.getItem(woolSlots[i]).getType(), "slot " + woolSlots[i]);
        }
        // Only the border slots are checked for filler here, and slot 30, after the last wool,
        // stays empty.
        for (int slot : new int[] {0, 8, 9, 17, 18, 26, 27, 35, 36, 38, 42, 44}) {
            assertHiddenGlass(menu, slot);
        }
        assertNull(menu.getItem(30));
        assertEquals(Material.ARROW, menu.getItem(39).getType());
        assertEquals(Material.GREEN_TERRACOTTA, menu.getItem(40).getType());
        assertEquals(Material.BARRIER, menu.getItem(41).getType());

        InventoryView view = server.getPlayer("A").getOpenInventory();
        // Slot 20 is index 8 of woolSlots, GRAY_WOOL. The click only echoes the material, and the
        // unchanged view shows no new menu was opened.
        assertEquals("[A] GRAY_WOOL\n", type("click A 20"));
        assertSame(view, server.getPlayer("A").getOpenInventory());
    }

    @Test
    void clicksInNationViewsAreCancelledAndOthersLeftAlone() {
        type("cmd A nation");

        // Join and Modify have no code behind them: they only echo, and stay in place.
        assertEquals("[A] WRITTEN_BOOK\n[A] ANVIL\n", type("click A 11", "click A 15"));
        Inventory menu = openMenu("Nations Management", 27);
        // The anvil still being there shows the click was cancelled, since the stub server empties
        // the slot of any uncancelled click that hits an item.
        assertEquals(Material.ANVIL, menu.getItem(15).getType());
        // Slot 99 lies outside the 27-slot view, so the event has no clicked inventory or item,
        // and nothing is echoed or taken.
        assertEquals("", type("click A 99"));

        // A chest that is not a nation menu: its click must stay uncancelled, so the server's own
        // pick-up runs and prints.
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(0, new ItemStack(Material.PAPER));
        server.getPlayer("A").openInventory(chest);
        assertEquals("A took PAPER from slot 0\n", type("click A 0"));
    }

    @Test
    void nameButtonOpensNamingAnvil() {
        // Slot 10 of the creation menu is the naming button.
        String opened = type("cmd A nation", "click A 13", "click A 10");

        assertTrue(opened.contains("A opened \"Name Your Nation\"\n  0: PAPER"), opened);
        // Each rename fires PrepareAnvilEvent, and the listener echoes the typed text to A.
        assertEquals("[A] Avalon\n", type("rename A Avalon"));
        assertEquals("[A] PAPER\n[A] Yes\n<A> Ay\n", type("click A 0"));
    }
}
