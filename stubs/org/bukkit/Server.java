// Stand-in for a Bukkit server: it starts the plug-in and is its console.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        Bukkit.server = this;
        plugin.onEnable();
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        // The permission is ignored, unlike Bukkit, which registers it and throws if the name is
        // already defined.
        return permission -> {
        };
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String name) {
        return true;
    }

    /**
     * Returns nothing and silently skips unknown command names, unlike Bukkit, which returns
     * whether a command was found.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        Map<String, String> command = commands.get(words[0]);
        if (command != null && !plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.get("usage").replace("<command>", words[0]));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            server.scheduler.tick();
            while (console.ready()) {
                String line = console.readLine();
                if (line.equals("stop")) return;
                server.dispatchCommand(server, line);
            }
            Thread.sleep(50);
        }
    }
}
