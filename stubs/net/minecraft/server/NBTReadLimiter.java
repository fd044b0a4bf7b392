// Stand-in of the Minecraft server (net.minecraft.server) for building and testing; on a server the real class takes its place.
package net.minecraft.server;

/**
 * Bounds how much NBT data a read may take; the stand-in sets no bound.
 */
public class NBTReadLimiter {

    /**
     * The limiter without a bound.
     */
    public static final NBTReadLimiter a = new NBTReadLimiter();
}
