// Stand-in of the Minecraft server API (Bukkit) for building and testing; on a server the real class takes its place.
package org.bukkit;

/**
 * A loaded world, known by its name.
 */
public interface World {

    String getName();
}
