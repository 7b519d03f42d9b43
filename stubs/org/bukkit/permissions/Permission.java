// Stand-in for Bukkit's class Permission.
package org.bukkit.permissions;

public class Permission {
    public Permission(String name) {
    }
}
