// Stand-in of the Minecraft server (net.minecraft.server) for building and testing; on a server the real class takes its place.
package net.minecraft.server;

/**
 * The server's form of an item: its type id and count, kept in a compound as "id" and "Count".
 */
public class ItemStack {

    private final String id;
    private final int count;

    public ItemStack(String id, int count) {
        this.id = id;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public NBTTagCompound save(NBTTagCompound tag) {
        tag.all().put("id", new NBTTagString(id));
        tag.all().put("Count", new NBTTagByte((byte) count));
        return tag;
    }

    public static ItemStack createStack(NBTTagCompound tag) {
        return new ItemStack(((NBTTagString) tag.all().get("id")).asString(),
                ((NBTTagByte) tag.all().get("Count")).asByte());
    }
}
