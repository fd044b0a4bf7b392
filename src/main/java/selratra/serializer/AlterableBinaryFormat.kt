package selratra.serializer

import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.modules.SerializersModule

/**
 * BinaryFormat whose [serializersModule] can be changed.
 */
interface AlterableBinaryFormat : BinaryFormat {
    override var serializersModule: SerializersModule
}
