package selratra.serializer.mark

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** A rank of a profile. */
enum class Rank { GUEST, MEMBER, ADMIN }

/** A place of a profile. */
@Serializable
data class Home(val name: String, val x: Int, val y: Short, val z: Long)

/** A @Serializable class with nested classes, a list, a map, nullables and an enum. */
@Serializable
data class Profile(
    val name: String = "",
    val rank: Rank = Rank.GUEST,
    val homes: List<Home> = emptyList(),
    val scores: Map<String, Double> = emptyMap(),
    val nickname: String? = null,
    val best: Home? = null,
    val flags: Set<Char> = emptySet(),
    val ratio: Float = 0f,
    val level: Byte = 0,
    val active: Boolean = false
)

/** A class with a contextual field, serialized by the module set on MarkFormat. */
@Serializable
data class Owned(val owner: @Contextual UUID)
