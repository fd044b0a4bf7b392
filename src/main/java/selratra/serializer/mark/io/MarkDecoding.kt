/*
 * These extension functions decode a gzip-compressed value through MarkDecoder. They take either
 * an explicit deserializer or one looked up from a reified type. The file forms open a
 * FileInputStream and pass it to the stream form.
 */
@file:JvmName("MarkDecoderKt")

package selratra.serializer.mark.io

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.serializer

fun <T> InputStream.decodeMark(
    deserializer: DeserializationStrategy<T>,
    close: Boolean = true
): T {
    // Reads the gzip-compressed data that encodeMark writes.
    val stream = DataInputStream(GZIPInputStream(this).buffered())
    val value = MarkDecoder(stream).decodeSerializableValue(deserializer)
    // Closing the outermost wrapper closes this receiver as well.
    if(close) stream.close()
    return value
}

/**
 * use closes the FileInputStream once decoding returns, and also when decoding throws.
 */
inline fun <T> File.decodeMark(
    deserializer: DeserializationStrategy<T>,
    close: Boolean = true
): T = FileInputStream(this).use { it.decodeMark(deserializer, close) }

inline fun <reified T> InputStream.decodeMark(close: Boolean = true): T =
    decodeMark(serializer<T>(), close)

inline fun <reified T> File.decodeMark(close: Boolean = true): T =
    FileInputStream(this).use { it.decodeMark(close) }
