/*
 * Delegates a property of type MarkGroup to a nested entry of an outer MarkGroup, storing the
 * given group object itself with no wrapper type.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty

import selratra.serializer.mark.builtins.MarkGroup

/**
 * [GroupProp] delegate class of
 * [MarkGroup] to MarkGroup access
 * property of [MarkGroup]
 */
@Suppress("unused")
class GroupProp(
    group: MarkGroup
) : MarkProp<MarkGroup>(group) {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): MarkGroup {
        updateKey(property)
        return (group[key] as MarkGroup?) ?: default
    }
    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: MarkGroup) {
        updateKey(property)
        group[key] = value
    }

    override fun default(value: MarkGroup): MarkProp<MarkGroup> {
        // putIfAbsent stores the default group only when key has no entry, so an existing nested
        // group is kept.
        group.putIfAbsent(key, value)
        return super.default(value)
    }
}
