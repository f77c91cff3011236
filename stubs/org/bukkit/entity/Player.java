// Stand-in for the Bukkit API: a player that prints what it gets.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String[] spec;
    private Location location;

    public Player(String spec, Location location) {
        this.spec = spec.split(":");
        this.location = location;
    }

    public String getName() { return spec[0]; }

    public String getLocale() { return spec[1]; }

    public boolean isOp() { return spec.length > 2; }

    public Location getLocation() { return location; }

    /**
     * Always succeeds; Bukkit's teleport can return false.
     */
    public boolean teleport(Location to) {
        location = to;
        System.out.println(getName() + " moved to " + to);
        return true;
    }

    /**
     * Ignores position, volume and pitch, printing only who hears which sound.
     */
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        System.out.println(getName() + " hears " + sound);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(getName() + ": " + message);
    }
}
