/*
 * Holds one Boolean as the mark "boolean". write stores it as a single byte through
 * DataOutput.writeBoolean, and read puts that byte back into the mutable value. Equality, hash and
 * order use only value, so two marks holding true are equal, and false sorts before true.
 */
package selratra.serializer.mark.builtins.primitives

import java.io.DataInput
import java.io.DataOutput

import selratra.serializer.mark.Mark

/**
 * Represent a Kotlin [Boolean]
 */
data class MarkBoolean(var value:Boolean = false) : Mark("boolean"), Comparable<MarkBoolean> {

    override fun write(data: DataOutput) {
        data.writeBoolean(value)
    }

    override fun read(data: DataInput) {
        value = data.readBoolean()
    }

    override fun compareTo(other: MarkBoolean): Int = value.compareTo(other.value)

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MarkBoolean)
            value == other.value
        else
            false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * Gives "true" or "false" on its own, without the mark id.
     */
    override fun toString(): String {
        return "$value"
    }
}
