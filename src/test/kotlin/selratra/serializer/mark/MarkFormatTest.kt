/*
 * Tests that MarkFormat turns Profile values into bytes and back, both directly and through the
 * gzip stream and file extensions. It also checks that a serializers module assigned to MarkFormat
 * is used for contextual fields. The finally block restores the module because MarkFormat is
 * shared by every test in the run.
 */
package selratra.serializer.mark

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Path
import java.util.UUID

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

import selratra.serializer.common.frameworkModule
import selratra.serializer.mark.io.decodeMark
import selratra.serializer.mark.io.encodeMark

class MarkFormatTest {

    /**
     * Fills every field, including negative numbers, a non-ASCII char, a map and both nested and
     * nullable homes, so that each encoder path runs.
     */
    private val full = Profile(
        "Alex", Rank.ADMIN, listOf(Home("base", 1, 2, 3L), Home("farm", -4, 5, 6L)),
        mapOf("speed" to 1.5, "build" to -2.0), "Al", Home("best", 7, 8, 9L), setOf('a', 'ö'), 0.25f, -3, true
    )
    /**
     * Leaves every other field at its default. nickname and best therefore go through the null
     * flag, and homes, scores and flags are written with size 0.
     */
    private val empty = Profile("Blake")

    @Test
    fun `classes come back equal from bytes`() {
        assertEquals(full, MarkFormat.decodeFromByteArray<Profile>(MarkFormat.encodeToByteArray(full)))
        assertEquals(empty, MarkFormat.decodeFromByteArray<Profile>(MarkFormat.encodeToByteArray(empty)))
    }

    @Test
    fun `classes come back equal from streams and files`(@TempDir dir: Path) {
        val output = ByteArrayOutputStream()
        output.encodeMark(full)
        assertEquals(full, ByteArrayInputStream(output.toByteArray()).decodeMark<Profile>())
        val open = ByteArrayOutputStream()
        // With close set to false the stream stays open, and the test expects the bytes written so
        // far to decode in full.
        open.encodeMark(full, close = false)
        assertEquals(full, ByteArrayInputStream(open.toByteArray()).decodeMark<Profile>())

        val file = File(dir.toFile(), "profile.mark")
        file.encodeMark(Profile.serializer(), empty)
        assertEquals(empty, file.decodeMark(Profile.serializer()))
        file.encodeMark(full)
        assertEquals(full, file.decodeMark<Profile>())
    }

    /** Writes a UUID as its text. */
    object UUIDText : KSerializer<UUID> {
        override val descriptor = PrimitiveSerialDescriptor("UUIDText", PrimitiveKind.STRING)
        /**
         * Goes through encodeString, so the UUID is stored as its 36-character text.
         */
        override fun serialize(encoder: Encoder, value: UUID) = encoder.encodeString(value.toString())
        override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
    }

    @Test
    fun `a changed serializers module is used`() {
        val owned = Owned(UUID.randomUUID())
        // The default module has no serializer for UUID, so encoding the contextual field throws
        // SerializationException.
        assertThrows<SerializationException> { MarkFormat.encodeToByteArray(owned) }
        MarkFormat.serializersModule = SerializersModule { contextual(UUID::class, UUIDText) }
        try {
            assertEquals(owned, MarkFormat.decodeFromByteArray<Owned>(MarkFormat.encodeToByteArray(owned)))
        } finally {
            MarkFormat.serializersModule = frameworkModule
        }
    }
}
