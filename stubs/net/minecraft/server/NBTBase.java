// Stand-in of the Minecraft server (net.minecraft.server) for building and testing; on a server the real class takes its place.
package net.minecraft.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A tag of NBT data: its payload is written after its type id and its name.
 */
public abstract class NBTBase {

    public abstract byte getTypeId();

    public abstract void write(DataOutput output) throws IOException;

    public abstract void load(DataInput input, int depth, NBTReadLimiter limiter) throws IOException;

    /**
     * Creates an empty tag of the given type, to be filled by load.
     */
    static NBTBase createTag(byte typeId) throws IOException {
        switch (typeId) {
            case NBTTagByte.TYPE_ID:
                return new NBTTagByte((byte) 0);
            case NBTTagString.TYPE_ID:
                return new NBTTagString("");
            case NBTTagCompound.TYPE_ID:
                return new NBTTagCompound();
            default:
                throw new IOException("Unknown NBT tag type " + typeId);
        }
    }
}
