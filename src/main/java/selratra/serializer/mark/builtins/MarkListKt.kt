/*
 * Builds MarkList containers and turns plain Kotlin values into mark objects: each Byte, Short,
 * Int, Long, Float, Double, Boolean, Char or String is wrapped in its matching mark type, as the
 * table below lists. Lists are made empty, from varargs, through a builder block, or by mapping an
 * Iterable or array element by element. The typed add overloads let callers append raw values to a
 * list whose element type is already fixed. Every function is inline and keeps no state of its
 * own.
 */
package selratra.serializer.mark.builtins

import kotlin.jvm.JvmName
import selratra.serializer.mark.Mark
import selratra.serializer.mark.builtins.primitives.MarkBoolean
import selratra.serializer.mark.builtins.primitives.MarkByte
import selratra.serializer.mark.builtins.primitives.MarkChar
import selratra.serializer.mark.builtins.primitives.MarkDouble
import selratra.serializer.mark.builtins.primitives.MarkFloat
import selratra.serializer.mark.builtins.primitives.MarkInt
import selratra.serializer.mark.builtins.primitives.MarkLong
import selratra.serializer.mark.builtins.primitives.MarkShort
import selratra.serializer.mark.builtins.primitives.MarkString

// Mapping from Kotlin primitive types to mark types
// Byte -> MarkByte
// Short -> MarkShort
// Int -> MarkInt
// Long -> MarkLong
// Float -> MarkFloat
// Double -> MarkDouble
// Boolean -> MarkBoolean
// Char -> MarkChar
// String -> MarkString

inline fun <T : Mark> buildMarkList(builder: MarkList<T>.() -> Unit): MarkList<T> {
    // Creates an empty list, runs the builder with that list as receiver, then returns the same
    // list, so any adds inside the block appear in the result.
    return MarkList<T>().apply(builder)
}

inline fun <T : Mark> newMarkList(vararg elements: T): MarkList<T> {
    // The vararg array is copied into a new mutable list, so later writes to an array passed with
    // the spread operator do not reach the returned list.
    return MarkList(elements.toMutableList())
}

/**
 * The element type cannot be inferred from arguments, so callers must name it, e.g.
 * emptyMarkList<MarkInt>().
 */
inline fun <T : Mark> emptyMarkList(): MarkList<T> {
    return MarkList()
}

/**
 * The raw value is wrapped in its mark type and handed to the list's own add, which takes the mark
 * object; these overloads only resolve when the list's type argument matches the value's mark
 * type.
 */
inline fun MarkList<MarkString>.add(value: String) = add(MarkString(value))

inline fun MarkList<MarkByte>.add(value: Byte) = add(MarkByte(value))

inline fun MarkList<MarkShort>.add(value: Short) = add(MarkShort(value))

inline fun MarkList<MarkInt>.add(value: Int) = add(MarkInt(value))

inline fun MarkList<MarkLong>.add(value: Long) = add(MarkLong(value))

inline fun MarkList<MarkFloat>.add(value: Float) = add(MarkFloat(value))

inline fun MarkList<MarkDouble>.add(value: Double) = add(MarkDouble(value))

inline fun MarkList<MarkBoolean>.add(value: Boolean) = add(MarkBoolean(value))

inline fun MarkList<MarkChar>.add(value: Char) = add(MarkChar(value))

inline fun Iterable<Byte>.toMarkList(): MarkList<MarkByte> {
    // Mapping keeps source order and size: listOf<Byte>(1, 2).toMarkList() yields a list of
    // MarkByte(1) then MarkByte(2), and an empty Iterable gives an empty list.
    return MarkList(this.map(::MarkByte).toMutableList())
}

/**
 * Iterable<Byte>, Iterable<Short> and the rest all erase to the same JVM signature, so each
 * overload after the Byte one needs its own JVM name to compile.
 */
@JvmName("toMarkShort")
inline fun Iterable<Short>.toMarkList(): MarkList<MarkShort> {
    return MarkList(this.map(::MarkShort).toMutableList())
}

@JvmName("toMarkInt")
inline fun Iterable<Int>.toMarkList(): MarkList<MarkInt> {
    return MarkList(this.map(::MarkInt).toMutableList())
}

@JvmName("toMarkLong")
inline fun Iterable<Long>.toMarkList(): MarkList<MarkLong> {
    return MarkList(this.map(::MarkLong).toMutableList())
}

@JvmName("toMarkFloat")
inline fun Iterable<Float>.toMarkList(): MarkList<MarkFloat> {
    return MarkList(this.map(::MarkFloat).toMutableList())
}

@JvmName("toMarkDouble")
inline fun Iterable<Double>.toMarkList(): MarkList<MarkDouble> {
    return MarkList(this.map(::MarkDouble).toMutableList())
}

@JvmName("toMarkBoolean")
inline fun Iterable<Boolean>.toMarkList(): MarkList<MarkBoolean> {
    return MarkList(this.map(::MarkBoolean).toMutableList())
}

@JvmName("toMarkChar")
inline fun Iterable<Char>.toMarkList(): MarkList<MarkChar> {
    return MarkList(this.map(::MarkChar).toMutableList())
}

@JvmName("toMarkString")
inline fun Iterable<String>.toMarkList(): MarkList<MarkString> {
    return MarkList(this.map(::MarkString).toMutableList())
}

/**
 * Array<Byte> is a boxed array and ByteArray a primitive one; their JVM parameter types differ, so
 * these two overloads may share one JVM name.
 */
inline fun Array<Byte>.toMarkList(): MarkList<MarkByte> {
    return MarkList(this.map(::MarkByte).toMutableList())
}

inline fun ByteArray.toMarkList(): MarkList<MarkByte> {
    return MarkList(this.map(::MarkByte).toMutableList())
}

@JvmName("toMarkShort")
inline fun Array<Short>.toMarkList(): MarkList<MarkShort> {
    return MarkList(this.map(::MarkShort).toMutableList())
}

/**
 * Shares the JVM name of the Array<Short> overload above; the boxed and primitive array parameters
 * keep the two JVM signatures distinct.
 */
@JvmName("toMarkShort")
inline fun ShortArray.toMarkList(): MarkList<MarkShort> {
    return MarkList(this.map(::MarkShort).toMutableList())
}

@JvmName("toMarkInt")
inline fun Array<Int>.toMarkList(): MarkList<MarkInt> {
    return MarkList(this.map(::MarkInt).toMutableList())
}

@JvmName("toMarkInt")
inline fun IntArray.toMarkList(): MarkList<MarkInt> {
    return MarkList(this.map(::MarkInt).toMutableList())
}

@JvmName("toMarkLong")
inline fun Array<Long>.toMarkList(): MarkList<MarkLong> {
    return MarkList(this.map(::MarkLong).toMutableList())
}

@JvmName("toMarkLong")
inline fun LongArray.toMarkList(): MarkList<MarkLong> {
    return MarkList(this.map(::MarkLong).toMutableList())
}

@JvmName("toMarkFloat")
inline fun Array<Float>.toMarkList(): MarkList<MarkFloat> {
    return MarkList(this.map(::MarkFloat).toMutableList())
}

@JvmName("toMarkFloat")
inline fun FloatArray.toMarkList(): MarkList<MarkFloat> {
    return MarkList(this.map(::MarkFloat).toMutableList())
}

@JvmName("toMarkDouble")
inline fun Array<Double>.toMarkList(): MarkList<MarkDouble> {
    return MarkList(this.map(::MarkDouble).toMutableList())
}

@JvmName("toMarkDouble")
inline fun DoubleArray.toMarkList(): MarkList<MarkDouble> {
    return MarkList(this.map(::MarkDouble).toMutableList())
}

@JvmName("toMarkBoolean")
inline fun Array<Boolean>.toMarkList(): MarkList<MarkBoolean> {
    return MarkList(this.map(::MarkBoolean).toMutableList())
}

@JvmName("toMarkBoolean")
inline fun BooleanArray.toMarkList(): MarkList<MarkBoolean> {
    return MarkList(this.map(::MarkBoolean).toMutableList())
}

@JvmName("toMarkChar")
inline fun Array<Char>.toMarkList(): MarkList<MarkChar> {
    return MarkList(this.map(::MarkChar).toMutableList())
}

@JvmName("toMarkChar")
inline fun CharArray.toMarkList(): MarkList<MarkChar> {
    return MarkList(this.map(::MarkChar).toMutableList())
}

@JvmName("toMarkString")
inline fun Array<String>.toMarkList(): MarkList<MarkString> {
    // Every mapping helper here yields a list whose length equals the input's and whose element at
    // index i wraps input element i.
    return MarkList(this.map(::MarkString).toMutableList())
}
