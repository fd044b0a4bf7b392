/*
 * Holds one Float as the mark "float". It is stored as its four IEEE 754 bytes and read back bit
 * for bit. The Byte and Short conversions pass through Int first, so they truncate and then wrap.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [Float]
 */
data class MarkFloat(var value:Float = 0f) : Mark("float"), MarkNumber, Comparable<MarkFloat> {

    /**
     * Truncates toward zero, then keeps the low 8 bits. So -129.9f becomes -129, which becomes
     * 127.
     */
    override fun toByte(): Byte = value.toInt().toByte()

    override fun toShort(): Short = value.toInt().toShort()

    /**
     * Values beyond the Int range clamp to its bounds, and NaN gives 0.
     */
    override fun toInt(): Int = value.toInt()

    override fun toLong(): Long = value.toLong()

    override fun toFloat(): Float = value

    /**
     * Widening is exact but shows the float's binary value. For example, 0.1f gives
     * 0.10000000149011612.
     */
    override fun toDouble(): Double = value.toDouble()

    override fun write(data: DataOutput) {
        data.writeFloat(value)
    }

    override fun read(data: DataInput) {
        value = data.readFloat()
    }

    override fun compareTo(other: MarkFloat): Int = value.compareTo(other.value)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MarkFloat)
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
