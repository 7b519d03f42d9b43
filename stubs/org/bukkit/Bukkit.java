// Stand-in for Bukkit's class Bukkit.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    static Server server;

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static void broadcastMessage(String message) {
        // Prints to standard output only, unlike Bukkit, which sends the message to recipients and
        // returns their count.
        System.out.println(message);
    }
}
