// Stand-in for Bukkit's class BukkitScheduler.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();
    private long ticks;

    /**
     * Returns nothing, unlike Bukkit, which returns the task's id.
     */
    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        long[] next = {ticks + delay};
        tasks.add(() -> {
            if (ticks >= next[0]) {
                task.run();
                next[0] += period;
            }
        });
    }

    public void tick() {
        tasks.forEach(Runnable::run);
        ticks++;
    }
}
