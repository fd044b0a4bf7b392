// Stand-in of the Minecraft server (net.minecraft.server) for building and testing; on a server the real class takes its place.
package net.minecraft.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A string tag.
 */
public class NBTTagString extends NBTBase {

    static final byte TYPE_ID = 8;

    private String data;

    public NBTTagString(String data) {
        this.data = data;
    }

    public String asString() {
        return data;
    }

    @Override
    public byte getTypeId() {
        return TYPE_ID;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeUTF(data);
    }

    @Override
    public void load(DataInput input, int depth, NBTReadLimiter limiter) throws IOException {
        data = input.readUTF();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagString && data.equals(((NBTTagString) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "\"" + data + "\"";
    }
}
