/*
 * Writes locations, classes, UUIDs and item stacks in the text or NBT forms that the matching
 * DataInput readers parse back.
 */
@file:JvmName("DataOutputsKt")

package selratra.serializer.mark.extensions

import java.io.DataOutput
import java.util.UUID

import kotlin.reflect.KClass

import net.minecraft.server.NBTTagCompound

import org.bukkit.Location
import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.inventory.ItemStack

import selratra.common.extensions.numbers.round

/**
 * Write a location
 */
inline fun DataOutput.writeLocation(location: Location) {
    // Coordinates are rounded to two places but yaw and pitch are written unchanged, joined by
    // colons in the order readLocation splits them.
    writeUTF("${location.world.name}:${location.x.round(2)}:${location.y.round(2)}:${location.z.round(2)}:${location.yaw}:${location.pitch}")
}

/**
 * Write a class
 */
inline fun DataOutput.writeClass(value: KClass<*>) {
    // qualifiedName is null for local and anonymous classes, so their string form is written
    // instead.
    writeUTF(value.qualifiedName ?: "$value")
}

/**
 * Write an [UUID]
 */
inline fun DataOutput.writeUUID(uuid: UUID) {
    writeUTF(uuid.toString())
}

/**
 * Write an [ItemStack]
 */
inline fun DataOutput.writeItem(item: ItemStack) {
    val compound = NBTTagCompound()
    // Saves a server copy of the item into a fresh compound whose bytes go to this stream.
    CraftItemStack.asNMSCopy(item).save(compound)
    compound.write(this)
}
