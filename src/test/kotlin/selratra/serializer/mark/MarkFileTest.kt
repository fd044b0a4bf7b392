/*
 * Tests that a MarkFile starts from its model when its file is new. It also checks that the file
 * writes and rereads its data and tells observers of each event, in order.
 */
package selratra.serializer.mark

import java.io.File
import java.nio.file.Path

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

import selratra.serializer.common.ObserverKind

class MarkFileTest {

    @Test
    fun `a value is kept in its file and observers are told what happens`(@TempDir dir: Path) {
        val path = File(dir.toFile(), "profiles/alex.mark")
        val model = Profile("model")
        val file = MarkFile(path, model)
        assertEquals(model, file.data)

        val told = mutableListOf<ObserverKind>()
        // Added after construction, so any event from building the file is not recorded.
        file.observers.add { told.add(it) }
        file.data = Profile("Alex", Rank.MEMBER, nickname = "Al")
        file.save()
        assertEquals(file.data, MarkFile(path, model).data)

        file.saveModel()
        // saveModel writes only to disk. The data in memory keeps the saved profile until load is
        // called.
        assertEquals(Profile("Alex", Rank.MEMBER, nickname = "Al"), file.data)
        assertEquals(model, MarkFile(path, Profile()).data)

        file.load()
        assertEquals(model, file.data)
        assertEquals(listOf(ObserverKind.SAVE, ObserverKind.SAVE_MODEL, ObserverKind.RELOAD, ObserverKind.LOAD), told)
    }
}
