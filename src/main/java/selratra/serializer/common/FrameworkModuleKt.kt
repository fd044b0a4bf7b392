@file:JvmName("FrameworkModuleKt")

package selratra.serializer.common

import kotlinx.serialization.modules.SerializersModule

/**
 * The module that MarkFormat starts with.
 */
val frameworkModule: SerializersModule = SerializersModule {}
