// Stand-in of the Minecraft server (net.minecraft.server) for building and testing; on a server the real class takes its place.
package net.minecraft.server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A compound tag: named tags, written as type id, name and payload each, and ended by a zero type.
 */
public class NBTTagCompound extends NBTBase {

    static final byte TYPE_ID = 10;

    private final Map<String, NBTBase> map = new LinkedHashMap<>();

    /**
     * The live map of this compound's tags.
     */
    public Map<String, NBTBase> all() {
        return map;
    }

    @Override
    public byte getTypeId() {
        return TYPE_ID;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, NBTBase> entry : map.entrySet()) {
            output.writeByte(entry.getValue().getTypeId());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(0);
    }

    /**
     * Replaces the tags with those read from input.
     */
    @Override
    public void load(DataInput input, int depth, NBTReadLimiter limiter) throws IOException {
        map.clear();
        byte typeId;
        while ((typeId = input.readByte()) != 0) {
            String name = input.readUTF();
            NBTBase tag = createTag(typeId);
            tag.load(input, depth + 1, limiter);
            map.put(name, tag);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && map.equals(((NBTTagCompound) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
