/*
 * Holds one Char as the mark "char". It is stored as two bytes, high byte first, and read back
 * unchanged, so any UTF-16 code unit makes the round trip.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [Char]
 */
data class MarkChar(var value:Char = '\u0000') : Mark("char"), Comparable<MarkChar> {

    override fun write(data: DataOutput) {
        // code is in 0..65535, and writeChar keeps its low 16 bits. For example, 'ö' (246) is
        // written as 0x00 0xF6.
        data.writeChar(value.code)
    }

    override fun read(data: DataInput) {
        value = data.readChar()
    }

    /**
     * Orders by character code, so 'A' (65) comes before 'a' (97).
     */
    override fun compareTo(other: MarkChar): Int = value.compareTo(other.value)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MarkChar)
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
