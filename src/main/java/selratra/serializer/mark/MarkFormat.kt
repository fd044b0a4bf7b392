/*
 * Exposes the mark encoding as a binary format by routing values to and from byte arrays through
 * in-memory streams.
 */
package selratra.serializer.mark

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModule
import selratra.serializer.AlterableMarkFormat
import selratra.serializer.common.frameworkModule
import selratra.serializer.mark.io.decodeMark
import selratra.serializer.mark.io.encodeMark

object MarkFormat : AlterableMarkFormat {

    /**
     * Starts as frameworkModule and, being a var, can be replaced.
     */
    override var serializersModule: SerializersModule = frameworkModule

    override fun <T> encodeToByteArray(serializer: SerializationStrategy<T>, value: T): ByteArray {
        val output = ByteArrayOutputStream()
        output.encodeMark(serializer, value)
        // The buffer is copied only after encodeMark returns, so the array holds every byte it
        // wrote.
        return output.toByteArray()
    }

    override fun <T> decodeFromByteArray(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T =
        ByteArrayInputStream(bytes).decodeMark(deserializer)
}
