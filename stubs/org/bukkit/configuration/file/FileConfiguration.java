// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

import org.bukkit.Location;

public class FileConfiguration {
    protected final Map<String, Object> data = new LinkedHashMap<>();

    /**
     * Paths are flat keys here; Bukkit splits dotted paths into nested sections.
     */
    public void set(String path, Object value) {
        data.put(path, value instanceof Location l ? List.of(l.world(), l.x(), l.y(), l.z()) : value);
    }

    public String getString(String path) { return getString(path, null); }

    public String getString(String path, String def) { return Objects.toString(data.get(path), def); }

    public Location getLocation(String path) {
        return data.get(path) instanceof List<?> l ? new Location((String) l.get(0), (Double) l.get(1), (Double) l.get(2), (Double) l.get(3)) : null;
    }
}
