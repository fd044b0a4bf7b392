/*
 * Holds one Int as the mark "int", stored as four bytes, high byte first. Its MarkNumber
 * conversions narrow by keeping low bits and widen by keeping the sign, so a narrowed value can
 * differ from the stored one.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [Int]
 */
data class MarkInt(var value:Int = 0) : Mark("int"), MarkNumber, Comparable<MarkInt> {

    /**
     * Keeps the low 8 bits, so 300 gives 44. In the same way, toShort keeps the low 16 bits, so
     * 70000 gives 4464.
     */
    override fun toByte(): Byte = value.toByte()

    override fun toShort(): Short = value.toShort()

    override fun toInt(): Int = value

    override fun toLong(): Long = value.toLong()

    /**
     * Float has 24 bits of precision, so large values round. For example, 16777217 becomes
     * 16777216.0f.
     */
    override fun toFloat(): Float = value.toFloat()

    override fun toDouble(): Double = value.toDouble()

    override fun write(data: DataOutput) {
        data.writeInt(value)
    }

    override fun read(data: DataInput) {
        value = data.readInt()
    }

    override fun compareTo(other: MarkInt): Int = value.compareTo(other.value)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MarkInt)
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
