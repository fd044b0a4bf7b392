package selratra.serializer

import java.io.File

import kotlinx.serialization.KSerializer

import selratra.common.extensions.create
import selratra.serializer.common.ObserverKind
import selratra.serializer.common.Observers

/**
 * A value of type [T] kept in [file] with [serial].
 */
interface SerialFile<T : Any> {
    var file: File

    /**
     * What a new file starts from.
     */
    var model: T
    var serial: KSerializer<T>

    /**
     * The value in memory.
     */
    var data: T
    var observers: Observers

    /**
     * Reads data from the file.
     */
    fun reload()

    /**
     * Makes sure the file exists, then reads data from it.
     */
    fun load()

    /**
     * Writes data to the file.
     */
    fun save()

    /**
     * Writes model to the file.
     */
    fun saveModel()

    /**
     * Hands [kind] to every observer, in the order they were added.
     */
    fun observe(kind: ObserverKind) {
        observers.forEach { it(kind) }
    }

    /**
     * A missing file is created, with its folders, and holds the model; an existing file is left
     * alone.
     */
    fun createFile() {
        if (file.exists()) return
        file.create()
        saveModel()
    }
}
