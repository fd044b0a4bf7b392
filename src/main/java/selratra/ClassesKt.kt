@file:JvmName("ClassesKt")

package selratra

import kotlin.reflect.KClass

/**
 * Kotlin's own names of the mapped types, which Class.forName does not take.
 */
private val mappedClasses: Map<String, KClass<*>> = listOf(
    Any::class, String::class, CharSequence::class, Number::class, Throwable::class, Comparable::class,
    Enum::class, Annotation::class, Cloneable::class, Byte::class, Short::class, Int::class,
    Long::class, Float::class, Double::class, Boolean::class, Char::class, ByteArray::class,
    ShortArray::class, IntArray::class, LongArray::class, FloatArray::class, DoubleArray::class,
    BooleanArray::class, CharArray::class, Iterator::class, Iterable::class, Collection::class,
    List::class, Set::class, Map::class, Map.Entry::class, ListIterator::class
).associateBy { it.qualifiedName!! }

/**
 * Returns the class of [name] as [KClass.qualifiedName] writes it: a nested class is named
 * `Outer.Inner`, and a mapped type by its Kotlin name, such as `kotlin.Int`.
 *
 * @throws ClassNotFoundException If no class has that name.
 */
fun classOf(name: String): Class<*> {
    mappedClasses[name]?.let { return it.java }
    var binaryName = name
    while (true) {
        try {
            return Class.forName(binaryName)
        } catch (exception: ClassNotFoundException) {
            // Outer.Inner is Outer$Inner to the JVM; try each dot from the right as a nesting.
            val dot = binaryName.lastIndexOf('.')
            if (dot < 0) throw ClassNotFoundException(name)
            binaryName = binaryName.substring(0, dot) + '$' + binaryName.substring(dot + 1)
        }
    }
}
