package selratra.serializer.mark

import java.io.DataInput
import java.io.DataOutput
import java.io.Serializable

/**
 * Mark is an object which is simple and serializable.
 * Associate it with [MarkTrack], one type of mark can be tracked by [MarkIO].
 *
 * A mark should contain:
 *
 * - an empty constructor,
 * - an [id] parameter of at most 8 characters,
 * - implementation of [write] and [read] for instance type.
 */
@kotlinx.serialization.Serializable
abstract class Mark(val id: String) : Serializable, Cloneable {

    /**
     * @throws IllegalStateException If the mark id length is more than 8.
     */
    init {
        // Ids are written as the first field of a stream and used to find the mark type when read
        // back.
        check(id.length <= 8) { "Mark id of ${this::class.java} cannot have more than 8 length. Specified id: $id, specified length: ${id.length}" }
    }

    /**
     * Needed because MarkIO.read builds marks through createInstance before reading their data.
     */
    constructor() : this("null")

    /**
     * Write data to [data].
     */
    abstract fun write(data: DataOutput)

    /**
     * Read data from [data].
     */
    abstract fun read(data: DataInput)

    /**
     * Equality and hashing use only the id, so marks of the same type compare equal whatever their
     * data.
     */
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = id
    override fun equals(other: Any?): Boolean = other is Mark && id == other.id
    public override fun clone(): Any = super.clone()
}
