/*
 * Maps a Byte entry of a MarkGroup onto a delegated property through MarkByte; getValue and
 * setValue both call updateKey before touching the group.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty

import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkByte

/**
 * [ByteProp] delegate class of
 * [MarkGroup] to MarkGroup access
 * property of [MarkByte]
 */
class ByteProp(
    group: MarkGroup
) : MarkProp<Byte>(group) {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Byte {
        updateKey(property)
        return (group[key] as MarkByte?)?.value ?: default
    }
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Byte) {
        updateKey(property)
        group[key] = MarkByte(value)
    }

    override fun default(value: Byte): MarkProp<Byte> {
        // putIfAbsent keeps any stored entry, so the default byte is written only when the key has
        // none.
        group.putIfAbsent(key, MarkByte(value))
        return super.default(value)
    }
}
