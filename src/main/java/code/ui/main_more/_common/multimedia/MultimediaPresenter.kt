/*
 * Fills a multimedia file list for the attached view. refresh picks a source from the view's media
 * type, and openFolder then takes one of two paths: a DirFilesTask listing for paths off internal
 * storage, or for internal paths a database folder id lookup, a hierarchy scan and a load of the
 * cached folder and file rows. Every result ends in showFiles, which builds list items unless the
 * combined hash equals the last list shown. folderId, lastFilesHash, loadJob and shouldRefresh
 * carry state between these calls, and onResume runs refresh only while shouldRefresh is set.
 */
package code.ui.main_more._common.multimedia

import code.data.FileItem
import code.data.FileItem.Type
import code.data.database.file.BaseFile
import code.data.database.file.FileDBRepository
import code.data.database.folder.FolderDBRepository
import code.jobs.other.cloud.CloudCallback
import code.jobs.other.cloud.CloudManager
import code.jobs.other.cloud.CloudManagerImpl
import code.jobs.services.workers.ScannerHierarchyFilesWorker
import code.jobs.tasks.manager.DirFilesTask
import code.list.item.FileListItem
import code.list.item.ListItemBuilder
import code.ui._base.BasePresenter
import code.utils.AppState
import code.utils.interfaces.IMultimedia
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.belreren.permissions_manager.managers.PermissionsManager
import java.io.File
import java.util.ArrayList
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import code.jobs.tasks._base.TaskResult
import kotlinx.coroutines.launch

internal class MultimediaPresenterImpl(
    private val taskManager: DirFilesTask,
    cloudManager: CloudManagerImpl,
    private val folderRepository: FolderDBRepository,
    private val fileRepository: FileDBRepository
) : IMultimediaPresenter, BasePresenter<MultimediaView>(), CloudCallback {

    private val cloudManager: CloudManagerImpl = cloudManager

    /**
     * Database id of the open folder, where -1 means not resolved yet; it also stays -1 when no
     * folder row matches the path.
     */
    private var folderId: Long = -1
    /**
     * Zero means nothing has been shown yet, so it is reset in onCreate to force the first list to
     * render.
     */
    private var lastFilesHash: Int = 0

    /**
     * Starts true so the first onResume refreshes, and onDetach sets it again for the next resume.
     */
    private var shouldRefresh = true

    /**
     * Holds the running directory task so a new request can cancel it; each callback clears it
     * when done.
     */
    private var loadJob: Job? = null

    private fun openFolder(fullPath: String?, name: String = "", cloudData: String = "") {
        if (fullPath == null || fullPath.isEmpty()) {
            view?.reload()
            return
        }

        // If the main section's permissions are still missing, the path goes to the view through
        // updateItem and nothing is loaded.
        val check = PermissionsManager.needRequestPermissions(
                AppState.AppProvider.app,
                *IMultimedia.Section.MAIN.permissions
        )
        if (check) {
            view?.updateItem(IMultimedia.Section.MAIN, fullPath)
            return
        }

        val file = FileItem(
                path = fullPath,
                type = FileItem.Type.FOLDER,
                cloudData = cloudData,
                name = name
        )
        // The cloud load is requested for every path that passes the permission check, before the
        // storage branch below.
        cloudManager.loadFolder(file, this)
        if (!StorageTools.isOnInternalStorage(fullPath)) {
            loadJob?.cancel()
            // Falls back to the presenter itself as scope when no lifecycle scope exists; a
            // success result is cast to a list of FileItem without a check.
            loadJob = taskManager.execute(
                    scope = lifecycleScope ?: this,
                    param = fullPath,
                    onFailure = {
                        view?.reload()
                        loadJob = null
                    },
                    onSuccess = {
                        @Suppress("UNCHECKED_CAST")
                        showFiles((it as TaskResult.Success<*>).result as List<FileItem>)
                        loadJob = null
                    }
            )
            return
        }

        // Under scoped storage restrictions a hidden directory needs the extra hidden-folder
        // permissions, which are again handed to the view.
        if (StorageTools.isHiddenDir(fullPath) && Tools.Static.isScopedStorageRestricted()) {
            if (PermissionsManager.needRequestPermissions(
                            AppState.AppProvider.app,
                            *IMultimedia.Section.HIDDEN_FOLDER.permissions
                    )
            ) {
                view?.updateItem(IMultimedia.Section.HIDDEN_FOLDER, fullPath)
                return
            }
        }
        // Resolving the id with showErrors true also loads the cache, but an empty cache is not
        // shown and failures are only logged.
        if (folderId == -1L) {
            lifecycleScope?.launch {
                folderIdLoadCoroutine(fullPath, true)
            }
        }

        view?.let {
            // After a successful scan the id is resolved if still unknown, otherwise the cache is
            // reloaded with both flags false, so even an empty list is shown and failures reload
            // the view.
            ScannerHierarchyFilesWorker.start(it, fullPath) { success ->
                if (success) {
                    if (folderId == -1L) {
                        lifecycleScope?.launch {
                            folderIdLoadCoroutine(fullPath, false)
                        }
                    } else {
                        lifecycleScope?.launch {
                            cacheFilesLoadCoroutine(false, false)
                        }
                    }
                } else {
                    view?.reload()
                }
            }
        }
    }

    private fun showFiles(list: List<FileItem>) {
        // Combined hash of the items, used to skip re-rendering an unchanged list
        var hash = 0
        for (fileItem in list) {
            // For item hashes 1 and 2 this gives 0*31+1 = 1, then 1*31+2 = 33; an empty list gives
            // 0, which never counts as a match.
            hash = hash * 31 + fileItem.hashCode()
        }
        // An unchanged list is not rebuilt, and the view gets showEmpty2 instead.
        if (lastFilesHash != 0 && lastFilesHash == hash) {
            view?.showEmpty2()
            return
        }

        lastFilesHash = hash

        var state = ListItemBuilder.ItemState.NORMAL
        var selectedSet: Set<String>? = null
        // While the view is searching, every item is built in selection state and marked if its
        // realPath is among the view's selected paths.
        if (view?.isSearching() == true) {
            selectedSet = view?.getSelectedPaths()
            state = ListItemBuilder.ItemState.SELECTION
        }

        val itemList = ArrayList<FileListItem>(list.size)
        for (fileItem in list) {
            val builder = ListItemBuilder()
            builder.fileItem = fileItem
            builder.selected = selectedSet?.contains(fileItem.realPath) ?: false
            builder.state = state
            itemList.add(FileListItem(builder))
        }
        view?.showItems(itemList)
    }

    override fun onItemClick(builder: ListItemBuilder) {
        val fileItem = builder.fileItem
        val path = fileItem.path
        val type = fileItem.type
        val cloudData = fileItem.cloudData
        val mediaType = view?.getMediaType()

        // In navigation view only directories are opened, and clicks on files do nothing.
        if (mediaType == IMultimedia.Type.NAVIGATION_VIEW) {
            val file = File(path)
            if (file.isDirectory) {
                view?.startSearch(IMultimedia.Type.NAVIGATION_VIEW, path, "", "")
            }
            return
        }

        // A non-folder item whose cloud data places it on the cloud is ignored.
        if (Type.FOLDER != type && StorageTools.isOnCloud(cloudData)) {
            return
        }

        // Video, music and untyped items show their path, images go to showMessage, apps are
        // opened, and folders start a new folder search carrying name and cloud data.
        when (fileItem.type) {
            Type.VIDEO,
            Type.MUSIC,
            Type.NONE -> {
                view?.showPath(fileItem.path)
            }
            Type.IMAGE -> {
                view?.showMessage(fileItem.path)
            }
            Type.APP -> {
                view?.openFile(fileItem)
            }
            Type.FOLDER -> view?.startSearch(IMultimedia.Type.FOLDER, fileItem.path, fileItem.name, fileItem.cloudData)
            Type.MAIN_CHOOSE_INTERNAL -> view?.startSearch(
                    IMultimedia.Type.NAVIGATION_VIEW,
                    StorageTools.getInternalStoragePathM(),
                    "",
                    ""
            )
            else -> {}
        }
    }

    /**
     * The app keeps no files in a cloud, so the cloud part of a folder adds nothing to the list.
     */
    override fun onComplete() {}

    /**
     * An empty cloud result makes the view reload.
     */
    override fun onEmptyState() {
        view?.reload()
    }

    override fun onDetach() {
        super.onDetach()
        shouldRefresh = true
    }

    override fun refresh() {
        view?.let { view ->
            view.hideLoading()
            // Loading is hidden first, then the media type decides the list source.
            when (view.getMediaType()) {
                IMultimedia.Type.CHOOSE_STORE_TYPE -> {
                    val list = ArrayList<FileItem>()
                    // The store chooser is a single entry that opens internal storage when
                    // clicked.
                    list.add(FileItem(type = Type.MAIN_CHOOSE_INTERNAL))
                    showFiles(list)
                }
                IMultimedia.Type.FOLDER -> {
                    // The view's current folder becomes the name and its folder name becomes the
                    // cloud data.
                    openFolder(
                            fullPath = view.getFolderPath(),
                            name = view.getCurrentFolder() ?: "",
                            cloudData = view.getFolderName() ?: ""
                    )
                }
                IMultimedia.Type.NAVIGATION_VIEW -> {
                    openFolder(view.getFolderPath())
                }
                IMultimedia.Type.INTERNAL_STORAGE -> {
                    openFolder(fullPath = StorageTools.getInternalStoragePathM())
                }
                else -> {}
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        lastFilesHash = 0
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            shouldRefresh = false
            refresh()
        }
    }

    // HELPERS
    private suspend fun folderIdLoadCoroutine(folderFullName: String, showErrors: Boolean) {
        try {
            val folder = folderRepository.getByFullName(folderFullName)
            folderId = folder?.id ?: -1
            lifecycleScope?.launch {
                cacheFilesLoadCoroutine(showErrors, showErrors)
            }
        } catch (e: Throwable) {
            Tools.Static.logE(tag, "ERROR!!! loadFolderId($folderFullName)", e)
            // Cancellation is not followed by a reload, and with showErrors true a failure is only
            // logged.
            if (!showErrors && e !is CancellationException) {
                view?.reload()
            }
        }
    }

    private suspend fun cacheFilesLoadCoroutine(showErrors: Boolean, showEmpty: Boolean) {
        try {
            // Subfolders come before files in the combined list; with folderId still -1 both
            // queries use that id as given.
            val filesA = folderRepository.getAllFromOneFolderById(folderId)
            val filesB = fileRepository.getAllFromOneFolderById(folderId)
            val list: List<BaseFile> = filesA + filesB
            // An empty cache is not shown when the flag is set; the scan result will follow
            if (list.isEmpty() && showEmpty) {
                return
            }
            showFiles(list.map { it.toFileItem() })
        } catch (e: Throwable) {
            Tools.Static.logE(tag, "loadCacheDirectoryFilesFromDB() FAILED", e)
            if (!showErrors && e !is CancellationException) {
                view?.reload()
            }
        }
    }
}
