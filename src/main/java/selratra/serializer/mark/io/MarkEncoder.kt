package selratra.serializer.mark.io

import java.io.DataOutput

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.SerializersModule

import selratra.serializer.mark.MarkFormat

/**
 * Encoder that writes each value to [output] as its primitive mark writes it.
 * A collection or map is written after its size, a nullable value after a flag saying whether it
 * is there, and an enum as its index.
 *
 * @see MarkDecoder
 */
@OptIn(ExperimentalSerializationApi::class)
class MarkEncoder(val output: DataOutput) : AbstractEncoder() {

    override val serializersModule: SerializersModule
        get() = MarkFormat.serializersModule

    override fun encodeBoolean(value: Boolean) = output.writeBoolean(value)
    override fun encodeByte(value: Byte) = output.writeByte(value.toInt())
    override fun encodeShort(value: Short) = output.writeShort(value.toInt())
    override fun encodeInt(value: Int) = output.writeInt(value)
    override fun encodeLong(value: Long) = output.writeLong(value)
    override fun encodeFloat(value: Float) = output.writeFloat(value)
    override fun encodeDouble(value: Double) = output.writeDouble(value)
    override fun encodeChar(value: Char) = output.writeChar(value.code)
    override fun encodeString(value: String) = output.writeUTF(value)
    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) = output.writeInt(index)

    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        output.writeInt(collectionSize)
        return this
    }

    override fun encodeNull() = output.writeBoolean(false)
    override fun encodeNotNullMark() = output.writeBoolean(true)
}
