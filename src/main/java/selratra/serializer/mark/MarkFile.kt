package selratra.serializer.mark

import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import selratra.serializer.AlterableMarkFormat
import selratra.serializer.MarkSerialFile
import selratra.serializer.common.Observers

/**
 * Common implementation of [MarkSerialFile].
 * Load file when created by invoke [load].
 *
 * @param model Initial model of the file.
 */
@Suppress("UNCHECKED_CAST")
open class MarkFile<T : Any>(
    override var file: File,
    override var model: T,
    override var serial: KSerializer<T> = model::class.serializer() as KSerializer<T>,
    override var format: AlterableMarkFormat = MarkFormat
) : MarkSerialFile<T> {
    /**
     * Holds model until load replaces it with the file content.
     */
    override var data: T = model
    override var observers: Observers = Observers()

    /**
     * Placed after the property initializers so data and observers are set before load uses them.
     */
    init {
        load()
    }
}
