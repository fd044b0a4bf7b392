// Stand-in of the Minecraft server API (Bukkit) for building and testing; on a server the real class takes its place.
package org.bukkit;

import java.util.Objects;

/**
 * A position in a world, with the direction it faces.
 */
public class Location implements Comparable<Location> {

    private final World world;
    private final double x;
    private final double y;
    private final double z;
    private final float yaw;
    private final float pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0f, 0f);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    /**
     * Orders by world name, then x, y, z, yaw and pitch.
     */
    @Override
    public int compareTo(Location other) {
        int result = world.getName().compareTo(other.world.getName());
        if (result == 0) result = Double.compare(x, other.x);
        if (result == 0) result = Double.compare(y, other.y);
        if (result == 0) result = Double.compare(z, other.z);
        if (result == 0) result = Float.compare(yaw, other.yaw);
        if (result == 0) result = Float.compare(pitch, other.pitch);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Location && compareTo((Location) other) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world.getName(), x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        return "Location{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z
                + ",yaw=" + yaw + ",pitch=" + pitch + "}";
    }
}
