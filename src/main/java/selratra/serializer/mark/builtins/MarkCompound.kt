/*
 * Wraps an NBT compound tag as a mark tagged "compound", handing writing, reading, equality and
 * hashing to that tag. Map operations go to the map that value.all() returned when the object was
 * built.
 */
package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput

import net.minecraft.server.NBTBase
import net.minecraft.server.NBTReadLimiter
import net.minecraft.server.NBTTagCompound

import selratra.serializer.mark.Mark

data class MarkCompound(val value: NBTTagCompound = NBTTagCompound()): Mark("compound"), MutableMap<String, NBTBase> by value.all() {

    override fun write(data: DataOutput) {
        value.write(data)
    }

    override fun read(data: DataInput) {
        // read fills the existing tag in place instead of replacing value, passing depth 0 and the
        // limiter NBTReadLimiter.a.
        value.load(data, 0, NBTReadLimiter.a)
    }

    override fun toString(): String {
        return value.toString()
    }

    override fun equals(other: Any?): Boolean {
        return (other is MarkCompound) && (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun clone(): Any {
        return super.clone()
    }

}

inline fun NBTTagCompound.toMark(): MarkCompound {
    return MarkCompound(this)
}

/**
 * Loads into the given tag, or into a fresh one by default, and returns that same tag so the
 * caller can chain on it.
 */
inline fun DataInput.readCompound(tag: NBTTagCompound = NBTTagCompound()): NBTTagCompound {
    return tag.also { it.load(this, 0, NBTReadLimiter.a) }
}

inline fun DataOutput.writeCompound(tag: NBTTagCompound) {
    tag.write(this)
}
