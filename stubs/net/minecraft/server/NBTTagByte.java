// Stand-in of the Minecraft server (net.minecraft.server) for building and testing; on a server the real class takes its place.
package net.minecraft.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A byte tag.
 */
public class NBTTagByte extends NBTBase {

    static final byte TYPE_ID = 1;

    private byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    public byte asByte() {
        return data;
    }

    @Override
    public byte getTypeId() {
        return TYPE_ID;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeByte(data);
    }

    @Override
    public void load(DataInput input, int depth, NBTReadLimiter limiter) throws IOException {
        data = input.readByte();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagByte && data == ((NBTTagByte) other).data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
