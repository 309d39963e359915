/*
 * Implements the cloud manager contract without doing any cloud work: createFolder and renameFile
 * have empty bodies, while the copy, move, validation and check methods only read the first path
 * or the first item's cloudData. Their only visible effects come from bad input: an empty list or
 * a null value throws. getFilesList instead catches the failure, logs it and signals completion
 * through its callback.
 */
package code.jobs.other.cloud

import code.data.FileItem
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

// Cloud provider stub: its operations only validate their arguments
class EmptyCloudProvider: CloudManagerImpl(), TaggedMarker {

    override fun getTAG(): String =
        W1.r(this)

    fun validatePaths(
        paths: List<String>,
        w1: W1?
    ) {
        // An empty paths list throws NoSuchElementException here, and the caller must handle it.
        val path = paths.first()
    }

    fun getFilesList(item: FileItem?, callback: CloudCallback?) {
        try {
            val cloudData = item!!.cloudData
        } catch (e: Throwable) {
            Tools.Static.logE(getTAG(), "error getFilesList: ", e)
            // The callback is invoked only from this catch, so a successful read returns without
            // notifying it.
            callback?.onComplete()
        }
    }

    fun checkCloudData(
        list: List<FileItem>?,
        cloudActionHelper: CloudActionHelper
    ) {
        // A null or empty list throws here, and unlike getFilesList nothing catches it.
        val cloudData = list!![0].cloudData
    }

    override fun createFolder(
        name: String,
        cloudData: String,
        cloudActionHelper: CloudActionHelper
    ) {}

    override fun renameFile(
        filePath: String,
        newName: String,
        cloudActionHelper: CloudActionHelper,
        w1: W1?
    ) {}

    fun copyFiles(
        paths: List<String>,
        destinationPath: String,
        destinationCloudData: String,
        cloudActionHelper: CloudActionHelper,
        w1: W1?
    ) {
        val path = paths.first()
    }

    fun moveFiles(
        paths: List<String>,
        destinationPath: String,
        destinationCloudData: String,
        cloudActionHelper: CloudActionHelper,
        w1: W1?
    ) {
        val path = paths.first()
    }
}
