/*
 * Reads back the values that the DataOutput extensions in this package write: a location and a
 * class from their text, a UUID from its string form, and an item stack from an NBT compound. Each
 * reader has to be called at the point where its writer wrote.
 */
@file:JvmName("DataInputsKt")

package selratra.serializer.mark.extensions

import java.io.DataInput
import java.util.UUID

import kotlin.reflect.KClass

import net.minecraft.server.NBTReadLimiter
import net.minecraft.server.NBTTagCompound

import org.bukkit.Bukkit
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.craftbukkit.inventory.CraftItemStack
import org.bukkit.inventory.ItemStack

import selratra.classOf

/**
 * Read a location
 */
fun DataInput.readLocation () : Location {
    // Fields are world, x, y, z, yaw and pitch in that order, so "world:1.5:64.0:-3.25:90.0:0.0"
    // gives a location in world "world" at (1.5, 64, -3.25).
    val fields = readUTF().split(':')
    val world: World = Bukkit.getWorld(fields[0])
    return Location(world,fields[1].toDouble(),fields[2].toDouble(),fields[3].toDouble(), fields[4].toFloat() , fields[5].toFloat())
}

/**
 * Read a class
 */
inline fun DataInput.readClass() : KClass<*> = classOf(readUTF()).kotlin

/**
 * Read a [UUID]
 */
inline fun DataInput.readUUID() : UUID = UUID.fromString(readUTF())

/**
 * Read an [ItemStack]
 */
inline fun DataInput.readItem() : ItemStack {
    val compound = NBTTagCompound()
    // Fills the fresh compound from this stream, then builds a server item from it and returns a
    // Bukkit copy.
    compound.load(this, 0, NBTReadLimiter.a)
    return CraftItemStack.asBukkitCopy(net.minecraft.server.ItemStack.createStack(compound))
}
