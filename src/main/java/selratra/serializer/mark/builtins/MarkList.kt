package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput

import kotlin.reflect.full.createInstance

import selratra.serializer.mark.Mark
import selratra.serializer.mark.MarkTrack

/**
 * Represents a NBT List tag, acts like a [java.util.List]
 * that only can store **one** [Mark] type.
 */
data class MarkList<T: Mark>(val value: MutableList<T> = mutableListOf()):
    Mark("list"), MutableList<T> by value {

    /**
     * Unset until read or a non-empty write; reading it earlier throws.
     */
    lateinit var typeId: String
        internal set

    override fun write(data: DataOutput) {
        if (isEmpty()) {
            // an empty list still writes a header so read stays in sync
            data.writeUTF("")
            data.writeInt(0)
            return
        }
        // The type comes from the first element only; read builds every element from this one id.
        typeId = get(0).id
        data.writeUTF(typeId)
        data.writeInt(size)
        for (mark in this) mark.write(data)
    }

    override fun read(data: DataInput) {
        // Read appends rather than replaces; an empty header yields nothing and no type lookup.
        typeId = data.readUTF()
        val size: Int = data.readInt()
        repeat(size) {
            val mark: Mark = MarkTrack[typeId].createInstance()
            mark.read(data)
            add(mark as T)
        }
    }

    override fun toString(): String {
        return value.toString()
    }

    override fun equals(other: Any?): Boolean {
        return (other is MarkList<*>) && (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    public override fun clone(): Any = super.clone()
}
