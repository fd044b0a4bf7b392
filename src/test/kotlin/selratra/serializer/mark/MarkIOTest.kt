/*
 * Tests the layout that MarkIO writes: a gzip stream holding the mark's id followed by its value.
 * It also checks that reading an id nobody registered fails with a fixed message.
 */
package selratra.serializer.mark

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

import selratra.serializer.mark.builtins.primitives.MarkString

class MarkIOTest {

    @Test
    fun `writes the id first in gzip and reads the same type back`() {
        val output = ByteArrayOutputStream()
        MarkIO.write(MarkString("hello"), output)

        // Unpacks the gzip stream by hand to check the layout: the id "string" comes first as UTF,
        // then the value.
        val data = DataInputStream(GZIPInputStream(ByteArrayInputStream(output.toByteArray())))
        assertEquals("string", data.readUTF())
        assertEquals("hello", data.readUTF())

        val read = MarkIO.read(ByteArrayInputStream(output.toByteArray()))
        assertTrue(read is MarkString)
        assertEquals(MarkString("hello"), read)

        val open = ByteArrayOutputStream()
        // With close set to false, the test still expects the bytes already in the output to read
        // back whole.
        MarkIO.write(MarkString("open"), open, close = false)
        assertEquals(MarkString("open"), MarkIO.read(ByteArrayInputStream(open.toByteArray())))
    }

    @Test
    fun `an unknown id fails with its message`() {
        val output = ByteArrayOutputStream()
        // use closes the streams, which writes the gzip trailer. The only failure left to hit is
        // therefore the unknown id.
        DataOutputStream(GZIPOutputStream(output)).use { it.writeUTF("nothing") }

        val error = assertThrows<IllegalStateException> { MarkIO.read(ByteArrayInputStream(output.toByteArray())) }
        assertEquals("No mark type found with id nothing", error.message)
    }
}
