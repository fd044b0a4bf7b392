/*
 * Maps short string ids to Mark implementation classes so that a mark can be rebuilt from its id
 * by reflective no-argument construction. The built-in ids are registered while the object
 * initializes, and the overridden put rejects duplicate ids and ids over 8 characters. The
 * top-level helpers look an id up and instantiate its class: the plain forms index the track, and
 * the OrNull forms go through locate.
 */
package selratra.serializer.mark

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import selratra.common.track.TrackBase
import selratra.serializer.mark.builtins.MarkClass
import selratra.serializer.mark.builtins.MarkCompound
import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.MarkItem
import selratra.serializer.mark.builtins.MarkList
import selratra.serializer.mark.builtins.MarkLocation
import selratra.serializer.mark.builtins.MarkSet
import selratra.serializer.mark.builtins.MarkSlot
import selratra.serializer.mark.builtins.MarkUUID
import selratra.serializer.mark.builtins.primitives.MarkBoolean
import selratra.serializer.mark.builtins.primitives.MarkByte
import selratra.serializer.mark.builtins.primitives.MarkChar
import selratra.serializer.mark.builtins.primitives.MarkDouble
import selratra.serializer.mark.builtins.primitives.MarkFloat
import selratra.serializer.mark.builtins.primitives.MarkInt
import selratra.serializer.mark.builtins.primitives.MarkLong
import selratra.serializer.mark.builtins.primitives.MarkShort
import selratra.serializer.mark.builtins.primitives.MarkString

/**
 * Static track to connect [Mark] id's to their implementation.
 * By default, it handles [Mark] to (de)serialize any basic type.
 */
object MarkTrack : TrackBase<String, KClass<out Mark>>() {

    /**
     * Each constant goes through the overridden put when MarkTrack is first accessed, so a
     * duplicated or too-long id here fails initialization; each constant holds the class itself,
     * e.g. BYTE is MarkByte::class.
     */
    val BYTE = put("byte", MarkByte::class)
    val SHORT = put("short", MarkShort::class)
    val INT = put("int", MarkInt::class)
    val LONG = put("long", MarkLong::class)
    val FLOAT = put("float", MarkFloat::class)
    val DOUBLE = put("double", MarkDouble::class)
    val BOOLEAN = put("boolean", MarkBoolean::class)
    val CHAR = put("char", MarkChar::class)
    val STRING = put("string", MarkString::class)
    val LIST = put("list", MarkList::class)
    val SET = put("set", MarkSet::class)
    val GROUP = put("group", MarkGroup::class)
    val UUID = put("uuid", MarkUUID::class)
    val COMPOUND = put("compound", MarkCompound::class)
    val ITEM = put("item", MarkItem::class)
    val LOCATION = put("loc", MarkLocation::class)
    val SLOT = put("slot", MarkSlot::class)
    val CLASS = put("class", MarkClass::class)

    /** Registers the mark class only if the id is not present yet. */
    fun register(id: String, markClass: KClass<out Mark>): KClass<out Mark>? {
        return putIfAbsent(id, markClass)
    }

    /** Overridden to put only unique keys, at most 8 characters long. */
    override fun put(key: String, value: KClass<out Mark>): KClass<out Mark> {
        // check throws IllegalStateException, and duplicates are tested before length; "compound"
        // (8 characters) passes the length check, while a 9-character id fails it.
        check(!containsKey(key)) { "The mark track already contains the specified id: $key" }
        check(key.length <= 8) {
            "Mark id of $value cannot have more than 8 length. " +
                    "Specified id: $key, specified length: ${key.length}"
        }
        super.put(key, value)
        // Returns the new class rather than any previous value, which is what the constants above
        // store.
        return value
    }

}

inline fun createMark(id: String): Mark {
    // createInstance needs a constructor with no arguments or only optional ones, and throws
    // IllegalArgumentException otherwise.
    return MarkTrack[id].createInstance()
}

inline fun createMarkOrNull(id: String): Mark? {
    return MarkTrack.locate(id)?.createInstance()
}

@JvmName("createMarkBy")
inline fun <T: Mark> createMarkBy(id: String): T {
    // The cast to T is unchecked because T is not reified, so a wrong T fails only where the
    // caller uses the result.
    return MarkTrack[id].createInstance() as T
}

@JvmName("createMarkOrNullBy")
inline fun <T: Mark> createMarkOrNullBy(id: String): T? {
    // A null from locate passes through the safe call and the nullable cast unchanged.
    return MarkTrack.locate(id)?.createInstance() as T?
}
