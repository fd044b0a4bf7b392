/*
 * Stores one item stack and serializes it by converting it to an NBT compound and writing that
 * compound's binary form.
 */
package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput

import net.minecraft.server.NBTReadLimiter
import net.minecraft.server.NBTTagCompound

import org.bukkit.inventory.ItemStack

import selratra.common.extensions.emptyItem
import selratra.serializer.mark.Mark

/**
 * Represents an item and the information it contains.
 */
data class MarkItem(var value: ItemStack = emptyItem()): Mark("item") {

    /**
     * Write and read must agree: read expects the compound encoding that tag.write emits.
     */
    override fun write(data: DataOutput) {
        val tag: NBTTagCompound = value.saveTo()
        tag.write(data)
    }

    override fun read(data: DataInput) {
        val tag = NBTTagCompound()
        // The compound reads its own bytes from the stream, and the result is turned back into a
        // Bukkit stack.
        tag.load(data, 0, NBTReadLimiter.a)
        value = tag.createItem()
    }

    override fun toString(): String = value.toString()

    override fun equals(other: Any?): Boolean {
        return (other is MarkItem) && (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()
}
