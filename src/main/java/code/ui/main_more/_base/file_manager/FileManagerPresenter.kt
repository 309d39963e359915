/*
 * Base presenter for file-manager screens. It tracks the folder the user is in, creates new
 * folders locally and optionally in the cloud, and shares loaded files through a system chooser.
 * Taps on media sections become permission requests whose two callbacks drive the view. The
 * options menu is built once by a lazy supplier. Each time the menu dialog opens, the view gets a
 * fresh copy of it, so an index later passed to onFileAction matches the order the dialog showed.
 * currentPath, set by onFolderOpened, is the fallback folder for menu actions outside internal
 * storage.
 */
package code.ui.main_more._base.file_manager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.data.OptionsMenuItem
import code.jobs.other.cloud.CloudActionHelper
import code.jobs.other.cloud.CloudManager
import code.jobs.other.cloud.EmptyCloudProvider
import code.jobs.tasks.antivirus.MultiCaseSupplier
import code.ui._base.BasePresenter
import code.utils.FileSizeHelper as Res
import code.utils.interfaces.DialogType
import code.utils.interfaces.IMultimedia
import code.utils.permissions.PermissionLogic
import code.utils.tools.FileTools
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider
import java.io.File

abstract class FileManagerPresenter<V : FileManagerCallbacks>(
    compositeDisposable: String,
    cloudProvider: EmptyCloudProvider
) : BasePresenter<V>(), FileManagerView<V>, CloudActionHelper {

    //region fields
    val cloudHandler: CloudManager = cloudProvider
    /**
     * Holds the last folder reported by onFolderOpened. It is null until then, and the
     * create-folder menu action reads null as an empty string.
     */
    var currentPath: String? = null
    //endregion

    //region properties
    @Suppress("UNCHECKED_CAST")
    private val menuItems: List<OptionsMenuItem> by lazy(
        MultiCaseSupplier(1, this) as () -> List<OptionsMenuItem>
    )

    //endregion

    fun copyMenuItems(baseMenu : List<OptionsMenuItem>) : ArrayList<OptionsMenuItem> {
        // Makes a shallow copy holding the same OptionsMenuItem instances in the same order, so
        // indexes line up with menuItems. An empty baseMenu gives an empty list.
        val list = ArrayList<OptionsMenuItem>()
        baseMenu.forEach {
            list.add(it)
        }
        return list
    }

    override fun onFolderOpened(path: String?) {
        Tools.Static.javaClass
        // The path is only stored here; onFileAction reads it later when the view's media type is
        // not internal storage.
        currentPath = path
    }

    /**
     * The cloud folder is created only when cloudPath is non-null. The local folder "$path/$name"
     * is always attempted, and whether it was made picks which view call runs.
     */
    override fun showNewFolderDialog(path: String, name: String, cloudPath: String?) {
        // The cloud request is sent before the local folder is made, and its outcome has no effect
        // on which view call follows.
        cloudPath?.let {
            cloudHandler.createFolder(name, it, this)
        }
        // The path and name are joined with a slash, so path "/sd" and name "Docs" tries
        // "/sd/Docs". Only the first value of the returned pair is read.
        if (StorageTools.createNewFolder("$path/$name").first) {
            view?.showMessage(name)
        } else {
            view?.showNameError(name)
        }
    }

    override fun onFilesLoaded(items: List<FileItem>) {
        // An empty list does nothing: no cloud check, no share sheet and no error toast.
        if (items.isNotEmpty()) {
            (cloudHandler as EmptyCloudProvider).checkCloudData(items, this)
            try {
                val listUri = ArrayList<Uri>()
                // With no context the method returns quietly after the cloud check, before any URI
                // is built.
                val context = view?.getContextProvider()?.getContext() ?: return
                items.forEach {
                    val file = File(it.path)
                    // Each item becomes a content URI through FileTools, in item order. A failure
                    // on any one item aborts the whole share and lands in the catch below.
                    listUri.add(FileTools.getFileUri(context, file))
                }
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    // The wildcard MIME type lets the chooser offer targets for mixed kinds of
                    // file. The read-grant flag lets the receiving app open the URIs.
                    type = "*/*"
                    putExtra(Intent.EXTRA_STREAM, listUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        Res.getString(R.string.text_share_file)
                    )
                )
            } catch (t: Throwable) {
                Tools.Static.logError(
                    tag,
                    "!ERROR shareFiles(${items.joinToString(", ")})",
                    t
                )
                Tools.Static.showToast(
                    Res.getString(R.string.message_error_and_retry),
                    false
                )
            }
        }
    }

    override fun onMediaSelected(value: IMultimedia.Section, path: String) {
        // MAIN asks for the main multimedia permission and puts the view's media type in the
        // bundle; if there is no media type, it only refreshes the list. HIDDEN_FOLDER asks for
        // its own permission with no bundle.
        when (value) {
            IMultimedia.Section.MAIN -> {
                Tools.Static.javaClass
                val type = view?.mediaType
                if (type != null) {
                    val bundle = Bundle().apply {
                        putSerializable("TYPE_MULTIMEDIA", type)
                    }
                    requestPermission(
                        PermissionLogic.MULTIMEDIA_MAIN_PERMISSION_REQUEST_LOGIC_CODE,
                        bundle
                    )
                } else {
                    view?.refreshList()
                }
            }
            IMultimedia.Section.HIDDEN_FOLDER -> requestPermission(
                PermissionLogic.MULTIMEDIA_HIDDEN_FOLDER_PERMISSION_REQUEST_LOGIC_CODE,
                null
            )
        }
    }

    override fun onFileAction(type: DialogType, index: Int): Boolean {
        // The index is looked up in a fresh copy of menuItems. An out-of-range index gives null
        // and only logs a warning, and the method returns true in every case.
        val item = copyMenuItems(menuItems).getOrNull(index)
        if (item != null) {
            when (type) {
                DialogType.DEFAULT -> {
                    when (item) {
                        // CREATE_FOLDER hands the view a target folder: the internal storage root
                        // for INTERNAL_STORAGE, otherwise currentPath, or an empty string if no
                        // folder has been opened. DialogType values other than DEFAULT are
                        // ignored.
                        OptionsMenuItem.CREATE_FOLDER -> view?.showOpenError(
                            when (view?.mediaType) {
                                IMultimedia.Type.INTERNAL_STORAGE -> StorageTools.getInternalStoragePathM()
                                else -> currentPath ?: ""
                            }
                        )
                        else -> Tools.Static.logWarning(tag, "Unhandled main option $item")
                    }
                }
                else -> {}
            }
        } else {
            Tools.Static.logWarning(tag, "Unhandled menu item with index $index")
        }
        return true
    }

    override fun createPermissionData(logic: LogicProvider, bundle: Bundle?): PermissionRequestBuilder? {
        // Each known logic code gets a builder whose two callbacks call view methods. For the main
        // media code, the first calls onSortChanged and the second calls refreshList. Codes other
        // than these two end with null from this method.
        when (logic) {
            PermissionLogic.MULTIMEDIA_MAIN_PERMISSION_REQUEST_LOGIC_CODE -> {
                return PermissionRequestBuilder(logic).also {
                    it.setCallbacks({ view?.onSortChanged() }, { view?.refreshList() })
                }
            }

            PermissionLogic.MULTIMEDIA_HIDDEN_FOLDER_PERMISSION_REQUEST_LOGIC_CODE -> {
                return PermissionRequestBuilder(logic).also {
                    it.setCallbacks({ view?.showInfo() }, { view?.onSearchCleared() })
                }
            }

            else -> super.createPermissionData(logic, bundle)
        }
        return null
    }

    override fun clearSelection() {
        // Opens the options dialog, titled with the menu string, showing a copy of menuItems. The
        // order shown here is the order onFileAction indexes into.
        view?.showItemsDialog(
            DialogType.DEFAULT,
            copyMenuItems(menuItems),
            Res.getString(R.string.menu),
            null
        )
    }

}
