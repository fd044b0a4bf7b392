// Stand-in of the Minecraft server API (Bukkit) for building and testing; on a server the real class takes its place.
package org.bukkit;

import java.util.List;

/**
 * The server's worlds: this stand-in server has one loaded world, named "world".
 */
public final class Bukkit {

    private static final List<World> WORLDS = List.of(() -> "world");

    private Bukkit() {
    }

    public static List<World> getWorlds() {
        return WORLDS;
    }

    /**
     * Returns the loaded world with this name, or null when no world has it.
     */
    public static World getWorld(String name) {
        for (World world : WORLDS) {
            if (world.getName().equals(name)) {
                return world;
            }
        }
        return null;
    }
}
