/*
 * Holds a mutable set of marks tagged "set" and passes set operations through to value. write
 * records the first element's id, the count and then each element; read uses that single id to
 * create, fill and add every element, so all elements should share it.
 */
package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput
import java.util.Collections

import kotlin.reflect.full.createInstance

import selratra.serializer.mark.Mark
import selratra.serializer.mark.MarkTrack

@Suppress("CanBePrimaryConstructorProperty")
data class MarkSet<T : Mark>(val value: MutableSet<T> = mutableSetOf()) : Mark("set"), MutableSet<T> by value {
	/**
	 * Collections.newSetFromMap throws if the given map is not empty.
	 */
	constructor(map: MutableMap<T, Boolean>) : this(Collections.newSetFromMap(map))

	lateinit var typeId: String
		internal set

	override fun write(data: DataOutput) {
		// An empty set still writes a header so read stays in sync.
		if (isEmpty()) {
			data.writeUTF("")
			data.writeInt(0)
			return
		}

		typeId = elementAt(0).id

		data.writeUTF(typeId)
		data.writeInt(size)

		for (e in this) {
			e.write(data)
		}
	}

	override fun read(data: DataInput) {
		typeId = data.readUTF()
		val size = data.readInt()

		// Elements are added to the current contents without clearing them, and a size of 0 skips
		// the MarkTrack lookup.
		repeat(size) {
			@Suppress("UNCHECKED_CAST")
			val mark = MarkTrack[typeId].createInstance() as T
			mark.read(data)
			add(mark)
		}
	}

	override fun toString(): String {
		return value.toString()
	}

	public override fun clone(): Any {
		return super.clone()
	}
}
