package selratra.serializer.common

/**
 * What happened to a serial file.
 */
enum class ObserverKind {
    RELOAD,
    LOAD,
    SAVE,
    SAVE_MODEL
}
