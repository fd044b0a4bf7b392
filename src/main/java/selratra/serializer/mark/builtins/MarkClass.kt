/*
 * Wraps a Kotlin class reference as a mark tagged "class". It is stored as the class's qualified
 * name through writeUTF, and on read the name is resolved with classOf and converted back to a
 * KClass. The extension functions build such marks from either Java or Kotlin class objects.
 */
package selratra.serializer.mark.builtins

import java.io.DataInput
import java.io.DataOutput

import kotlin.reflect.KClass

import selratra.classOf
import selratra.serializer.mark.Mark

data class MarkClass(
    var value: KClass<*> = Any::class,
) : Mark("class") {

    override fun write(data: DataOutput) {
        // Local classes and anonymous objects have a null qualifiedName, so writing one throws an
        // IllegalStateException through error instead of writing anything.
        data.writeUTF(value.qualifiedName ?: error("Mark class type of $value cannot be a local class or class of a anonymous object"))
    }

    override fun read(data: DataInput) {
        value = classOf(data.readUTF()).kotlin
    }

    override fun toString(): String {
        return value.qualifiedName ?: value.toString()
    }

    override fun equals(other: Any?): Boolean {
        return (other is MarkClass) && (value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

}

inline fun Class<*>.toMark(): MarkClass {
    return MarkClass(kotlin)
}

inline fun KClass<*>.toMark(): MarkClass {
    return MarkClass(this)
}
