/*
 * Builds the chest menus of a nation-management flow and reacts to clicks in them. The nation
 * command opens the main menu. A click in any view whose title contains "Nation" is cancelled and
 * routed by the clicked item's material to the creation menu, the colour picker or a naming anvil.
 * Each menu is rebuilt on every open from the shared item builders and pane fillers, so no menu
 * state is kept between clicks. Opening the creation menu also registers a "Test" team on the main
 * scoreboard if none exists, and typing in a nation anvil echoes the current text back to the
 * player.
 */
package me.selretec.votingPlugin.command.nation;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.view.AnvilView;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Nation implements CommandExecutor, Listener {
    /**
     * Puts a gray pane with its tooltip hidden into every empty slot from 0 to slots-1. Slots that
     * already hold an item are left unchanged, so buttons placed before the call are kept.
     */
    private static void populateGlass(Inventory inv, int slots) {
        ItemStack glassItem = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta glassMeta = glassItem.getItemMeta();
        glassMeta.setHideTooltip(true);
        glassItem.setItemMeta(glassMeta);
        for (int i = 0; i < slots; i++) {
            if (inv.getItem(i) == null) {
                inv.setItem(i, glassItem);
            }
        }
    }

    /**
     * Draws a pane border in rows of 9: the whole first row, the whole last row, and the first and
     * last column of each row between them. Empty slots are filled and occupied slots are left
     * unchanged.
     */
    private static void populateOuterGlass(Inventory inv, int slots) {
        ItemStack glassItem = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta glassMeta = glassItem.getItemMeta();
        glassMeta.setHideTooltip(true);
        glassItem.setItemMeta(glassMeta);
        for (int i = 0; i < 9; i++) {
            if (inv.getItem(i) == null) {
                inv.setItem(i, glassItem);
            }
        }
        // Uses the last row. For 45 slots this is 36 to 44.
        for (int i = slots-9; i < slots; i++) {
            if (inv.getItem(i) == null) {
                inv.setItem(i, glassItem);
            }
        }
        // currentRow goes up after each i that is a multiple of 9. For 45 slots, i=9 matches 1*9
        // and the row becomes 2. Then i=17 matches 2*9-1, and i=18 matches 2*9. The loop goes on
        // this way until i=35 matches 4*9-1, so slots 9, 17, 18, 26, 27 and 35 are filled.
        int currentRow = 1;
        for (int i = 9; i < slots-9; i++) {
            if (inv.getItem(i) == null && (i == currentRow*9 || i == currentRow*9-1)) {
                inv.setItem(i, glassItem);
            }
            if (i%9 == 0) {
                currentRow++;
            }
        }
    }

    /**
     * Builds the 27-slot main menu with three buttons in the middle row: the written book (join)
     * at 11, the writable book (create) at 13 and the anvil (modify) at 15. The pane fill runs
     * last, so these three keep their slots.
     */
    private Inventory createMainInventory(Player player) {
        // Name the Inventory
        final Inventory inv = Bukkit.createInventory(player, 27, "Nations Management");

        // Join Nation
        ItemStack joinItem = createInventoryItem(ChatColor.DARK_AQUA + "Join a Nation", Material.WRITTEN_BOOK);
        // Slot 11 is row 1, column 2, counting from 0. Slots 13 and 15 follow with one pane
        // between each button.
        inv.setItem(11, joinItem);

        // Create Nation
        ItemStack createItem = createInventoryItem(ChatColor.GOLD + "Create a Nation", Material.WRITABLE_BOOK);
        inv.setItem(13, createItem);

        // Modify Nation
        ItemStack modifyItem = createInventoryItem(ChatColor.DARK_RED + "Modify a Nation", Material.ANVIL);
        inv.setItem(15, modifyItem);

        populateGlass(inv, 27);

        return inv;
    }

    /**
     * Builds the 45-slot creation menu with buttons for name, colour, prefix and suffix at 10, 12,
     * 14 and 16. The lore is built from literals each time, so every current value reads "N/A".
     * Only the name and colour buttons are marked REQUIRED.
     */
    private Inventory createCreateInventory(Player player) {
        // Name the Inventory
        final Inventory inv = Bukkit.createInventory(player, 45, "Nation Creation Menu");

        ItemStack setNameItem = createInventoryItem(
                ChatColor.RED + "Set the Name of your Nation",
                List.of(
                        ChatColor.DARK_GRAY + "Allows you to set the name of your Nation.",
                        "",
                        ChatColor.DARK_GRAY + "For diplomacy and parliamentary business.",
                        "",
                        ChatColor.GRAY + "Current Name: " + ChatColor.RED + "N/A",
                        "",
                        ChatColor.GOLD + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "REQUIRED"
                ),
                Material.ANVIL
        );
        // The click handler turns a click on this anvil into the naming anvil, because this view's
        // title contains "Creation".
        inv.setItem(10, setNameItem);

        ItemStack setColourItem = createInventoryItem(
                ChatColor.LIGHT_PURPLE + "Set the Colour of your Nation",
                List.of(
                        ChatColor.DARK_GRAY + "Allows you to set the colour of your Nation.",
                        "",
                        ChatColor.DARK_GRAY + "This will be part of your nation's styling.",
                        "",
                        ChatColor.GRAY + "Current Colour: " + ChatColor.LIGHT_PURPLE + "N/A",
                        "",
                        ChatColor.GOLD + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "REQUIRED"
                ),
                Material.GRAY_WOOL
        );
        // A click on this gray wool opens the colour picker. The handler skips views whose title
        // contains "Colour" because the picker's Dark Gray button is also gray wool.
        inv.setItem(12, setColourItem);

        ItemStack setPrefixItem = createInventoryItem(
                ChatColor.AQUA + "Set the Prefix of your Nation",
                List.of(
                        ChatColor.DARK_GRAY + "Allows you to set the prefix of your Nation.",
                        "",
                        ChatColor.DARK_GRAY + "This will be part of your nation's styling.",
                        "",
                        ChatColor.GRAY + "Current Prefix: " + ChatColor.AQUA + "N/A"
                ),
                Material.DIAMOND_BLOCK
        );
        inv.setItem(14, setPrefixItem);

        ItemStack setSuffixItem = createInventoryItem(
                ChatColor.GOLD + "Set the Suffix of your Nation",
                List.of(
                        ChatColor.DARK_GRAY + "Allows you to set the suffix of your Nation.",
                        "",
                        ChatColor.DARK_GRAY + "This will be part of your nation's styling.",
                        "",
                        ChatColor.GRAY + "Current Suffix: " + ChatColor.GOLD + "N/A"
                ),
                Material.GOLD_BLOCK
        );
        inv.setItem(16, setSuffixItem);

        populateGlass(inv, 45);

        // Code to handle team creation shenanigans
        ScoreboardManager manager = Bukkit.getScoreboardManager();

        Scoreboard board = manager.getMainScoreboard();

        boolean exists = false;

        // Scans every team on the main scoreboard and sets exists on a name match. This gives the
        // same answer as getTeam("Test") != null.
        for (Team team: board.getTeams()) {
            if (team.getName().equals("Test")) {
                exists = true;
            }
        }


        // The team is registered only when it is absent, and only the player opening the menu at
        // that moment is added. Players who open the menu later are not added.
        if (manager != null && !exists) {
            Team test = board.registerNewTeam("Test");

            // Sets the team's colour, display name and prefix once, right after registration. An
            // existing team is never restyled here.
            test.setColor(ChatColor.AQUA);
            test.setDisplayName("Pro");
            test.setPrefix("Skill Issue");
            test.addEntry(player.getName());
        }

        return inv;
    }

    /**
     * Makes an item that has a display name only. The meta is read, changed and written back,
     * because Bukkit's getItemMeta returns a copy that does not affect the stack until
     * setItemMeta.
     */
    private static ItemStack createInventoryItem(String displayName, Material material) {
        // Create the item
        ItemStack item = new ItemStack(material);

        // Get the items "item meta"
        ItemMeta meta = item.getItemMeta();

        // And change its display name
        meta.setDisplayName(displayName);

        // Set the item to have the changed meta
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Works like the overload above but also sets lore. Each list entry becomes one tooltip line,
     * and "" entries give blank spacer lines.
     */
    private static ItemStack createInventoryItem(String displayName, List<String> lore, Material material) {
        // Create the item
        ItemStack item = new ItemStack(material);

        // Get the items "item meta"
        ItemMeta itemMeta = item.getItemMeta();

        // And change its display name
        itemMeta.setDisplayName(displayName);

        // Change the lore
        itemMeta.setLore(lore);

        // Set the item to have the changed meta
        item.setItemMeta(itemMeta);

        return item;
    }

    /**
     * Builds the 45-slot colour picker. The border leaves columns 1 to 7 of rows 1 to 3 free, and
     * the sixteen colour wools fill slots 10-16, 19-25, 28 and 29. The back, confirm and exit
     * buttons sit at 39 to 41.
     */
    private Inventory createNationColouringInventory(Player player) {
        // Create the inventory
        final Inventory inv = Bukkit.createInventory(player, 45, "Colour Your Nation");

        // The border is drawn before any item is placed. The buttons at 39 to 41 then replace the
        // panes in the bottom row, because setItem overwrites whatever a slot holds.
        populateOuterGlass(inv, 45);

        // Create and add items to the menu
        // Black
        ItemStack black = createInventoryItem(
                ChatColor.BLACK + "Black",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.BLACK
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "BLACK"
                ),
                Material.BLACK_WOOL
        );
        // Slot 10 is row 1, column 1, the first free slot inside the border.
        inv.setItem(10, black);

        // Dark Blue
        ItemStack darkBlue = createInventoryItem(
                ChatColor.DARK_BLUE + "Dark Blue",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.DARK_BLUE
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "DARK BLUE"
                ),
                Material.BLUE_WOOL
        );
        inv.setItem(11, darkBlue);

        // Dark Green
        ItemStack darkGreen = createInventoryItem(
                ChatColor.DARK_GREEN + "Dark Green",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.DARK_GREEN
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "DARK GREEN"
                ),
                Material.GREEN_WOOL
        );
        inv.setItem(12, darkGreen);

        // Dark Aqua
        ItemStack darkAqua = createInventoryItem(
                ChatColor.DARK_AQUA + "Dark Aqua",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.DARK_AQUA
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "DARK AQUA"
                ),
                Material.CYAN_WOOL
        );
        // Dark Aqua and Aqua both use cyan wool, and Dark Red and Red both use red wool, so only
        // the display name tells these buttons apart.
        inv.setItem(13, darkAqua);

        // Dark Red
        ItemStack darkRed = createInventoryItem(
                ChatColor.DARK_RED + "Dark Red",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.DARK_RED
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "DARK RED"
                ),
                Material.RED_WOOL
        );
        inv.setItem(14, darkRed);

        // Dark Purple
        ItemStack darkPurple = createInventoryItem(
                ChatColor.DARK_PURPLE + "Dark Purple",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.DARK_PURPLE
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "DARK PURPLE"
                ),
                Material.PURPLE_WOOL
        );
        inv.setItem(15, darkPurple);

        // Gold
        ItemStack gold = createInventoryItem(
                ChatColor.GOLD + "Gold",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.GOLD
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "GOLD"
                ),
                Material.ORANGE_WOOL
        );
        inv.setItem(16, gold);

        // Gray
        ItemStack gray = createInventoryItem(
                ChatColor.GRAY + "Gray",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.GRAY
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "GRAY"
                ),
                Material.LIGHT_GRAY_WOOL
        );
        // The second row of colours starts at 19, right after the border panes at 17 and 18.
        inv.setItem(19, gray);

        // Dark Gray
        ItemStack darkGray = createInventoryItem(
                ChatColor.DARK_GRAY + "Dark Gray",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.DARK_GRAY
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "DARK GRAY"
                ),
                Material.GRAY_WOOL
        );
        // Dark Gray uses GRAY_WOOL, the same material as the creation menu's colour button. The
        // "Colour" title check keeps a click here from reopening this picker.
        inv.setItem(20, darkGray);

        // Blue
        ItemStack blue = createInventoryItem(
                ChatColor.BLUE + "Blue",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.BLUE
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "BLUE"
                ),
                Material.LIGHT_BLUE_WOOL
        );
        inv.setItem(21, blue);

        // Green
        ItemStack green = createInventoryItem(
                ChatColor.GREEN + "Green",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.GREEN
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "GREEN"
                ),
                Material.LIME_WOOL
        );
        inv.setItem(22, green);

        // Aqua
        ItemStack aqua = createInventoryItem(
                ChatColor.AQUA + "Aqua",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.AQUA
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "AQUA"
                ),
                Material.CYAN_WOOL
        );
        inv.setItem(23, aqua);

        // Red
        ItemStack red = createInventoryItem(
                ChatColor.RED + "Red",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.RED
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "RED"
                ),
                Material.RED_WOOL
        );
        inv.setItem(24, red);

        // Light Purple
        ItemStack lightPurple = createInventoryItem(
                ChatColor.LIGHT_PURPLE + "Light Purple",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.LIGHT_PURPLE
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "LIGHT PURPLE"
                ),
                Material.MAGENTA_WOOL
        );
        inv.setItem(25, lightPurple);

        // Yellow
        ItemStack yellow = createInventoryItem(
                ChatColor.YELLOW + "Yellow",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.YELLOW
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "YELLOW"
                ),
                Material.YELLOW_WOOL
        );
        // Only two colours are left for the third row, so slots 30 to 34 stay empty.
        inv.setItem(28, yellow);

        // White
        ItemStack white = createInventoryItem(
                ChatColor.WHITE + "White",
                List.of(
                        ChatColor.GRAY
                                + "Sets your nation's colour to "
                                + ChatColor.WHITE
                                + ChatColor.BOLD
                                + ChatColor.UNDERLINE
                                + "WHITE"
                ),
                Material.WHITE_WOOL
        );
        inv.setItem(29, white);

        // Go Back
        ItemStack backItem = createInventoryItem(ChatColor.GRAY + "Go Back", Material.ARROW);
        // Slot 39 is row 4, column 3. This places the back, confirm and exit buttons in the middle
        // of the bottom border.
        inv.setItem(39, backItem);

        // Confirm Your Selection
        ItemStack confirmItem = createInventoryItem(
                ChatColor.GREEN + "Confirm Your Selection",
                List.of(
                        ChatColor.GRAY + "You can still this after confirmation"
                ),
                Material.GREEN_TERRACOTTA
        );
        inv.setItem(40, confirmItem);

        // Exit Creation Process
        ItemStack exitItem = createInventoryItem(
                ChatColor.RED + "Exit Creation Process",
                List.of(
                        ChatColor.RED + "" + ChatColor.BOLD + "" + ChatColor.UNDERLINE + "THIS WILL CLEAR ALL YOUR PROGRESS IN NATION CREATION"
                ),
                Material.BARRIER
        );
        inv.setItem(41, exitItem);



        // Return the inventory
        return inv;
    }

    /**
     * Opens an anvil-type inventory whose title contains "Nation", so both the click handler and
     * the anvil handler accept it.
     */
    private Inventory createNationNamingInventory(Player player) {
        // Create the Inventory
        final Inventory anvil = Bukkit.createInventory(player, InventoryType.ANVIL, "Name Your Nation");
        // The anvil's rename field works on the item in the first input slot, and the field starts
        // with that item's display name.
        ItemStack paper = new ItemStack(Material.PAPER); // Temporary item
        ItemMeta paperMeta = paper.getItemMeta();

        paperMeta.setDisplayName("Enter Name");
        paperMeta.setHideTooltip(false);
        paper.setItemMeta(paperMeta);

        // Slot 0 is the anvil's left input.
        anvil.setItem(0, paper);

        return anvil;
    }

    /**
     * Fires whenever the anvil result is recomputed, including on each edit of the rename field.
     * Each edit in a nation anvil sends the current text to the player; other anvils are left
     * alone.
     */
    @EventHandler
    public void onAnvilPrepare(PrepareAnvilEvent e) {
        // Keeps only anvil views whose title contains "Nation". All other anvils return here
        // without effect.
        final AnvilView view = e.getView();
        if (!view.getTitle().contains("Nation")) return;

        Player player = (Player) view.getPlayer();

        // Sends the current text of the rename field, so the player gets one message per
        // recompute, such as per typed character.
        player.sendMessage(view.getRenameText());
    }

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent e) {
        // The title filter matches every menu in this class: "Nations Management", "Nation
        // Creation Menu", "Colour Your Nation" and "Name Your Nation".
        if (!e.getView().getTitle().contains("Nation")) return;
        // Every click in these views is cancelled, so no button or pane can be taken or moved.
        // This includes clicks in the player's own inventory shown below.
        e.setCancelled(true);

        Player player = (Player) e.getWhoClicked();

        // getCurrentItem is null for an empty slot, and then the click does nothing beyond the
        // cancel.
        if (e.getCurrentItem() != null) {
            // Reports the clicked material's name, such as WRITABLE_BOOK, for every click on an
            // item in these views.
            player.sendMessage(String.valueOf(e.getCurrentItem()
                    .getType()));

            // The branches are tried in order and the first match wins. The writable book appears
            // only in the main menu, so this branch opens the creation menu from there.
            if (e.getCurrentItem().getType() == Material.WRITABLE_BOOK) {
                player.closeInventory();
                player.openInventory(this.createCreateInventory(player));
            } else if (e.getCurrentItem().getType() == Material.PAPER && e.getClickedInventory().getType() == InventoryType.ANVIL) {
                e.setCancelled(true);
                // player.chat makes the player send "Ay" to chat as if they had typed it.
                player.sendMessage("Yes");
                player.chat("Ay");
            } else if (e.getCurrentItem().getType() == Material.GRAY_WOOL && !e.getView().getTitle().contains("Colour")) {
                // This branch is reached from the creation menu's gray wool button. Its current
                // view is closed before the colour picker opens.
                player.closeInventory();
                player.openInventory(createNationColouringInventory(player));
            } else if (e.getCurrentItem().getType() == Material.ANVIL && e.getView().getTitle().contains("Creation")) {
                // Only the creation menu's anvil names the nation. "Modify a Nation" is an anvil too.
                player.closeInventory();
                player.openInventory(createNationNamingInventory(player));
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        // The command name is checked although the executor is bound only to nation. Non-player
        // senders get no reply, and true is returned in every case, so Bukkit never prints the
        // usage message.
        if (command.getName().equalsIgnoreCase("nation")) {
            if (commandSender instanceof Player player) {
                player.openInventory(this.createMainInventory(player));
            }
        }
        return true;
    }
}
