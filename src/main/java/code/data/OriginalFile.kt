/*
 * Wraps a java.io.File as a GeneralFileOrigin, delegating the existence check to it.
 */
package code.data

import java.io.File

data class OriginalFile(val file: File) : GeneralFileOrigin {
    override fun exists(): Boolean = file.exists()
}
