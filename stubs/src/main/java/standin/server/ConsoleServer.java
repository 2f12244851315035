// Stand-in for a Minecraft server (not a real one): it loads plugin jars as a server does and
// turns typed console lines into what players do in game.
package standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.view.AnvilView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

/**
 * Console commands: join NAME, cmd NAME COMMAND [ARGS], click NAME SLOT, rename NAME TEXT,
 * team list, reload, stop; any other line runs as a command of the console.
 */
public class ConsoleServer implements Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = System.out::println;

    public ConsoleServer(File folder) {
        this.folder = folder;
        new File(folder, "plugins").mkdirs();
        Bukkit.setServer(this);
    }

    /**
     * Starts in the folder given, or the working folder, with each jar in its plugins/ folder.
     */
    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File(args.length > 0 ? args[0] : "."));
        File[] jars = new File(server.folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars) {
            server.loadPlugin(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                server.execute(line);
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
        server.disablePlugins();
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    /**
     * Loads a plugin jar, or a folder laid out as one, by its plugin.yml and enables it.
     */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> declared = new HashMap<>();
        Map<?, ?> declaredYaml = (Map<?, ?>) description.getOrDefault("commands", Map.of());
        for (Object name : declaredYaml.keySet()) {
            declared.put(name.toString(), new PluginCommand(name.toString()));
        }
        commands.putAll(declared);
        plugin.init(new File(folder, "plugins/" + description.get("name")), declared);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    private void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
            pluginManager.unregisterEvents(plugin);
        }
        commands.values().forEach(command -> command.setExecutor(null));
    }

    /**
     * An unknown or offline name throws here, where Bukkit's Server.getPlayer gives null.
     */
    public Player getPlayer(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name + " is online");
        }
        return player;
    }

    public void execute(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> {
                Player player = new Player(words[1]);
                players.put(player.getName(), player);
                System.out.println(player.getName() + " joined the game");
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "cmd" -> dispatch(getPlayer(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
            case "click" -> click(getPlayer(words[1]), Integer.parseInt(words[2]));
            case "rename" -> rename(getPlayer(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
            case "team" -> {
                for (Team team : scoreboardManager.getMainScoreboard().getTeams()) {
                    String colour = team.getColor() == null ? "none" : team.getColor().name();
                    System.out.println(team.getName() + ": colour " + colour + ", display name "
                            + team.getDisplayName() + ", prefix " + team.getPrefix() + ", entries " + team.getEntries());
                }
            }
            // A real server's reload loads plugins afresh from their jars as new instances; this
            // calls onEnable again on the same objects, so their fields keep their values.
            case "reload" -> {
                disablePlugins();
                plugins.forEach(JavaPlugin::onEnable);
            }
            default -> dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /**
     * In Bukkit a PluginCommand without an executor runs its owning plugin's onCommand, and a
     * false result sends the command's usage. This stub does nothing without an executor and
     * ignores the result.
     */
    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (command.getExecutor() != null) {
            command.getExecutor().onCommand(sender, command, label, args);
        }
    }

    /**
     * A click that no listener cancels picks the item up out of its slot.
     */
    private void click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            throw new IllegalArgumentException(player.getName() + " has no inventory open");
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            System.out.println(player.getName() + " took " + event.getCurrentItem().getType() + " from slot " + slot);
            event.getClickedInventory().setItem(slot, null);
        }
    }

    private void rename(Player player, String text) {
        if (!(player.getOpenInventory() instanceof AnvilView view)) {
            throw new IllegalArgumentException(player.getName() + " has no anvil open");
        }
        view.setRenameText(text);
        pluginManager.callEvent(new PrepareAnvilEvent(view));
    }
}
