/*
 * Stores an inventory slot index with its item as a "slot" mark: write emits the index as one byte
 * and then the item's NBT compound, and read consumes them in that same order.
 */
package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput

import net.minecraft.server.NBTReadLimiter
import net.minecraft.server.NBTTagCompound
import net.minecraft.server.ItemStack as NMSItemStack

import org.bukkit.craftbukkit.inventory.CraftItemStack

import selratra.Slot
import selratra.common.extensions.emptyItem
import selratra.serializer.mark.Mark

@Suppress("CanBePrimaryConstructorProperty")
data class MarkSlot(var value: Slot = Slot(0, emptyItem())) : Mark("slot") {
	override fun write(data: DataOutput) {
		val (slot, item) = value

		// writeByte keeps only the low eight bits of slot.
		data.writeByte(slot)
		NBTTagCompound().also {
			CraftItemStack.asNMSCopy(item).save(it)
		}.write(data)
	}

	override fun read(data: DataInput) {
		val slot = data.readByte().toInt()
		val item = CraftItemStack.asBukkitCopy(
			NMSItemStack.createStack(
				NBTTagCompound().also {
					// The compound is filled straight from the stream with depth 0 and the given
					// read limiter.
					it.load(data, 0, NBTReadLimiter.a)
				}
			))

		value = Slot(slot, item)
	}

	override fun toString(): String {
		return value.toString()
	}

	public override fun clone(): Any {
		return super.clone()
	}
}

inline fun Slot.toMark(): MarkSlot {
	return MarkSlot(this)
}
