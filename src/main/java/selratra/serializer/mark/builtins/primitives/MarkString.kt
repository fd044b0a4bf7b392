/*
 * Wraps a mutable String as a mark tagged "string" that is stored with modified UTF-8, ordered
 * like the string, iterated by character and printed as its bare text.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [String]
 */
data class MarkString(var value:String = "") : Mark("string"), Comparable<MarkString>, Iterable<Char> {

    override fun write(data: DataOutput) {
        // writeUTF puts a two-byte length before the text and throws UTFDataFormatException when
        // the encoded text exceeds 65535 bytes.
        data.writeUTF(value)
    }

    override fun read(data: DataInput) {
        value = data.readUTF()
    }

    override fun compareTo(other: MarkString): Int = value.compareTo(other.value)

    override fun iterator(): Iterator<Char> = value.iterator()

    override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Equality and the hash depend only on the held text.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MarkString)
            value == other.value
        else
            false
    }

}
