package code.jobs.services.workers

import androidx.documentfile.provider.DocumentFile
import code.data.GeneralFile

/**
 * Create a general file from a document file.
 */
class MakeGeneralFileBlock(
    private val documentFile: DocumentFile,
    private val path: String
) {
    /**
     * Not suspend, so it runs entirely on the calling coroutine's thread.
     */
    operator fun invoke() = GeneralFile.makeGeneralFileFromDocumentFile(documentFile, path)
}
