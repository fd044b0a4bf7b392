@file:JvmName("MarkStringKt")

package selratra.serializer.mark.builtins.primitives

/**
 * Create a [MarkString] from this string
 */
inline fun String.toMark() = MarkString(this)
