// Stand-in for Bukkit's class Command.
package org.bukkit.command;

public interface Command {
    String getName();
}
