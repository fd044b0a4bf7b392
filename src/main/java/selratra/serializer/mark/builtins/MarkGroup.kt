/*
 * Holds named marks in a string-keyed map and serializes them as a flat run of tagged entries
 * closed by an end marker. All map operations go to the backing map passed to the constructor, so
 * the group and that map share one state. Reading clears the group, then for each entry looks up
 * the mark type through MarkTrack by its id, creates an instance and lets it read its own payload,
 * so the id registrations seen by write and read must match. The top-level helpers build groups,
 * wrap raw values into typed marks when storing, and unwrap them when fetching: OrNull variants
 * give null for an absent key, while At variants throw.
 */
package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput
import java.util.UUID

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

import net.minecraft.server.NBTTagCompound

import org.bukkit.Location
import org.bukkit.inventory.ItemStack

import selratra.Slot
import selratra.serializer.mark.Mark
import selratra.serializer.mark.MarkTrack
import selratra.serializer.mark.builtins.primitives.MarkBoolean
import selratra.serializer.mark.builtins.primitives.MarkByte
import selratra.serializer.mark.builtins.primitives.MarkChar
import selratra.serializer.mark.builtins.primitives.MarkDouble
import selratra.serializer.mark.builtins.primitives.MarkFloat
import selratra.serializer.mark.builtins.primitives.MarkInt
import selratra.serializer.mark.builtins.primitives.MarkLong
import selratra.serializer.mark.builtins.primitives.MarkShort
import selratra.serializer.mark.builtins.primitives.MarkString
import selratra.serializer.mark.prop.BooleanProp
import selratra.serializer.mark.prop.ByteProp
import selratra.serializer.mark.prop.CharProp
import selratra.serializer.mark.prop.DoubleProp
import selratra.serializer.mark.prop.FloatProp
import selratra.serializer.mark.prop.GroupProp
import selratra.serializer.mark.prop.IntProp
import selratra.serializer.mark.prop.LocationProp
import selratra.serializer.mark.prop.LongProp
import selratra.serializer.mark.prop.ShortProp
import selratra.serializer.mark.prop.StringProp

/**
 * Represents the NBT Compound information,
 * acts like a hash map that stores [Mark]s
 *
 * @see [java.util.Map]
 */
open class MarkGroup(val value: MutableMap<String, Mark> = mutableMapOf()):
    Mark("group"), MutableMap<String, Mark> by value {
    /**
     * Each member here forwards to the backing map, so a change made through the group is seen
     * through value and the other way round.
     */
    override fun clear() = value.clear()
    override fun containsKey(key: String) = value.containsKey(key)
    override fun containsValue(value: Mark) = this.value.containsValue(value)
    override fun get(key: String): Mark? = value[key]

    /**
     * These are the backing map's own views, so edits made through them change the group.
     */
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
     * Writes each entry as mark id, then key, then the mark's own payload, in the backing map's
     * iteration order, and closes with the end marker; with the default map that order is
     * insertion order. An empty group writes only the marker. Example: a group holding an empty
     * nested group under key g writes group, g, end, end. Every string goes through writeUTF,
     * which throws for a string whose encoded form is longer than 65535 bytes.
     */
    override fun write(data: DataOutput) {
        for ((key, mark) in this) {
            data.writeUTF(mark.id)
            data.writeUTF(key)
            mark.write(data)
        }
        data.writeUTF("end")
    }

    /**
     * Mirrors write: it reads an id and stops at the end marker, otherwise it reads the key and
     * hands the stream to a fresh mark of that type. Entries present before the call are dropped
     * by the clear. An id that MarkTrack cannot locate throws IllegalStateException and leaves the
     * stream in the middle of an entry.
     */
    override fun read(data: DataInput) {
        clear()
        while (true) {
            val id: String = data.readUTF()
            if (id == "end") break
            val key: String = data.readUTF()

            val markClass = MarkTrack.locate(id)
            // createInstance needs a constructor whose parameters are all optional, otherwise it
            // throws.
            val mark: Mark = if (markClass != null) markClass.createInstance() else throw IllegalStateException("No mark type found with id $id")

            // The mark must consume exactly its own payload, or the next readUTF takes the wrong
            // bytes as an id.
            mark.read(data)
            put(key, mark)
        }
    }

    /**
     * Stores the mark and returns that same mark rather than the one it replaced, so callers
     * cannot learn the previous value from this call.
     */
    override fun put(key: String, value: Mark): Mark {
        this.value[key] = value
        return value
    }

    override fun toString(): String = value.toString()

    /**
     * Equality and hash use only the backing map contents, so two groups with the same entries are
     * equal even when one is a subclass.
     */
    override fun equals(other: Any?): Boolean {
        return (other is MarkGroup) && (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    public override fun clone(): Any = super.clone()
}

/**
 * Runs the builder with a fresh empty group as receiver and returns that group, so entries keep
 * the order in which the builder puts them.
 */
inline fun buildMarkGroup(builder: MarkGroup.() -> Unit): MarkGroup {
    return MarkGroup().apply(builder)
}

/**
 * Copies the pairs into a LinkedHashMap; a repeated key keeps its first position but takes the
 * last value, e.g. a to x, b to y, a to z gives {a=z, b=y}.
 */
inline fun newMarkGroup(vararg elements: Pair<String, Mark>): MarkGroup {
    return MarkGroup(elements.toMap(LinkedHashMap<String, Mark>()))
}

inline fun emptyMarkGroup(): MarkGroup {
    return MarkGroup()
}

/**
 * Throws NullPointerException when the key is missing and ClassCastException when the stored mark
 * is not a T.
 */
inline fun <reified T: Mark> MarkGroup.by(key: String): T =
    this[key]!! as T

/**
 * Returns null only for a missing key; a mark of another type still makes the cast throw.
 */
inline fun <reified T: Mark> MarkGroup.byOrNull(key: String): T? =
    this[key] as T?

inline fun MarkGroup.byteOrNull(key: String): Byte? =
    (this[key] as MarkByte?)?.value

/**
 * The At accessors below share this shape: a missing key reaches error and throws
 * IllegalStateException naming the key, while a mark of the wrong type fails earlier in the cast
 * with ClassCastException. The OrNull accessors use the same cast, so they also throw on a wrong
 * type instead of returning null.
 */
inline fun MarkGroup.byteAt(key: String): Byte =
    (this[key] as MarkByte?)?.value ?: error("No byte mark value found with key $key")

inline fun MarkGroup.shortOrNull(key: String): Short? =
    (this[key] as MarkShort?)?.value

inline fun MarkGroup.shortAt(key: String): Short =
    (this[key] as MarkShort?)?.value ?: error("No short mark value found with key $key")

inline fun MarkGroup.intOrNull(key: String): Int? =
    (this[key] as MarkInt?)?.value

inline fun MarkGroup.intAt(key: String): Int =
    (this[key] as MarkInt?)?.value ?: error("No int mark value found with key $key")

inline fun MarkGroup.longOrNull(key: String): Long? =
    (this[key] as MarkLong?)?.value

inline fun MarkGroup.longAt(key: String): Long =
    (this[key] as MarkLong?)?.value ?: error("No long mark value found with key $key")

inline fun MarkGroup.floatOrNull(key: String): Float? =
    (this[key] as MarkFloat?)?.value

inline fun MarkGroup.floatAt(key: String): Float =
    (this[key] as MarkFloat?)?.value ?: error("No float mark value found with key $key")

inline fun MarkGroup.doubleOrNull(key: String): Double? =
    (this[key] as MarkDouble?)?.value

inline fun MarkGroup.doubleAt(key: String): Double =
    (this[key] as MarkDouble?)?.value ?: error("No double mark value found with key $key")

inline fun MarkGroup.booleanOrNull(key: String): Boolean? =
    (this[key] as MarkBoolean?)?.value

inline fun MarkGroup.booleanAt(key: String): Boolean =
    (this[key] as MarkBoolean?)?.value ?: error("No boolean mark value found with key $key")

inline fun MarkGroup.charOrNull(key: String): Char? =
    (this[key] as MarkChar?)?.value

inline fun MarkGroup.charAt(key: String): Char =
    (this[key] as MarkChar?)?.value ?: error("No char mark value found with key $key")

inline fun MarkGroup.stringOrNull(key: String): String? =
    (this[key] as MarkString?)?.value

inline fun MarkGroup.stringAt(key: String): String =
    (this[key] as MarkString?)?.value ?: error("No string mark value found with key $key")

/**
 * T is not reified here, so the cast checks only that the mark is a MarkList and leaves its
 * element type unchecked; a mismatch shows up later when elements are used. listAt below uses its
 * reified T only in the error message.
 */
inline fun <T: Mark> MarkGroup.listOrNull(key: String): MarkList<T>? =
    this[key] as MarkList<T>?

inline fun <reified T: Mark> MarkGroup.listAt(key: String): MarkList<T> =
    (this[key] as MarkList<T>?) ?: error("No list of ${T::class} mark value found with key $key")

/**
 * As with lists, the cast does not check the set's element type.
 */
inline fun <T: Mark> MarkGroup.setOrNull(key: String): MarkSet<T>? =
    this[key] as MarkSet<T>?

inline fun <reified T: Mark> MarkGroup.setAt(key: String): MarkSet<T> =
    (this[key] as MarkSet<T>?) ?: error("No set of ${T::class} mark value found with key $key")

inline fun MarkGroup.groupOrNull(key: String): MarkGroup? =
    this[key] as MarkGroup?

inline fun MarkGroup.groupAt(key: String): MarkGroup =
    this[key] as MarkGroup? ?: error("No group mark value found with key $key")

inline fun MarkGroup.uuidOrNull(key: String): UUID? =
    (this[key] as MarkUUID?)?.value

inline fun MarkGroup.uuidAt(key: String): UUID =
    (this[key] as MarkUUID?)?.value ?: error("No uuid mark value found with key $key")

inline fun MarkGroup.compoundOrNull(key: String): NBTTagCompound? =
    (this[key] as MarkCompound?)?.value

inline fun MarkGroup.compoundAt(key: String): NBTTagCompound =
    (this[key] as MarkCompound?)?.value ?: error("No compound mark value found with key $key")

inline fun MarkGroup.itemOrNull(key: String): ItemStack? =
    (this[key] as MarkItem?)?.value

inline fun MarkGroup.itemAt(key: String): ItemStack =
    (this[key] as MarkItem?)?.value ?: error("No item mark value found with key $key")

inline fun MarkGroup.classOrNull(key: String): KClass<*>? =
    (this[key] as MarkClass?)?.value

inline fun MarkGroup.classAt(key: String): KClass<*> =
    (this[key] as MarkClass?)?.value ?: error("No class mark value found with key $key")

inline fun MarkGroup.locationOrNull(key: String): Location? =
    (this[key] as MarkLocation?)?.value

inline fun MarkGroup.locationAt(key: String): Location =
    (this[key] as MarkLocation?)?.value ?: error("No location mark value found with key $key")

/**
 * Each put overload wraps the raw value in the matching mark before storing, so the stored type
 * follows from the argument's static type: put("n", 5) stores a MarkInt and put("n", 5L) a
 * MarkLong, after which intAt("n") throws ClassCastException.
 */
inline fun MarkGroup.put(key: String, value: Byte): Mark =
    put(key, MarkByte(value))

inline fun MarkGroup.put(key: String, value: Short): Mark =
    put(key, MarkShort(value))

inline fun MarkGroup.put(key: String, value: Int): Mark =
    put(key, MarkInt(value))

inline fun MarkGroup.put(key: String, value: Long): Mark =
    put(key, MarkLong(value))

inline fun MarkGroup.put(key: String, value: Float): Mark =
    put(key, MarkFloat(value))

inline fun MarkGroup.put(key: String, value: Double): Mark =
    put(key, MarkDouble(value))

inline fun MarkGroup.put(key: String, value: Boolean): Mark =
    put(key, MarkBoolean(value))

inline fun MarkGroup.put(key: String, value: Char): Mark =
    put(key, MarkChar(value))

inline fun MarkGroup.put(key: String, value: UUID): Mark =
    put(key, MarkUUID(value))

inline fun MarkGroup.put(key: String, value: String): Mark =
    put(key, MarkString(value))

inline fun MarkGroup.put(key: String, value: NBTTagCompound): Mark =
    put(key, MarkCompound(value))

inline fun MarkGroup.put(key: String, value: ItemStack): Mark =
    put(key, MarkItem(value))

inline fun MarkGroup.put(key: String, value: Slot): Mark =
    put(key, MarkSlot(value))

inline fun MarkGroup.put(key: String, value: KClass<*>): Mark =
    put(key, MarkClass(value))

inline fun MarkGroup.put(key: String, value: Location): Mark =
    put(key, MarkLocation(value))

/**
 * A Java Class is converted to its KClass, so classAt returns a KClass whichever form was stored.
 */
inline fun MarkGroup.put(key: String, value: Class<*>): Mark =
    put(key, MarkClass(value.kotlin))

/**
 * These operator forms let group[key] = value store the same wrapped marks as the put overloads,
 * and they also return the stored mark.
 */
inline operator fun MarkGroup.set(key: String, value: NBTTagCompound): Mark = put(key, MarkCompound(value))
inline operator fun MarkGroup.set(key: String, value: ItemStack): Mark = put(key, MarkItem(value))
inline operator fun MarkGroup.set(key: String, value: Slot): Mark = put(key, MarkSlot(value))
inline operator fun MarkGroup.set(key: String, value: Location): Mark = put(key, MarkLocation(value))
inline operator fun MarkGroup.set(key: String, value: KClass<*>): Mark = put(key, MarkClass(value))
inline operator fun MarkGroup.set(key: String, value: Class<*>): Mark = put(key, MarkClass(value.kotlin))
inline operator fun MarkGroup.set(key: String, value: Byte): Mark = put(key, MarkByte(value))
inline operator fun MarkGroup.set(key: String, value: Short): Mark = put(key, MarkShort(value))
inline operator fun MarkGroup.set(key: String, value: Int): Mark = put(key, MarkInt(value))
inline operator fun MarkGroup.set(key: String, value: Long): Mark = put(key, MarkLong(value))
inline operator fun MarkGroup.set(key: String, value: Float): Mark = put(key, MarkFloat(value))
inline operator fun MarkGroup.set(key: String, value: Double): Mark = put(key, MarkDouble(value))
inline operator fun MarkGroup.set(key: String, value: Boolean): Mark = put(key, MarkBoolean(value))
inline operator fun MarkGroup.set(key: String, value: Char): Mark = put(key, MarkChar(value))
inline operator fun MarkGroup.set(key: String, value: UUID): Mark = put(key, MarkUUID(value))
inline operator fun MarkGroup.set(key: String, value: String): Mark = put(key, MarkString(value))

/**
 * putAll copies the entries from group and replaces any with the same key; the marks themselves
 * are shared by both groups, not duplicated.
 */
inline fun MarkGroup.allFrom(group: MarkGroup) {
    putAll(group)
}

/**
 * Each call creates a new property object bound to this group; what it reads or writes is defined
 * by the prop class.
 */
inline fun MarkGroup.location() = LocationProp(this)
inline fun MarkGroup.string() = StringProp(this)
inline fun MarkGroup.int() = IntProp(this)
inline fun MarkGroup.byte() = ByteProp(this)
inline fun MarkGroup.short() = ShortProp(this)
inline fun MarkGroup.long() = LongProp(this)
inline fun MarkGroup.float() = FloatProp(this)
inline fun MarkGroup.double() = DoubleProp(this)
inline fun MarkGroup.boolean() = BooleanProp(this)
inline fun MarkGroup.char() = CharProp(this)
inline fun MarkGroup.group() = GroupProp(this)
