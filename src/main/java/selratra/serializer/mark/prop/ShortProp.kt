package selratra.serializer.mark.prop

import kotlin.reflect.KProperty
import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkShort

/**
 * Mark property delegate of Short type, which saves and reads Short values.
 *
 * @param group The group used internally.
 */
class ShortProp(group: MarkGroup) : MarkProp<Short>(group) {
    override fun getValue(thisRef: Any, property: KProperty<*>): Short {
        updateKey(property)
        // A missing entry yields default; a non-MarkShort entry throws ClassCastException.
        return (group[key] as MarkShort?)?.value ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Short) {
        updateKey(property)
        group.put(key, MarkShort(value))
    }

    override fun default(value: Short): MarkProp<Short> {
        // The key must be set first, for example by updateKey(name); an existing entry is not
        // replaced.
        group.putIfAbsent(key, MarkShort(value))
        return super.default(value)
    }
}
