/*
 * Delegates a Bukkit Location property to a MarkGroup entry wrapped as MarkLocation, using the key
 * and default handling from MarkProp.
 */
package selratra.serializer.mark.prop

import kotlin.reflect.KProperty
import org.bukkit.Location
import selratra.serializer.mark.builtins.MarkGroup
import selratra.serializer.mark.builtins.MarkLocation

class LocationProp(group: MarkGroup) : MarkProp<Location>(group) {
    override fun getValue(thisRef: Any, property: KProperty<*>): Location {
        updateKey(property)
        // With no entry under the key and no default assigned, reading the lateinit default
        // throws.
        return (group[key] as MarkLocation?)?.value ?: default
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Location) {
        updateKey(property)
        group.put(key, MarkLocation(value))
    }

    override fun default(value: Location): MarkProp<Location> {
        group.putIfAbsent(key, MarkLocation(value))
        return super.default(value)
    }
}
