package selratra.serializer.mark

import kotlin.reflect.full.createInstance

inline fun createMark(id: String): Mark {
    return MarkTrack[id].createInstance()
}

inline fun createMarkOrNull(id: String): Mark? {
    return MarkTrack.locate(id)?.createInstance()
}

@JvmName("createMarkBy")
inline fun <T: Mark> createMarkBy(id: String): T {
    // T is erased, so a wrong T fails with ClassCastException only where the result is used.
    return MarkTrack[id].createInstance() as T
}

@JvmName("createMarkOrNullBy")
inline fun <T: Mark> createMarkOrNullBy(id: String): T? {
    return MarkTrack.locate(id)?.createInstance() as T?
}
