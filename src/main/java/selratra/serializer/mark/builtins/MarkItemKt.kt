/*
 * Converts Bukkit item stacks to and from NBT compounds through CraftItemStack copies, and wraps a
 * stack as a mark.
 */
@file:JvmName("MarkItemKt")

package selratra.serializer.mark.builtins

import net.minecraft.server.NBTTagCompound

import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.inventory.ItemStack

inline fun ItemStack.toMark(): MarkItem {
    return MarkItem(this)
}

/**
 * Saves into the passed tag and returns that same tag.
 */
inline fun ItemStack.saveTo(tag: NBTTagCompound = NBTTagCompound()): NBTTagCompound {
    CraftItemStack.asNMSCopy(this).save(tag)
    return tag
}

inline fun NBTTagCompound.createItem(): ItemStack {
    return CraftItemStack.asBukkitCopy(net.minecraft.server.ItemStack.createStack(this))
}
