package selratra.serializer.mark

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.reflect.full.createInstance

object MarkIO {

    /**
     * Write mark [mark] to [output].
     * The input [output] will be wrapped with [DataOutputStream].
     *
     * @see Mark
     * @see read
     */
    fun write(
        mark: Mark,
        output: OutputStream,
        close: Boolean = true
    ) {
        // Streams are layered data, buffer, then GZIP; read unwraps them in the same order.
        val gzip = GZIPOutputStream(output)
        DataOutputStream(BufferedOutputStream(gzip)).apply {
            writeUTF(mark.id)
            mark.write(this)
            // Closing flushes the buffer, finishes the GZIP stream and closes output as well;
            // otherwise the buffer is flushed and the GZIP stream finished, and output stays open.
            flush()
            if (close) close() else gzip.finish()
        }
    }

    /**
     * Parse mark from [input].
     * The input [input] will be wrapped with [DataInputStream].
     *
     * @see Mark
     * @see write
     */
    fun read(input: InputStream, close: Boolean = true): Mark {
        val stream = DataInputStream(BufferedInputStream(GZIPInputStream(input)))
        val id = stream.readUTF()
        // An id with no registered mark class fails with IllegalStateException.
        val markClass = MarkTrack.locate(id) ?: error("No mark type found with id $id")
        // Requires a constructor callable with no arguments; read then fills the instance.
        val mark = markClass.createInstance()
        mark.read(stream)
        if(close) stream.close()
        return mark
    }
}
