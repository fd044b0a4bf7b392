/*
 * Checks that UUID and class marks come back equal from roundTrip, both alone and inside a list,
 * and that a class declared inside a function makes roundTrip throw IllegalStateException.
 */
package selratra.serializer.mark.builtins

import java.util.UUID

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

import selratra.serializer.mark.roundTrip

class MarkUUIDTest {

    /** A class nested two levels deep. */
    class Outer {
        class Inner
    }

    @Test
    fun `uuids and classes are read back alone and in a list`() {
        val uuid = UUID.randomUUID()
        assertEquals(uuid, roundTrip(uuid.toMark()).value)
        // Only element 0 is checked, so the first of the two UUIDs must keep its place.
        assertEquals(uuid, roundTrip(newMarkList(uuid.toMark(), UUID.randomUUID().toMark()))[0].value)

        // Mixes Kotlin classes, a class nested two levels deep and a Java Class.
        val classes = newMarkList(String::class.toMark(), Int::class.toMark(), Outer.Inner::class.toMark(), List::class.java.toMark())
        assertEquals(classes, roundTrip(classes))
        assertEquals(MarkClass(Outer.Inner::class), roundTrip(Outer.Inner::class.toMark()))
    }

    @Test
    fun `a local class can't be written`() {
        class Local
        assertThrows<IllegalStateException> { roundTrip(Local::class.toMark()) }
    }
}
