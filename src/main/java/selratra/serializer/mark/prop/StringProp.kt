/*
 * Delegates a String property to a MarkGroup entry wrapped as MarkString; the key is taken on the
 * first get or set unless already assigned.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty
import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkString

class StringProp(group: MarkGroup) : MarkProp<String>(group) {
    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        updateKey(property)
        return (group[key] as MarkString?)?.value ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        updateKey(property)
        // put replaces any earlier entry under the key, while default only fills an absent one.
        group.put(key, MarkString(value))
    }

    override fun default(value: String): MarkProp<String> {
        group.putIfAbsent(key, MarkString(value))
        return super.default(value)
    }
}
