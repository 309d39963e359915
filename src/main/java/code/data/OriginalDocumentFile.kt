/*
 * Wraps a DocumentFile as a GeneralFileOrigin, delegating the existence check to it.
 */
package code.data

import androidx.documentfile.provider.DocumentFile

data class OriginalDocumentFile(val documentFile: DocumentFile) : code.data.GeneralFileOrigin {
    override fun exists(): Boolean = documentFile.exists()
}
