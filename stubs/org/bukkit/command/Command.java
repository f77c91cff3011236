// Stand-in for the Bukkit API.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {
    private JavaPlugin executor;

    public void setExecutor(JavaPlugin executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        // Ignores the result; Bukkit sends usage on false.
        executor.onCommand(sender, this, label, args);
    }
}
