package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

import selratra.serializer.mark.Mark
import selratra.serializer.mark.MarkTrack

/**
 * Represents the NBT Compound information,
 * acts like a hash map that stores [Mark]s
 *
 * @see [java.util.Map]
 */
open class MarkGroup(val value: MutableMap<String, Mark> = mutableMapOf()):
    Mark("group"), MutableMap<String, Mark> by value {
    override fun clear() = value.clear()
    override fun containsKey(key: String) = value.containsKey(key)
    override fun containsValue(value: Mark) = this.value.containsValue(value)
    override fun get(key: String): Mark? = value[key]

    override val entries: MutableSet<MutableMap.MutableEntry<String, Mark>>
        get() = value.entries
    override val keys: MutableSet<String>
        get() = value.keys
    override val size: Int
        get() = value.size

    override val values: MutableCollection<Mark>
        get() = value.values

    override fun isEmpty() = value.isEmpty()
    override fun putAll(from: Map<out String, Mark>) = value.putAll(from)
    override fun remove(key: String): Mark? = value.remove(key)

    /**
     * Each entry is written as type id, key, then payload, and the group ends with the "end"
     * sentinel that read stops on.
     */
    override fun write(data: DataOutput) {
        for ((key, mark) in this) {
            data.writeUTF(mark.id)
            data.writeUTF(key)
            mark.write(data)
        }
        data.writeUTF("end")
    }

    override fun read(data: DataInput) {
        // Clearing first makes read replace the contents rather than merge into them.
        clear()
        while (true) {
            val id: String = data.readUTF()
            if (id == "end") break
            val key: String = data.readUTF()

            val kc: KClass<*>? = MarkTrack.locate(id)
            // An unregistered id throws, because entries carry no length and the rest of the
            // stream cannot be parsed without the type.
            val mark: Mark = if (kc != null) kc.createInstance() as Mark else throw IllegalStateException("No mark type found with id $id")

            mark.read(data)
            put(key, mark)
        }
    }

    override fun put(key: String, value: Mark): Mark {
        this.value[key] = value
        return value
    }

    override fun toString(): String = value.toString()

    override fun equals(other: Any?): Boolean {
        return (other is MarkGroup) && (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    public override fun clone(): Any = super.clone()
}
