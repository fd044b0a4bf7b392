package selratra.serializer.mark.builtins.primitives

/**
 * A mark that holds a number and converts it to each Kotlin number type.
 */
interface MarkNumber {
    fun toByte(): Byte
    fun toShort(): Short
    fun toInt(): Int
    fun toLong(): Long
    fun toFloat(): Float
    fun toDouble(): Double
}

/**
 * Get ubyte value from this number
 */
inline fun MarkNumber.toUByte() = toByte().toUByte()

/**
 * Get ushort value from this number
 */
inline fun MarkNumber.toUShort() = toShort().toUShort()

/**
 * Get uint value from this number
 */
inline fun MarkNumber.toUInt() = toInt().toUInt()

/**
 * Get ulong value from this number
 */
inline fun MarkNumber.toULong() = toLong().toULong()

/**
 * Create [MarkByte]
 */
inline fun MarkNumber.toMarkByte() = MarkByte(toByte())

/**
 * Create [MarkShort]
 */
inline fun MarkNumber.toMarkShort() = MarkShort(toShort())

/**
 * Create [MarkInt]
 */
inline fun MarkNumber.toMarkInt() = MarkInt(toInt())

/**
 * Create [MarkLong]
 */
inline fun MarkNumber.toMarkLong() = MarkLong(toLong())

/**
 * Create [MarkFloat]
 */
inline fun MarkNumber.toMarkFloat() = MarkFloat(toFloat())

/**
 * Create [MarkDouble]
 */
inline fun MarkNumber.toMarkDouble() = MarkDouble(toDouble())

/**
 * Create [MarkByte] from this byte
 */
inline fun Byte.toMark() = MarkByte(this)

/**
 * Create [MarkShort] from this short
 */
inline fun Short.toMark() = MarkShort(this)

/**
 * Create [MarkInt] from this int
 */
inline fun Int.toMark() = MarkInt(this)

/**
 * Create [MarkLong] from this long
 */
inline fun Long.toMark() = MarkLong(this)

/**
 * Create [MarkFloat] from this float
 */
inline fun Float.toMark() = MarkFloat(this)

/**
 * Create [MarkDouble] from this double
 */
inline fun Double.toMark() = MarkDouble(this)
