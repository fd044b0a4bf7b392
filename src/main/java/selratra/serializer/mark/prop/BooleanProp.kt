/*
 * Exposes a Boolean entry of a MarkGroup as a delegated property, unwrapping MarkBoolean on read
 * and wrapping on write; each access calls updateKey before indexing the group by key.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty

import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkBoolean

/**
 * [BooleanProp] delegate class of
 * [MarkGroup] to MarkGroup access
 * property of [MarkBoolean]
 */
class BooleanProp(
    group: MarkGroup
) : MarkProp<Boolean>(group) {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        updateKey(property)
        // A missing entry reads as default, while an entry of another type makes the cast throw
        // ClassCastException.
        return (group[key] as MarkBoolean?)?.value ?: default
    }
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        updateKey(property)
        group[key] = MarkBoolean(value)
    }

    override fun default(value: Boolean): MarkProp<Boolean> {
        group.putIfAbsent(key, MarkBoolean(value))
        return super.default(value)
    }
}
