package selratra.serializer.common

/**
 * Observers of a serial file, each called with the [ObserverKind] of what happened.
 */
class Observers(
    val value: MutableList<(ObserverKind) -> Unit> = mutableListOf()
) : MutableList<(ObserverKind) -> Unit> by value
