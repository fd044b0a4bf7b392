@file:JvmName("FilesKt")

package selratra.common.extensions

import java.io.File

/**
 * Creates this file, and its folders, when missing; an existing file is left as it is.
 */
fun File.create() {
    parentFile?.mkdirs()
    createNewFile()
}
