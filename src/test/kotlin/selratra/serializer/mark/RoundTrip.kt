package selratra.serializer.mark

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * Writes [mark] through [MarkIO] and reads it back.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Mark> roundTrip(mark: T): T {
    val output = ByteArrayOutputStream()
    MarkIO.write(mark, output)
    return MarkIO.read(ByteArrayInputStream(output.toByteArray())) as T
}
