package selratra.serializer.mark

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import selratra.common.extensions.create
import selratra.serializer.mark.builtins.MarkGroup

open class SerialMark(
    var file: File
) : MarkGroup() {

    init {
        file.create()
    }

    /**
     * Truncates the file and writes the whole group gzip-compressed.
     * The file stream is opened here, so it is always closed and [close] has no effect.
     */
    fun save(@Suppress("UNUSED_PARAMETER") close: Boolean = true) {
        val stream = DataOutputStream(BufferedOutputStream(GZIPOutputStream(FileOutputStream(file))))
        stream.use { write(it) }
    }

    /**
     * Needs gzip data as save writes it; an empty file, as left by clearFile, throws.
     * The file stream is opened here, so it is always closed and [close] has no effect.
     */
    fun load(@Suppress("UNUSED_PARAMETER") close: Boolean = true) {
        val stream = DataInputStream(BufferedInputStream(GZIPInputStream(FileInputStream(file))))
        stream.use { read(it) }
    }

    fun clearFile() {
        file.writeText("")
    }

    override fun clone(): Any {
        return super.clone()
    }

}
