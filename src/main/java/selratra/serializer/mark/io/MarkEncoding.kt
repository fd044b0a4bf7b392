@file:JvmName("MarkEncoderKt")

package selratra.serializer.mark.io

import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.zip.GZIPOutputStream

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer

fun <T> OutputStream.encodeMark(
    serializer: SerializationStrategy<T>,
    value: T,
    close: Boolean = true
) {
    // Output is buffered and gzip-compressed, so the receiver only ever sees the compressed bytes.
    val gzip = GZIPOutputStream(this)
    val stream = DataOutputStream(gzip.buffered())
    MarkEncoder(stream).encodeSerializableValue(serializer, value)
    // Closing the outermost wrapper finishes the gzip stream and closes this receiver as well;
    // otherwise the gzip stream is flushed and finished and this receiver stays open.
    stream.flush()
    if(close) stream.close() else gzip.finish()
}

inline fun <T> File.encodeMark(
    serializer: SerializationStrategy<T>,
    value: T,
    close: Boolean = true
) {
    // A new FileOutputStream overwrites any existing file content; it is opened here, so it is always closed.
    FileOutputStream(this).use { it.encodeMark(serializer, value, close) }
}

inline fun <reified T> OutputStream.encodeMark(value: T, close: Boolean = true) {
    encodeMark(serializer<T>(), value, close)
}

inline fun <reified T> File.encodeMark(value: T, close: Boolean = true) {
    FileOutputStream(this).use { it.encodeMark(value, close) }
}
