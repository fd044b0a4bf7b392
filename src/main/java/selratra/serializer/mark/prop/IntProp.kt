/*
 * Delegates an Int property to a MarkGroup entry wrapped as MarkInt, returning the default when no
 * entry exists under the key.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty
import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkInt

class IntProp(group: MarkGroup) : MarkProp<Int>(group) {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        updateKey(property)
        return (group[key] as MarkInt?)?.value ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        updateKey(property)
        group.put(key, MarkInt(value))
    }

    override fun default(value: Int): MarkProp<Int> {
        // The key must already be set here, and a value already stored under it is kept over this
        // default.
        group.putIfAbsent(key, MarkInt(value))
        return super.default(value)
    }
}
