/*
 * Backs a Char property with a MarkChar entry in a MarkGroup, reading and writing under key after
 * updateKey is called with the property.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty

import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkChar

/**
 * [CharProp] delegate class of
 * [MarkGroup] to MarkGroup access
 * property of [MarkChar]
 */
class CharProp(
    group: MarkGroup
) : MarkProp<Char>(group) {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Char {
        updateKey(property)
        // The nullable cast turns an absent entry into null, which then falls through to default.
        return (group[key] as MarkChar?)?.value ?: default
    }
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Char) {
        updateKey(property)
        group[key] = MarkChar(value)
    }

    override fun default(value: Char): MarkProp<Char> {
        group.putIfAbsent(key, MarkChar(value))
        return super.default(value)
    }
}
