// Stand-in for Bukkit's class ChatColor.
package org.bukkit;

public class ChatColor {
    public static final String RED = "§c";
    public static final String GREEN = "§a";
    public static final String AQUA = "§b";

    public static String translateAlternateColorCodes(char code, String text) {
        // Only lowercase codes are replaced, unlike Bukkit, which also accepts uppercase ones.
        return text.replaceAll("\\Q" + code + "\\E(?=[0-9a-fk-or])", "§");
    }
}
