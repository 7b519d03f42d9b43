/*
 * Runs a Bukkit plugin that broadcasts chat messages from its config. The messages are grouped in
 * named sections under "Broadcast", and a repeating timer sends one section per run, cycling
 * through them in order. Holders of broadcaster.admin can use the command to list the section
 * names or broadcast one section on demand. onEnable sets up the config and permission before it
 * reads the section names, which the timer task captures once. Both paths turn '&' colour codes
 * into chat colours before sending.
 */
package com.renvara.broadcaster;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Broadcast extends JavaPlugin {
    final Broadcast plugin = this;

    @Override
    public void onEnable() {
        registerConfig();
        registerPermissions();
        // Only top-level section names are taken, and this snapshot never changes, though each run
        // re-reads that section's lines.
        final List<String> sections = new ArrayList<>(getConfig().getConfigurationSection("Broadcast").getKeys(false));
        // The period is Timer seconds times 20 ticks, so Timer 60 gives 1200 ticks; delay 0 makes
        // the first broadcast immediate.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            private int i = 0;

            @Override
            public void run() {
                // nothing to broadcast when the config has no message sections
                if (sections.isEmpty()) return;
                List<String> messages = getConfig().getStringList("Broadcast." + sections.get(i));
                for (String message : messages) {
                    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
                }
                // Wraps the index: with three sections, runs use indices 0, 1, 2, 0 and so on.
                if (i < sections.size() - 1) i++;
                else i = 0;
            }
        }, 0L, getConfig().getLong("Timer") * 20L);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("broadcaster")) {
            if (sender.hasPermission("broadcaster.admin")) {
                // Exactly one argument is accepted; returning false lets Bukkit show the command's
                // usage text.
                if (args.length > 1) {
                    sender.sendMessage(ChatColor.RED + "Too many arguments!");
                    return false;
                } else if (args.length < 1) {
                    sender.sendMessage(ChatColor.RED + "Too less arguments!");
                    return false;
                } else {
                    List<String> sections = new ArrayList<>(getConfig().getConfigurationSection("Broadcast").getKeys(false));
                    // "list" is matched ignoring case first, so a section named list in any case
                    // can never be broadcast by command.
                    if (args[0].equalsIgnoreCase("list")) {
                        sender.sendMessage(ChatColor.AQUA + "Here is the list of all your broadcaster messages.");
                        for (String msgName : sections) {
                            sender.sendMessage(ChatColor.GREEN + msgName);
                        }
                        return true;
                    } else {
                        boolean success = false;
                        for (String msgName : sections) {
                            // Unlike "list", section names must match exactly, including case.
                            if (args[0].equals(msgName)) {
                                List<String> messages = getConfig().getStringList("Broadcast." + msgName);
                                for (String message : messages) {
                                    Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
                                }
                                success = true;
                                break;
                            }
                        }
                        if (success) {
                            return true;
                        } else {
                            sender.sendMessage(ChatColor.RED + "Message does not exist! " +
                                    "(Make sure you enter the exact message name that is set in the config, " +
                                    "case sensitive. Try /broadcaster list for the list");
                            return false;
                        }
                    }
                }
            } else {
                sender.sendMessage(ChatColor.RED + "You don't have permission to use this command!");
                return false;
            }
        }
        return false;
    }

    /**
     * Registered in code rather than only declared in the plugin description, so hasPermission
     * checks have a defined node.
     */
    private void registerPermissions() {
        Permission permission = new Permission("broadcaster.admin");
        PluginManager pluginManager =  getServer().getPluginManager();
        pluginManager.addPermission(permission);
    }

    private void registerConfig() {
        // Copies bundled defaults into the loaded config, and saving writes any missing keys to
        // disk before onEnable reads them.
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
