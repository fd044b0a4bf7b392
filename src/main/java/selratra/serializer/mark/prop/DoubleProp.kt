/*
 * Binds a Double property to a MarkGroup entry holding MarkDouble; reads unwrap the stored value
 * and writes store a new MarkDouble under key.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty

import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.primitives.MarkDouble

/**
 * [DoubleProp] delegate class of
 * [MarkGroup] to MarkGroup access
 * property of [MarkDouble]
 */
class DoubleProp(
    group: MarkGroup
) : MarkProp<Double>(group) {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Double {
        updateKey(property)
        return (group[key] as MarkDouble?)?.value ?: default
    }
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Double) {
        updateKey(property)
        group[key] = MarkDouble(value)
    }

    override fun default(value: Double): MarkProp<Double> {
        // Setting a default also seeds the group, unless it already has an entry under key.
        group.putIfAbsent(key, MarkDouble(value))
        return super.default(value)
    }
}
