/*
 * Wraps a UUID as a "uuid" mark, written and read as its standard string form.
 */
package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput
import java.util.UUID

import selratra.serializer.mark.Mark

@Suppress("CanBePrimaryConstructorProperty")
data class MarkUUID(var value: UUID = UUID.randomUUID()) : Mark("uuid"), Comparable<MarkUUID> {
	override fun write(data: DataOutput) {
		data.writeUTF(value.toString())
	}

	override fun read(data: DataInput) {
		// UUID.fromString throws IllegalArgumentException when the string is not a valid UUID.
		value = UUID.fromString(data.readUTF())
	}

	override fun compareTo(other: MarkUUID): Int {
		return value.compareTo(other.value)
	}

	override fun toString(): String {
		return value.toString()
	}

	public override fun clone(): Any {
		return super.clone()
	}
}

inline fun UUID.toMark(): MarkUUID {
	return MarkUUID(this)
}
