/*
 * Reads, from a DataInput, the values that MarkEncoder wrote, with each primitive read mirroring
 * the matching write. Each structure gets a new decoder on the same input, so nested classes and
 * collections continue from where their parent stopped. Decoding is declared sequential, and a
 * collection's size comes from the int that was written before its elements.
 */
package selratra.serializer.mark.io

import java.io.DataInput

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.SerializersModule

import selratra.serializer.mark.MarkFormat

/**
 * Decoder that reads back from [input], in the same order, what [MarkEncoder] wrote.
 *
 * @param elementsCount Number of elements of the structure this decoder reads.
 */
@OptIn(ExperimentalSerializationApi::class)
class MarkDecoder(val input: DataInput, private var elementsCount: Int = 0) : AbstractDecoder() {

    private var elementIndex = 0

    /**
     * Looked up on each access, so a module assigned to MarkFormat takes effect at once.
     */
    override val serializersModule: SerializersModule
        get() = MarkFormat.serializersModule

    override fun decodeBoolean(): Boolean = input.readBoolean()
    override fun decodeByte(): Byte = input.readByte()
    override fun decodeShort(): Short = input.readShort()
    override fun decodeInt(): Int = input.readInt()
    override fun decodeLong(): Long = input.readLong()
    override fun decodeFloat(): Float = input.readFloat()
    override fun decodeDouble(): Double = input.readDouble()
    override fun decodeChar(): Char = input.readChar()
    override fun decodeString(): String = input.readUTF()
    /**
     * The enum is stored as its index in the descriptor, not its name. Reordering the constants
     * therefore changes what existing data reads as.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = input.readInt()

    /**
     * Elements come in written order; used by serializers that do not decode sequentially.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        if (elementIndex == elementsCount) return CompositeDecoder.DECODE_DONE
        return elementIndex++
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
        MarkDecoder(input, descriptor.elementsCount)

    override fun decodeSequentially(): Boolean = true

    /**
     * Also stores the size in elementsCount, so that decodeElementIndex stops after that many
     * elements.
     */
    override fun decodeCollectionSize(descriptor: SerialDescriptor): Int =
        input.readInt().also { elementsCount = it }

    override fun decodeNotNullMark(): Boolean = input.readBoolean()
}
