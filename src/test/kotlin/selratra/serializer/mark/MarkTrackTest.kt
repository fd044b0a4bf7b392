/*
 * Tests the id registry MarkTrack. Built-in ids resolve to their classes, and an unknown id gives
 * null from locate and an error from get. Registration keeps the first class for an id, and the
 * createMark helpers build a default instance from an id.
 */
package selratra.serializer.mark

import java.io.DataInput
import java.io.DataOutput

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

import selratra.serializer.mark.builtins.MarkLocation
import selratra.serializer.mark.builtins.primitives.MarkInt

class MarkTrackTest {

    /** A mark type registered by a caller. */
    class MarkColor(var rgb: Int = 0) : Mark("color") {
        /**
         * rgb defaults to 0, so MarkColor also has a constructor with no arguments. Its Int is
         * written as four bytes, so 0x336699 becomes 00 33 66 99.
         */
        override fun write(data: DataOutput) = data.writeInt(rgb)
        override fun read(data: DataInput) {
            rgb = data.readInt()
        }
    }

    @Test
    fun `built-in ids point at their marks`() {
        assertSame(MarkInt::class, MarkTrack.locate("int"))
        assertSame(MarkLocation::class, MarkTrack["loc"])
        assertNull(MarkTrack.locate("nothing"))
        val error = assertThrows<IllegalStateException> { MarkTrack["nothing"] }
        assertEquals(true, error.message!!.contains("nothing"))
    }

    @Test
    fun `a registered type is read back, a repeated or over-long id is refused`() {
        assertNull(MarkTrack.register("color", MarkColor::class))
        assertEquals(0x336699, roundTrip(MarkColor(0x336699)).rgb)

        // Registering a repeated id returns the class already held and leaves it in place, as the
        // next line checks.
        assertSame(MarkColor::class, MarkTrack.register("color", MarkInt::class))
        assertSame(MarkColor::class, MarkTrack["color"])
        assertThrows<IllegalStateException> { MarkTrack.put("int", MarkColor::class) }
        // An id that is too long is refused with an exception and is not tracked afterwards.
        assertThrows<IllegalStateException> { MarkTrack.register("colorfull", MarkColor::class) }
        assertNull(MarkTrack.locate("colorfull"))
    }

    @Test
    fun `marks are created from their ids`() {
        assertEquals(MarkInt(), createMark("int"))
        assertEquals(MarkInt(), createMarkOrNull("int"))
        assertNull(createMarkOrNull("nothing"))
        val created: MarkInt = createMarkBy("int")
        // A created mark is a new default instance, so its int is 0.
        assertEquals(0, created.value)
        assertNull(createMarkOrNullBy<MarkInt>("nothing"))
        assertThrows<IllegalStateException> { createMark("nothing") }
    }
}
