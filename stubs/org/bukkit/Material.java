// Stand-in of the Minecraft server API (Bukkit) for building and testing; on a server the real class takes its place.
package org.bukkit;

/**
 * Item types; AIR is the empty item.
 */
public enum Material {
    AIR,
    STONE,
    DIRT,
    DIAMOND,
    APPLE
}
