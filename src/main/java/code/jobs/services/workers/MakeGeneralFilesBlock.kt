/*
 * Converts each document file into a general file concurrently within the caller's scope and
 * returns the results in the input's order, all sharing one path.
 */
package code.jobs.services.workers

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Create general files from document files.
 *
 * @see MakeGeneralFileBlock
 */
class MakeGeneralFilesBlock(
    private val files: Iterable<DocumentFile>,
    private val path: String
) {
    /**
     * An empty iterable yields an empty list, and if any conversion throws, awaitAll rethrows that
     * failure.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        files.map { file ->
            scope.async {
                MakeGeneralFileBlock(file, path).invoke()
            }
        }.awaitAll()
}
