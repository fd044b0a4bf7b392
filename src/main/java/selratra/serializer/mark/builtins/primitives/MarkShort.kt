/*
 * Wraps a mutable Short as a mark tagged "short" that converts it to every number type, orders and
 * compares marks by the held value, and stores it as two bytes.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [Short]
 */
data class MarkShort(var value:Short = 0) : Mark("short"), MarkNumber, Comparable<MarkShort> {

    /**
     * Keeps only the low eight bits, so a value of 300 gives 44.
     */
    override fun toByte(): Byte = value.toByte()

    override fun toShort(): Short = value

    override fun toInt(): Int = value.toInt()

    override fun toLong(): Long = value.toLong()

    override fun toFloat(): Float = value.toFloat()

    override fun toDouble(): Double = value.toDouble()

    override fun write(data: DataOutput) {
        // DataOutput.writeShort writes the low 16 bits of the int, so widening first loses
        // nothing, and read takes back exactly these two bytes.
        data.writeShort(toInt())
    }

    override fun read(data: DataInput) {
        value = data.readShort()
    }

    override fun compareTo(other: MarkShort): Int = value.compareTo(other.value)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Equality and the hash depend only on the held short.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MarkShort)
            value == other.value
        else
            false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "$value"
    }
}
