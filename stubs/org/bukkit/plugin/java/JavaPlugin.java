// Stand-in for Bukkit's class JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        config = new FileConfiguration(new File(dataFolder, "config.yml"), new Yaml().load(getClass().getResourceAsStream("/config.yml")));
    }

    public abstract void onEnable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Server getServer() {
        return server;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    /**
     * Write failures propagate as UncheckedIOException, unlike Bukkit, which catches and logs
     * them.
     */
    public void saveConfig() {
        config.save();
    }
}
