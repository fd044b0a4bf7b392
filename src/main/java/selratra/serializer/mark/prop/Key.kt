package selratra.serializer.mark.prop

/**
 * Names the group key of a delegated property, in place of the property name.
 *
 * @see keyOrName
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class Key(val key: String)
