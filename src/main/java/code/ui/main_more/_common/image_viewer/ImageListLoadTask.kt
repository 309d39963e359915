/*
 * Builds the sorted list of images that share a folder with the given file and passes it to the
 * pager setup callback on the main thread. For a document file, the sibling documents are wrapped
 * in parallel, filtered to images and matched by URI. For a plain file, the presenter's directory
 * listing is matched by its original against the presenter's current image. The start index is
 * stored on the presenter before the callback is posted.
 */
package code.ui.main_more._common.image_viewer

import code.data.FileItem
import code.data.GeneralFile
import code.data.OriginalDocumentFile
import code.data.OriginalFile
import code.utils.tools.FileTools
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ImageListLoadTask(

    private val file: GeneralFile,

    private val presenter: ImageViewerPresenterImpl,

    private val callback: PagerSetupAction

) {

    suspend fun load() {
        val images: List<GeneralFile>
        val initialPosition: Int
        when (val original = file.original) {

            is OriginalDocumentFile -> {
                val imagesDf = presenter.getImageListFromDocumentFile(original.documentFile.parentFile)
                val imagesGeneral = coroutineScope {
                    imagesDf.map { f -> async { GeneralFile.makeGeneralFileFromDocumentFile(f, file.parent) } }.awaitAll()
                }
                images = imagesGeneral.filter { c -> FileTools.getFileType(c) == FileItem.Type.IMAGE }.sortedWith(ImageNameComparator())
                val u = file.uri.toString()
                // indexOfFirst gives -1 when nothing matches, and that value reaches
                // presenter.position unchanged.
                initialPosition = images.indexOfFirst { f -> f.uri.toString() == u }
            }

            is OriginalFile -> {
                val dir = original.file.parentFile
                images = presenter.getImageListFromDir(dir).sortedWith(ImageNameSortComparator())
                val f = presenter.callbacks?.image
                initialPosition = images.indexOfFirst { i -> i.original == f?.original }
            }

            // GeneralFileOrigin has no other implementations.
            else -> return

        }
        presenter.position = initialPosition
        presenter.callOnMain { callback(ArrayList(images)) }
    }
}
