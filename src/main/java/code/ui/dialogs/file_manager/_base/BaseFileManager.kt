/*
 * Abstract presenter base for file-manager screens that delete, copy and move files and folders.
 * Paths are first turned into FileDirItem lists by buildFileInfos. Copies and moves go through
 * requestSdCardAccess, which answers at once for non-SD destinations or parks the callback in
 * pendingCallback until the SD-card permission request ends. resolveConflicts walks the items one
 * at a time and pauses on each name clash to show ConflictFileDialog, while runCopyMoveTask hands
 * items and a resolution map to CopyMoveTask. Subclasses supply onScanned and onOperationDone.
 */
package code.ui.dialogs.file_manager._base

import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileActionType
import code.jobs.services.workers.ScannerHierarchyFilesWorker
import code.jobs.tasks.manager.CopyMoveTask
import code.ui._base.BasePresenter
import code.ui.dialogs.file_manager.ConflictFileDialog
import code.ui.dialogs.file_manager.delete_files.DeleteFilesPresenter
import code.utils.AppState
import code.utils.FileSizeHelper
import code.utils.interfaces.LifecycleOwnerHost
import code.utils.permissions.PermissionLogic
import code.utils.storage.FileDirItem
import code.utils.storage.extensions.getDocumentFile
import code.utils.storage.extensions.getMediaStoreId
import code.utils.tools.FileTools
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider
import com.belreren.permissions_manager.tools.SdCardPathResolver
import java.io.File
import java.io.FileNotFoundException

abstract class BaseFileManager<V: FileManagerCallbacks>(
    val taskManager: CopyMoveTask
) : BasePresenter<V>(), FileTools.Callbacks {
    
    abstract fun onOperationDone()

    val callbacks: V?
        get() = view

    /** Holds the callback waiting for the result of the SD-card permission request. */
    var pendingCallback: ((Boolean) -> Unit)? = null

    fun scanFolders(paths: List<String>) {
        view?.setMultiSelect(false)
        // onScanned runs synchronously with the full list before any background scan starts.
        onScanned(paths)

        // A scan starts for a path only while the view supplies a lifecycle; with no view nothing
        // is scanned, although onScanned has already run.
        paths.forEach { path ->
            view?.lifecycle?.let { lifecycle ->
                ScannerHierarchyFilesWorker.scan(
                    lifecycle = lifecycle,
                    folderPath = path,
                    resultCallback = ScanResultCallback(this)
                )
            }
        }
    }

    abstract fun onScanned(paths: List<String>)

    /**
     * Deletes files / folders using [DeleteFilesTask].
     */
    fun deleteFiles(paths: List<String>, callback: androidx.work.n) {
        Tools.Static.log(paths.size.toString())
        view?.setMultiSelect(true)

        val fileInfos = buildFileInfos(paths)
        val containsFolder = fileInfos.any { it.isDirectory }
        val firstPath = fileInfos.firstOrNull()?.path
        // An empty list, or a first item with an empty path, ends the call here after multi-select
        // has already been switched on.
        if (firstPath.isNullOrEmpty()) return

        val onResult = ResultDispatchLambda(0, callback)

        Tools.Static.log(fileInfos.size.toString())

        // Without a view that implements LifecycleOwnerHost and yields a context, nothing is
        // deleted.
        val context = (view as? LifecycleOwnerHost)?.contextProvider?.getContext() ?: return

        // this must be a DeleteFilesPresenter, or the cast throws ClassCastException while the
        // task is built.
        launchCoroutine(
            block = DeleteFilesTask(
                context,
                fileInfos,
                this as DeleteFilesPresenter,
                containsFolder,
                onResult,
                null
            )
        )
    }

    /**
     * Starts a copy or move of [list] into [destinationPath] once SD-card access is resolved.
     */
    fun copyOrMoveFiles(list: List<String>, destinationPath: String, actionType: FileActionType) {
        Tools.Static.log(TAG)
        val fileInfos = buildFileInfos(list)
        // list must not be empty, or index 0 throws IndexOutOfBoundsException. Only this first
        // item is compared with destinationPath: copying "/a/b" into "/a/b" shows the message and
        // stops, while the other items are never checked.
        val srcPath = fileInfos[0].path
        if (srcPath == destinationPath) {
            Tools.showMessage(
                FileSizeHelper.getString(R.string.text_source_and_destination_same),
                false
            )
            view?.setMultiSelect(false)
            return
        }

        // Receives the result of the SD-card access check
        val permissionCallback = CopyMoveFilesCallback(
            this,
            actionType,
            fileInfos,
            destinationPath,
            srcPath
        )

        // The destination path, not the sources, decides whether the SD-card permission is
        // requested.
        requestSdCardAccess(destinationPath, permissionCallback)
    }

    /**
     * Request write access to the SD card if [path] is located there.
     */
    override fun requestSdCardAccess(path: String, callback: (Boolean) -> Unit): Boolean {
        val isOnSd = SdCardPathResolver.isPathOnSdCard(AppState.AppProvider.app, path)
        // Off the SD card the callback runs synchronously with true and false is returned. On it,
        // the callback is stored and the permission request starts, and the return value true
        // tells the caller the answer comes later.
        when {
            !isOnSd -> callback.invoke(true)
            isOnSd -> {
                // A second SD request made before the first ends replaces the stored callback, so
                // only the latest one is answered.
                pendingCallback = callback
                requestPermission(PermissionLogic.FILE_WORK_SD_CARD_PERMISSION_REQUEST_LOGIC_CODE, null)
            }
        }
        return isOnSd
    }

    override fun createPermissionData(logicCode: LogicProvider, params: Bundle?): PermissionRequestBuilder? {
        if (logicCode == PermissionLogic.FILE_WORK_SD_CARD_PERMISSION_REQUEST_LOGIC_CODE) {
            val data = PermissionRequestBuilder(logicCode)
            // The first callback passes true and leaves pendingCallback set; the second passes
            // false and then clears it.
            data.setCallbacks(
                { pendingCallback?.invoke(true) },
                {
                    pendingCallback?.invoke(false)
                    pendingCallback = null
                }
            )
            return data
        }
        // For any other logic code the superclass is still called, and null is returned.
        super.createPermissionData(logicCode, params)
        return null
    }

    /**
     * Runs [CopyMoveTask] and reports its result.
     */
    fun runCopyMoveTask(
        fileInfos: List<FileDirItem>,
        destDir: String,
        actionType: FileActionType,
        resolutionMap: LinkedHashMap<String, Int>,
        onSuccess: (List<FileDirItem>) -> Any?,
        onFailure: () -> Any?
    ) {
        val params = CopyMoveTask.Params(fileInfos, destDir, this, resolutionMap, actionType )
        val resultCallback = ResultCallback(onSuccess)

        taskManager.execute(
            scope = this.lifecycleScope ?: this,
            params = params,
            onFailure = { failure ->
                Tools.Static.logError(TAG, "CopyMoveTask failed: ${failure.error}")
                onFailure.invoke()
            },
            onSuccess = resultCallback
        )
    }

    /** Asks the user how to handle each item that already exists in [destDir]. */
    fun resolveConflicts(
        fileInfos: ArrayList<FileDirItem>,
        destDir: String,
        startIndex: Int,
        resolutionMap: LinkedHashMap<String, Int>,
        onResolved: CopyMoveResultLambda
    ) {
        // Recursion ends once every index has been checked, and the collected map goes to
        // onResolved; an empty list calls it straight away.
        if (startIndex == fileInfos.size) {
            onResolved(resolutionMap)
            return
        }

        val fileInfo = fileInfos[startIndex]
        val targetPath =
            "$destDir/${fileInfo.name}"
        val targetItem = FileDirItem(targetPath, fileInfo.name, fileInfo.isDirectory)
        // Items with no existing file at destDir/name are passed over without touching the map.
        // With three items where only the second exists, index 0 is skipped and the dialog opens
        // for index 1.
        if (!File(targetPath).exists()) {
            resolveConflicts(
                fileInfos, destDir, startIndex + 1, resolutionMap, onResolved
            )
            return
        }

        // Show ConflictFileDialog
        val host = view as? FileManagerCallbacks
        // With no host or viewContract, and likewise with no transaction below, the method returns
        // and onResolved is never called.
        val owner = host?.viewContract ?: return
        val isFolder = targetItem.isDirectory
        val filenameAlt = fileInfo.name

        val onConflictResult = RenameMoveCallback(
            resolutionMap, this, fileInfos, destDir, onResolved, targetItem, startIndex
        )

        val transaction = owner.getTransaction() ?: return
        val dialog = ConflictFileDialog()
        // An exception while showing the dialog is absorbed by runCatching and leaves onResolved
        // uncalled.
        runCatching {
            dialog.apply {
                this.onResult = onConflictResult
                this.isFolder = isFolder
                this.itemName = filenameAlt
            }.showDialog(owner, transaction)
        }
    }

    companion object {
        @Throws(FileNotFoundException::class)
        fun moveDocument(fileItem: FileDirItem, targetDir: String, name: String?): Boolean {
            // Only targets that need the DocumentFile route are handled; any other target returns
            // false without touching the file.
            if (StorageTools.isNeedToUseDocumentFile(targetDir)) {
                val srcPath = fileItem.path
                // The parent is everything before the last slash, so "/storage/X/dir/a.txt" gives
                // "/storage/X/dir"; a path with no slash is used whole.
                val srcContainer = srcPath.substringBeforeLast("/", missingDelimiterValue = srcPath)
                val context = AppState.AppProvider.app
                val targetDirDoc = getDocumentFile(context, targetDir)
                val srcContainerDoc = getDocumentFile(context, srcContainer)
                val srcDoc = getDocumentFile(context, srcPath)
                // When name is given, the rename runs before the move and is undone if the move
                // then fails.
                val renamed = name != null && srcDoc?.renameTo(name) == true
                // DocumentsContract.moveDocument exists from API 30, so on older releases this
                // condition fails and false is returned after any rename is undone.
                if (
                    targetDirDoc != null
                    && srcContainerDoc != null
                    && srcDoc != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                                && DocumentsContract.moveDocument(context.contentResolver, srcDoc.uri, srcContainerDoc.uri, targetDirDoc.uri) != null
                ) {
                    return true
                }
                if (renamed) srcDoc?.renameTo(fileItem.name)
            }
            return false
        }

        fun buildFileInfos(paths: List<String>): ArrayList<FileDirItem> {
            Tools.Static.log(paths.size.toString())
            // A missing path still yields an item, with isDirectory false and size 0 from
            // java.io.File; an ArrayList is returned because resolveConflicts takes that type.
            return ArrayList(paths.map { path ->
                val file = File(path)
                FileDirItem(
                    path = path,
                    name = file.name,
                    isDirectory = file.isDirectory,
                    mediaStoreId = file.getMediaStoreId(),
                    size = file.length()
                )
            })
        }
    }
}
