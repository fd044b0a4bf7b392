package selratra.serializer.mark.prop

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.reflect.full.findAnnotation
import selratra.serializer.mark.builtins.MarkGroup

abstract class MarkProp<T : Any>(val group: MarkGroup) : ReadWriteProperty<Any, T> {
    /**
     * Unset until default(...) runs, so reading a missing entry before then throws.
     */
    lateinit var default: T

    lateinit var key: String

    open fun default(value: T): MarkProp<T> {
        this.default = value
        return this
    }

    fun updateKey(property: KProperty<*>) {
        // Only the first call picks the key; later properties keep it.
        if (!this::key.isInitialized)
            key = property.keyOrName
    }

    fun updateKey(name: String?) {
        // A null name leaves the key unset for the property to decide.
        if (!this::key.isInitialized && name != null) key = name
    }
}

/**
 * The value of the [Key] annotation on this property, or the property name if it has none.
 */
inline val KProperty<*>.keyOrName: String
    get() = findAnnotation<Key>()?.key ?: name
