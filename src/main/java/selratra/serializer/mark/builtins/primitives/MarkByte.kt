/*
 * Holds one Byte as the mark "byte", stored as a single byte and read back as a signed value. The
 * MarkNumber conversions widen it and keep its sign, so -5 stays -5 as an Int, a Long, a Float or
 * a Double.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [Byte]
 */
data class MarkByte(var value:Byte = 0) : Mark("byte"), MarkNumber, Comparable<MarkByte> {

    override fun toByte(): Byte = value

    override fun toShort(): Short = value.toShort()

    override fun toInt(): Int = value.toInt()

    override fun toLong(): Long = value.toLong()

    override fun toFloat(): Float = value.toFloat()

    override fun toDouble(): Double = value.toDouble()

    override fun write(data: DataOutput) {
        // writeByte takes an Int and keeps only its low 8 bits. For -1, toInt sign-extends it to
        // 0xFFFFFFFF, writeByte writes 0xFF, and readByte turns that back into -1.
        data.writeByte(toInt())
    }

    override fun read(data: DataInput) {
        value = data.readByte()
    }

    override fun compareTo(other: MarkByte): Int = value.compareTo(other.value)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    /**
     * Equality and hash use only value, which matches the order that compareTo gives.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MarkByte)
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
