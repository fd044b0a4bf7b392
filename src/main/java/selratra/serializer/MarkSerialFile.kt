/*
 * Reads and writes a SerialFile's file with the mark encoding through serial, and notifies
 * observers after each reload, load, save or model save.
 */
package selratra.serializer

import selratra.serializer.common.ObserverKind
import selratra.serializer.mark.io.decodeMark
import selratra.serializer.mark.io.encodeMark

/**
 * SerialFile which serialize and deserialize data using mark format.
 *
 * @see MarkFormat
 */
interface MarkSerialFile<T : Any> : SerialFile<T> {
    val format: AlterableMarkFormat

    override fun reload() {
        data = file.decodeMark(serial)
        observe(ObserverKind.RELOAD)
    }

    /**
     * Creates the file before reload reads it, so observers see RELOAD first and LOAD second.
     */
    override fun load() {
        createFile()
        reload()
        observe(ObserverKind.LOAD)
    }

    override fun save() {
        file.encodeMark(serial, data)
        observe(ObserverKind.SAVE)
    }

    override fun saveModel() {
        file.encodeMark(serial, model)
        observe(ObserverKind.SAVE_MODEL)
    }
}
