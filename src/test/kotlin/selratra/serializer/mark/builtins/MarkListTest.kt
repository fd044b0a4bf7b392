/*
 * Checks that mark lists come from a builder, a vararg factory and conversions from arrays,
 * primitive arrays and iterables, and that lists and sets come back from roundTrip equal to their
 * input. Every assertion compares marks by equality, so each conversion must give the same element
 * marks as the MarkString, MarkInt, MarkDouble, MarkBoolean or MarkChar values written out by
 * hand.
 */
package selratra.serializer.mark.builtins

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

import selratra.serializer.mark.roundTrip
import selratra.serializer.mark.builtins.primitives.MarkBoolean
import selratra.serializer.mark.builtins.primitives.MarkChar
import selratra.serializer.mark.builtins.primitives.MarkDouble
import selratra.serializer.mark.builtins.primitives.MarkInt
import selratra.serializer.mark.builtins.primitives.MarkString

class MarkListTest {

    @Test
    fun `lists are built from values, iterables and arrays`() {
        // The builder takes both a raw String and a ready MarkString, and the result must equal
        // two MarkStrings in that order.
        val list = buildMarkList<MarkString> {
            add("a")
            add(MarkString("b"))
        }
        assertEquals(newMarkList(MarkString("a"), MarkString("b")), list)
        assertEquals(list, arrayOf("a", "b").toMarkList())
        assertEquals(list, listOf("a", "b").toMarkList())
        assertEquals(newMarkList(MarkInt(1), MarkInt(2)), intArrayOf(1, 2).toMarkList())
        assertEquals(newMarkList(MarkDouble(1.5)), listOf(1.5).toMarkList())
        assertEquals(newMarkList(MarkBoolean(true)), booleanArrayOf(true).toMarkList())
        assertEquals(newMarkList(MarkChar('x')), "x".toCharArray().toMarkList())
        assertTrue(emptyMarkList<MarkInt>().isEmpty())
    }

    @Test
    fun `lists and sets, empty ones too, are written and read back`() {
        // The duplicate 3 and the order 3, 1, 3 are expected back unchanged.
        assertEquals(listOf(3, 1, 3).toMarkList(), roundTrip(listOf(3, 1, 3).toMarkList()))
        assertEquals(emptyMarkList<MarkInt>(), roundTrip(emptyMarkList<MarkInt>()))
        val set = MarkSet(mutableSetOf(MarkInt(3), MarkInt(1)))
        assertEquals(set, roundTrip(set))
        assertEquals(MarkSet<MarkInt>(), roundTrip(MarkSet<MarkInt>()))
    }
}
