// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, BLOCK_BELL_USE
}
