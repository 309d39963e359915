package code.ui.main_more._common.image_viewer

import code.data.GeneralFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File

class ImageListFromDirTask(
    private val files: Array<File>
) {
    /**
     * Maps each file to a GeneralFile in parallel, or to null where it is not an image.
     */
    suspend fun load(scope: CoroutineScope): List<GeneralFile?> {
        // Every file starts at once in the given scope. The result keeps the order of files, with
        // null for non-images.
        return files.map { scope.async { FileToImageTask(it).load() } }.awaitAll()
    }
}
