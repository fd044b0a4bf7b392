/*
 * Tests that a SerialMark creates its file, with its folders, when it is constructed. It also
 * checks that a saved group loads as equal in a new instance, and that an emptied file cannot be
 * loaded.
 */
package selratra.serializer.mark

import java.io.File
import java.nio.file.Path

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

import selratra.serializer.mark.builtins.intAt
import selratra.serializer.mark.builtins.put
import selratra.serializer.mark.builtins.stringAt

class SerialMarkTest {

    @Test
    fun `a group is saved to its file and loaded in a new instance`(@TempDir dir: Path) {
        val file = File(dir.toFile(), "data/group.mark")
        val saved = SerialMark(file)
        assertTrue(file.exists())
        saved.put("name", "Alex")
        saved.put("level", 7)
        saved.save()

        val loaded = SerialMark(file)
        loaded.load()
        assertEquals(saved, loaded)
        assertEquals("Alex", loaded.stringAt("name"))

        saved.put("level", 8)
        saved.save(close = false)
        // The close false path is checked by a new instance reading the updated level.
        assertEquals(8, SerialMark(file).apply { load(close = false) }.intAt("level"))

        loaded.clearFile()
        assertEquals(0L, file.length())
        // A zero-length file holds no data, so the test expects EOFException on load.
        assertThrows<java.io.EOFException> { SerialMark(file).load() }
    }
}
