/*
 * Checks the primitive marks. Each must come back equal from roundTrip, compare by its wrapped
 * value, and, as a MarkNumber, convert to every signed and unsigned Kotlin number type and numeric
 * mark. The expected values follow Kotlin's narrowing, so out-of-range values wrap instead of
 * clamping.
 */
package selratra.serializer.mark.builtins.primitives

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

import selratra.serializer.mark.roundTrip

class PrimitivesTest {

    @Test
    fun `each primitive mark is written and read back`() {
        // Most values lie outside a smaller type's range, such as -300 for a byte and 1 shl 40 for
        // an int, and 'é' lies outside ASCII.
        val marks = listOf(
            MarkByte(-5), MarkShort(-300), MarkInt(70000), MarkLong(1L shl 40), MarkFloat(1.5f),
            MarkDouble(-2.25), MarkBoolean(true), MarkChar('é'), MarkString("text")
        )
        for (mark in marks) assertEquals(mark, roundTrip(mark))
    }

    @Test
    fun `marks compare by value`() {
        assertTrue(MarkInt(1) < MarkInt(2))
        assertTrue(MarkDouble(2.5) > MarkDouble(-1.0))
        assertTrue(MarkBoolean(false) < MarkBoolean(true))
        assertTrue(MarkChar('a') < MarkChar('b'))
        assertTrue(MarkString("a") < MarkString("b"))
    }

    @Test
    fun `numbers convert to every number type and mark`() {
        val number: MarkNumber = MarkDouble(300.75)
        // 300.75 truncates to 300, and one byte keeps only the low eight bits: 300 - 256 = 44.
        assertEquals(44.toByte(), number.toByte())
        assertEquals(300.toShort(), number.toShort())
        assertEquals(300, number.toInt())
        assertEquals(300L, number.toLong())
        assertEquals(300.75f, number.toFloat())
        assertEquals(44.toUByte(), number.toUByte())
        // -1 has all bits set, so it reads as the largest unsigned value of each width, 65535 for
        // 16 bits.
        assertEquals(65535.toUShort(), MarkInt(-1).toUShort())
        assertEquals(UInt.MAX_VALUE, MarkLong(-1).toUInt())
        assertEquals(ULong.MAX_VALUE, MarkByte(-1).toULong())
        assertEquals(MarkByte(44), number.toMarkByte())
        assertEquals(MarkShort(300), number.toMarkShort())
        assertEquals(MarkInt(300), number.toMarkInt())
        assertEquals(MarkLong(300), number.toMarkLong())
        assertEquals(MarkFloat(300.75f), number.toMarkFloat())
        assertEquals(MarkDouble(7.0), MarkInt(7).toMarkDouble())
    }

    @Test
    fun `toMark wraps each value in its mark`() {
        assertEquals(MarkByte(1), 1.toByte().toMark())
        assertEquals(MarkShort(2), 2.toShort().toMark())
        assertEquals(MarkInt(3), 3.toMark())
        assertEquals(MarkLong(4), 4L.toMark())
        assertEquals(MarkFloat(5f), 5f.toMark())
        assertEquals(MarkDouble(6.0), 6.0.toMark())
        assertEquals(MarkString("s"), "s".toMark())
    }
}
