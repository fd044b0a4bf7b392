/*
 * Holds one Double as the mark "double". It is stored as its eight IEEE 754 bytes and read back
 * bit for bit. The MarkNumber conversions narrow it, and the Byte and Short results pass through
 * Int first.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [Double]
 */
data class MarkDouble(var value:Double = 0.0) : Mark("double"), MarkNumber, Comparable<MarkDouble> {

    /**
     * Truncates toward zero to an Int, then keeps the low 8 bits. So 300.7 becomes 300, which
     * becomes 44.
     */
    override fun toByte(): Byte = value.toInt().toByte()

    override fun toShort(): Short = value.toInt().toShort()

    /**
     * Kotlin clamps values beyond the Int range to Int.MIN_VALUE or Int.MAX_VALUE, and NaN becomes
     * 0. toLong does the same with the Long bounds.
     */
    override fun toInt(): Int = value.toInt()

    override fun toLong(): Long = value.toLong()

    override fun toFloat(): Float = value.toFloat()

    override fun toDouble(): Double = value

    override fun write(data: DataOutput) {
        data.writeDouble(value)
    }

    override fun read(data: DataInput) {
        value = data.readDouble()
    }

    override fun compareTo(other: MarkDouble): Int = value.compareTo(other.value)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MarkDouble)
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
