/*
 * Base for presenters that pick a destination folder. It joins the device file operations of
 * BaseFileManager with a cloud provider. Creating a folder calls the cloud provider first, then
 * makes the folder on the device by one of three routes: granted document access, DocumentFile
 * creation on internal storage, or plain mkdirs. Each route reports to the view. Picking media
 * goes through a permission request whose bundle carries the section name back into
 * createPermissionData. Choosing a directory records the destination in lastDestinationPath and
 * passes the copy to the subclass's doCopyFiles.
 */
package code.ui.dialogs.file_manager._base.select_dir

import android.os.Bundle
import code.jobs.other.cloud.CloudActionHelper
import code.jobs.other.cloud.CloudManager
import code.jobs.other.cloud.EmptyCloudProvider
import code.jobs.tasks.manager.CopyMoveTask
import code.ui.dialogs.file_manager._base.BaseFileManager
import code.utils.AppState.AppProvider
import code.utils.interfaces.IMultimedia
import code.utils.permissions.PermissionLogic
import code.utils.storage.extensions.getDocumentFile
import code.utils.storage.extensions.getFileName
import code.utils.storage.extensions.getParentDirectory
import code.utils.storage.extensions.isDocumentAccessRequired
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider
import java.io.File

/**
 * Subclasses supply doCopyFiles, and the view type V receives the folder, media and selection
 * callbacks.
 */
abstract class CloudSelectDirDialog<V:SelectDirCallbacks>(cloudProvider: EmptyCloudProvider,
                                                           taskManager: CopyMoveTask
):BaseFileManager<V>(taskManager), CloudActionHelper, SelectDirView<V>{

    /**
     * Set just before doCopyFiles runs and cleared by subclasses once they report a result, so it
     * holds the destination of the copy in progress.
     */
    var lastDestinationPath: String? = null
    val cloudHelper: EmptyCloudProvider = cloudProvider

    override fun createFolder(path:String, name:String, cloudData:String) {
        // The cloud call is made for every folder request before any device work, with this object
        // passed along.
        cloudHelper.createFolder(name, cloudData, this)
        // For example, path /storage/emulated/0/Music and name Mix give
        // /storage/emulated/0/Music/Mix.
        val newPath = "$path/$name"
        val app = AppProvider.app
        if (isDocumentAccessRequired(app, newPath)) {
            // The folder is made only inside the access callback. A null parent document reports
            // just the folder name; otherwise the created directory's name goes to
            // onFolderSelected, and that name is null if creation failed.
            requestSdCardAccess(newPath) { _ ->
                val folderName = newPath.getFileName()
                val parentPath = newPath.getParentDirectory()
                val parentDocument = getDocumentFile(app, parentPath)
                if (parentDocument == null) {
                    view?.showFolderPath(folderName)
                } else {
                    val created = parentDocument.createDirectory(folderName)
                    view?.onFolderSelected(created?.name)
                }
            }
        } else {
            // Paths outside internal storage get no device-side folder here.
            if (StorageTools.isOnInternalStorage(newPath)) {
                if (StorageTools.isNeedToUseDocumentFile(newPath)) {
                    val context = AppProvider.app
                    var parentPath = newPath
                    // Walk up the path to the parent folder the missing folders are created from
                    do {
                        parentPath = parentPath.substringBeforeLast("/", parentPath)
                        val parentDocument = getDocumentFile(context, parentPath)
                    } while (parentDocument != null && !parentDocument.exists())
                    // Example: for /a/b/c/d where only /a/b exists, the loop stops at /a/b. The
                    // remainder /c/d splits into an empty segment, c and d, and c then d are
                    // created, each inside the one before. A null document skips the rest.
                    var document = getDocumentFile(app, parentPath)
                    for (segment in newPath.replace(parentPath, "", false).split("/")) {
                        if (segment.isNotEmpty()) {
                            document = document?.createDirectory(segment)
                        }
                    }
                    // Success is judged by the file system rather than by the document calls, and
                    // this branch reports the full path, while the other branches report a name.
                    if (File(newPath).exists()) {
                        view?.onFolderSelected(newPath)
                        return
                    }
                    view?.showFolderPath(newPath)
                    return
                }
                val file = File(newPath)
                // mkdirs returns false when the folder already exists as well as on failure, so an
                // existing folder is reported through showFolderPath.
                if (file.mkdirs()) {
                    view?.onFolderSelected(file.name)
                } else {
                    view?.showFolderPath(file.name)
                }
            }
        }
    }

    override fun onMediaSelected(type: IMultimedia.Section, path:String){
        val bundle = Bundle()
        bundle.putString("CUSTOM_TYPE", type.name)
        // The section name travels in the bundle under CUSTOM_TYPE and is read back in
        // createPermissionData.
        requestPermission(PermissionLogic.MULTIMEDIA_SELECT_DIR_DIALOG_PERMISSION_REQUEST_LOGIC_CODE, bundle)
    }

    override fun createPermissionData(logic: LogicProvider, customData: Bundle?): PermissionRequestBuilder? {
        val req = if (logic == PermissionLogic.MULTIMEDIA_SELECT_DIR_DIALOG_PERMISSION_REQUEST_LOGIC_CODE){
            val request = PermissionRequestBuilder(logic)
            // The first callback clears the view's selection; the second rebuilds the type from
            // the stored name and opens the media picker.
            request.setCallbacks(
                { view?.onSelectionCleared() },
                {
                    val typeName = customData?.getString("CUSTOM_TYPE")
                    val type = if (typeName != null) {
                        // A missing or unknown name falls back to REMOVED, which steps back a level.
                        IMultimedia.Action.entries.firstOrNull { it.name == typeName } ?: IMultimedia.Action.REMOVED
                    } else {
                        IMultimedia.Action.REMOVED
                    }
                    view?.showMediaPicker(type)
                }
            )
            request
        } else {
            // Other logic codes are left to the base class.
            super.createPermissionData(logic, customData)
        }
        return req
    }

    override fun onDirSelected(
        destinationPath: String,
        destinationCloudData: String,
        files: List<String>
    ) {
        try {
            lastDestinationPath = destinationPath
            doCopyFiles(destinationPath, destinationCloudData, files)
        } catch (th: Throwable) {
            Tools.Static.logE(
                TAG, "error: copy", th
            )
        }
    }

    abstract fun doCopyFiles(destinationPath: String, destinationCloudData: String, files: List<String>)
}
