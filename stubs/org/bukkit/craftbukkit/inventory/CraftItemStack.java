// Stand-in of the Minecraft server API (CraftBukkit) for building and testing; on a server the real class takes its place.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Converts items between the API's and the server's own form.
 */
public final class CraftItemStack {

    private CraftItemStack() {
    }

    public static net.minecraft.server.ItemStack asNMSCopy(ItemStack item) {
        return new net.minecraft.server.ItemStack(item.getType().name(), item.getAmount());
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.ItemStack item) {
        return new ItemStack(Material.valueOf(item.getId()), item.getCount());
    }
}
