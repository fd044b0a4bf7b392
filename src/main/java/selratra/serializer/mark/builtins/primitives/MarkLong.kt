/*
 * Holds one Long as the mark "long", stored as eight bytes, high byte first, and read back
 * exactly. Narrowing conversions keep low bits, and the floating conversions can round.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [Long]
 */
data class MarkLong(var value:Long = 0) : Mark("long"), MarkNumber, Comparable<MarkLong> {

    override fun toByte(): Byte = value.toByte()

    override fun toShort(): Short = value.toShort()

    /**
     * Keeps the low 32 bits, so 4294967297L (2^32 + 1) gives 1.
     */
    override fun toInt(): Int = value.toInt()

    override fun toLong(): Long = value

    override fun toFloat(): Float = value.toFloat()

    /**
     * Double has 53 bits of precision, so 9007199254740993 becomes 9007199254740992.0.
     */
    override fun toDouble(): Double = value.toDouble()

    override fun write(data: DataOutput) {
        data.writeLong(value)
    }

    override fun read(data: DataInput) {
        value = data.readLong()
    }

    override fun compareTo(other: MarkLong): Int = value.compareTo(other.value)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MarkLong)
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
