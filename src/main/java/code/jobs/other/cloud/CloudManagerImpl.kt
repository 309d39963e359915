/*
 * Satisfies the cloud manager interface with operations that do nothing. Only the callback-taking
 * calls answer: loadFolder and previewFile call onComplete right away, and none of the other
 * methods touches its helper or listener. createFolder and renameFile are open, so a subclass can
 * replace them.
 */
package code.jobs.other.cloud

import code.data.FileItem
import com.google.android.gms.internal.measurement.W1

/**
 * The app keeps no files in a cloud: a folder has no cloud part, and there is nothing to create,
 * delete, move or sync there.
 */
open class CloudManagerImpl : CloudManager {
    /** There is no cloud content to add to [file]; [callback] is told at once. */
    fun loadFolder(file: FileItem, callback: CloudCallback) = callback.onComplete()

    open override fun createFolder(folderName: String, parentPath: String, cloudActionHelper: CloudActionHelper) {}

    override fun deleteAll(files: MutableList<Any?>?, cloudActionHelper: CloudActionHelper?) {}

    override fun downloadAll(files: MutableList<Any?>?, sourcePath: String?, targetPath: String?, cloudActionHelper: CloudActionHelper?, listener: W1?) {}

    /**
     * The ?. call makes a null callback a no-op rather than an error.
     */
    override fun previewFile(fileItem: FileItem?, cloudCallback: CloudCallback?) {
        cloudCallback?.onComplete()
    }

    open override fun renameFile(fileId: String, newName: String, cloudActionHelper: CloudActionHelper, listener: W1?) {}

    override fun syncFiles(files: MutableList<Any?>?, listener: W1?) {}

    override fun uploadAll(files: MutableList<Any?>?, sourcePath: String?, targetPath: String?, cloudActionHelper: CloudActionHelper?, listener: W1?) {}
}
