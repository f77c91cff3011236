// Stand-in for the Bukkit API and the server: it loads the plugin and runs the commands typed.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final List<Player> players = new ArrayList<>();
    private static JavaPlugin plugin;

    public static Player getPlayer(String name) {
        // Only exact names match here, ignoring case; Bukkit's getPlayer also accepts a unique
        // name prefix.
        for (Player player : players) if (player.getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    public static Collection<Player> getOnlinePlayers() { return players; }

    public static void load(File pluginsFolder, String... online) throws Exception {
        Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) yml.get("name")), ((Map<String, ?>) yml.get("commands")).keySet());
        plugin.onEnable();
        players.clear();
        for (String player : online) players.add(new Player(player, new Location("world", players.size() * 10, 64, 0)));
    }

    public static void dispatch(String line) {
        String[] a = line.trim().split(" +");
        CommandSender sender = a[0].equals("console") ? m -> System.out.println("console: " + m) : getPlayer(a[0]);
        Command command = a.length > 1 ? plugin.getCommand(a[1]) : null;
        if (sender == null || command == null) System.out.println("Unknown: " + line);
        else command.execute(sender, a[1], Arrays.copyOfRange(a, 2, a.length));
    }

    public static void main(String[] args) throws Exception {
        load(new File("plugins"), args);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) dispatch(in.nextLine());
    }
}
