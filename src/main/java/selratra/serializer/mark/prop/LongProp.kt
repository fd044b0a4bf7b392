package selratra.serializer.mark.prop

import kotlin.reflect.KProperty
import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkLong

/**
 * Mark property delegate of Long type, which saves and reads Long values.
 *
 * @param group The group used internally.
 */
class LongProp(group: MarkGroup) : MarkProp<Long>(group) {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        updateKey(property)
        // A missing entry yields default; a non-MarkLong entry throws ClassCastException.
        return (group[key] as MarkLong?)?.value ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        updateKey(property)
        group.put(key, MarkLong(value))
    }

    override fun default(value: Long): MarkProp<Long> {
        // The key must be set first; an existing entry is not replaced.
        group.putIfAbsent(key, MarkLong(value))
        return super.default(value)
    }
}
