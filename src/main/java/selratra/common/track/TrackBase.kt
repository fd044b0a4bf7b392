package selratra.common.track

/**
 * A registry that tracks values by their keys.
 */
abstract class TrackBase<K, V> {

    private val tracked: MutableMap<K, V> = mutableMapOf()

    /**
     * Tracks [value] under [key] and returns [value].
     */
    open fun put(key: K, value: V): V {
        tracked[key] = value
        return value
    }

    /**
     * Puts through [put] when [key] is absent and returns null; else returns the value already
     * there and leaves it.
     */
    fun putIfAbsent(key: K, value: V): V? {
        if (containsKey(key)) return tracked[key]
        put(key, value)
        return null
    }

    fun containsKey(key: K): Boolean = tracked.containsKey(key)

    /**
     * The value tracked under [key], or null when absent.
     */
    fun locate(key: K): V? = tracked[key]

    /**
     * @throws IllegalStateException If nothing is tracked under [key].
     */
    operator fun get(key: K): V = tracked[key] ?: error("Nothing is tracked with key $key")
}
