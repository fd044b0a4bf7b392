/*
 * Serves a Float property from a MarkGroup, storing it as MarkFloat under key, which updateKey
 * sets from the property on each get and set.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty

import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkFloat

/**
 * [FloatProp] delegate class of
 * [MarkGroup] to MarkGroup access
 * property of [MarkFloat]
 */
class FloatProp(
    group: MarkGroup
) : MarkProp<Float>(group) {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Float {
        updateKey(property)
        // When the group holds no entry the getter returns default without writing it into the
        // group.
        return (group[key] as MarkFloat?)?.value ?: default
    }
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
        updateKey(property)
        group[key] = MarkFloat(value)
    }

    override fun default(value: Float): MarkProp<Float> {
        group.putIfAbsent(key, MarkFloat(value))
        return super.default(value)
    }
}
