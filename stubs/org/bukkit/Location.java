// Stand-in for the Bukkit API.
package org.bukkit;

public record Location(String world, double x, double y, double z) {
}
