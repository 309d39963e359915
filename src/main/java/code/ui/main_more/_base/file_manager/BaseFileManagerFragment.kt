/*
 * Hosts a file browser that shows folder contents in a child MultimediaFragment and handles
 * multi-file selection, file menu actions and a clickable breadcrumb path above the list. Each
 * folder is added as a child fragment on the back stack, and that child calls setup to hand over
 * its adapter, refresh layout and location. The stored adapter and StateData then drive selection
 * mode, the selection bottom sheet, row removal after deletes and the path view. Selection,
 * confirmation dialogs and result callbacks pass through the generic presenter P. Completed file
 * operations return through the listener callbacks, which leave selection mode and reload the
 * current child list.
 */
package code.ui.main_more._base.file_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.data.FileMenuAction
import code.data.InteractivePath
import code.data.OptionsMenuItem
import code.databinding.FileManagerBinding
import code.databinding.RecyclerViewsBinding
import code.list.adapter._base.BaseItemsAdapter
import code.list.holder.BindingViewHolder
import code.list.item.ExtendedListItem
import code.list.item.FileListItem
import code.list.item.InfoListItem
import code.list.item.InteractivePathItem
import code.list.item.ListItemBuilder
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.ui._base.BaseFragment
import code.ui.dialogs.TextEditDialog
import code.ui.dialogs.file_manager._base.select_dir.SelectDirDialog
import code.ui.dialogs.file_manager.copy_files.CopyFilesDialog
import code.ui.dialogs.file_manager.delete_files.DeleteFilesDialog
import code.ui.dialogs.file_manager.move_files.MoveFilesDialog
import code.ui.dialogs.file_manager.rename_files.RenameFilesDialog
import code.ui.main_more._common.multimedia.MultimediaFragment
import code.utils.AppState.AppProvider
import code.utils.FileSizeHelper as Res
import code.utils.extensions.setOnSingleClickListener
import code.utils.interfaces.DialogOwner
import code.utils.interfaces.DialogType
import code.utils.interfaces.IMultimedia
import code.utils.interfaces.ListListener
import code.utils.interfaces.MessageListener
import code.utils.interfaces.PairListener
import code.utils.interfaces.TextListener
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.storage.extensions.exists
import code.utils.storage.extensions.getFileName
import code.utils.storage.extensions.getName
import code.utils.storage.extensions.getParentDirectory
import code.utils.tools.StorageTools
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import java.io.File
import kotlin.math.max

/**
 * Abstract base that keeps its hooks final, so a subclass mainly supplies the presenter and the
 * starting type given to the constructor.
 */
abstract class BaseFileManagerFragment<P : FileManagerView<out FileManagerCallbacks>>(
    private val initialType: IMultimedia.Type
) : BaseFragment<FileManagerBinding>(),
    FileManagerCallbacks,
    IMultimedia,
    ListListener,
    PairListener,
    TextListener,
    MessageListener,
    ListenerAware.OnItemActionListener {

    /**
     * The JVM getter is renamed because a default getter named getPresenter would clash with the
     * overriding getPresenter() function below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: P

    final override fun getPresenter(): P = presenter

    /**
     * Set by setup from the current child list; disabled while selection mode is active so a pull
     * cannot reload mid-selection.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The current child list's adapter; selection state, selectedFiles and onItems all read or
     * change its items in place.
     */
    private var adapter: BaseItemsAdapter<BindingViewHolder<InfoListItem>, ExtendedListItem>? = null
    /**
     * Last toggled row position, used to scroll back after the bottom sheet changes the list
     * padding; cleared whenever selection mode ends.
     */
    private var scrollPosition: Int? = null
    /**
     * Location of the folder shown now, replaced on every setup call; while null, mediaType falls
     * back to initialType and the path view stays hidden.
     */
    private var stateData: StateData? = null
    private var selectionMode: Boolean = false
    final override var stateRestored: Boolean = false
    /**
     * Starts as an empty string and is overwritten with the nullable value passed to setup; it is
     * forwarded when creating a new folder.
     */
    private var cloudData: String? = ""

    /**
     * Snapshot of what setup received, with type already defaulted to initialType when the caller
     * passed null.
     */
    data class StateData(
        val type: IMultimedia.Type,
        val path: String?,
        val name: String?,
        val cloudData: String?,
    )

    final override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FileManagerBinding =
        FileManagerBinding.inflate(inflater, container, false)

    final override fun getToolbar(): Toolbar = binding.toolbar

    /**
     * The factory must be set before super.onCreate, because the fragment manager restores saved
     * child fragments during that call and would otherwise build them without it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = MultimediaFragment.MultimediaFragmentFactory(this)

        super.onCreate(savedInstanceState)
    }

    final override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)

        // On recreation the fragment manager restores the child itself, so the first folder is
        // added only on a fresh start and without a back stack entry.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                MultimediaFragment.Launcher.addToTransaction(
                    this,
                    binding.managerContainer,
                    initialType,
                    null,
                )
            }.commit()
        }

        setupOptionsMenu {
            presenter.clearSelection()
        }

        binding.selectionMenuView.apply {
            onActionClick = { action ->
                when (action) {
                    FileMenuAction.DELETE -> {
                        // An empty selection shows the error toast instead of opening the delete
                        // dialog.
                        this@BaseFileManagerFragment.selectedFiles.takeIf { it.isNotEmpty() }?.also {
                            DeleteFilesDialog.show(this@BaseFileManagerFragment, it)
                        } ?: Tools.showToast(Res.getString(R.string.text_error_no_files_selected), false)
                    }

                    FileMenuAction.RENAME -> {
                        val files = this@BaseFileManagerFragment.selectedFiles

                        // Renaming needs exactly one file: zero or more than one selected file
                        // each get their own error toast.
                        if (files.isEmpty()) {
                            Tools.showToast(Res.getString(R.string.text_error_no_files_selected), false)
                        } else if (files.size > 1) {
                            Tools.showToast(Res.getString(R.string.text_error_rename_few_files), false)
                        } else {
                            val file = files.first()
                            val transaction = createTransaction()
                            val dialog = RenameFilesDialog()
                            // Any exception while building or showing the dialog is swallowed by
                            // runCatching, so the dialog simply does not appear.
                            runCatching {
                                dialog.arguments = Bundle().apply {
                                    // The dialog receives the file's real path under the key
                                    // EXTRA_PATH.
                                    putString("EXTRA_PATH", file.realPath)
                                }
                                dialog.show(this@BaseFileManagerFragment, transaction)
                            }
                        }
                    }

                    FileMenuAction.SHARE -> {
                        val files = this@BaseFileManagerFragment.selectedFiles

                        if (files.isEmpty()) {
                            Tools.showToast(Res.getString(R.string.text_error_no_files_selected), false)
                        } else if (
                            files.any {
                                File(it.path).isDirectory && StorageTools.isOnInternalStorage(it.path)
                            }
                        ) {
                            Tools.showToast(Res.getString(R.string.text_error_cannot_send_folder), false)
                        } else {
                            presenter.onFilesLoaded(files)
                        }
                    }

                    FileMenuAction.COPY -> {
                        this@BaseFileManagerFragment.selectedFiles.takeIf { it.isNotEmpty() }?.also {
                            // Copy and move share the same flow: SelectDirDialog picks the target
                            // and then runs the given CopyFilesDialog or MoveFilesDialog with the
                            // selection.
                            SelectDirDialog.withFiles(this@BaseFileManagerFragment, CopyFilesDialog(), it)
                        } ?: Tools.showToast(Res.getString(R.string.text_error_no_files_selected), false)
                    }

                    FileMenuAction.REPLACE -> {
                        this@BaseFileManagerFragment.selectedFiles.takeIf { it.isNotEmpty() }?.also {
                            SelectDirDialog.withFiles(this@BaseFileManagerFragment, MoveFilesDialog(), it)
                        } ?: Tools.showToast(Res.getString(R.string.text_error_no_files_selected), false)
                    }

                    else -> {}
                }
            }

            onClose = {
                setSelectionMode(false)
            }

            // Keeps the list's bottom padding at least as tall as the collapsed sheet, so the last
            // rows stay reachable. For example, with a minimum of 16 px, a height of 120 gives 120
            // px padding and a height of 0 gives 16 px.
            onCollapsedHeightChange = {
                multimediaFragment?.also { fragment ->
                    val pos = scrollPosition
                    fragment.binding.apply {
                        val minPadding =
                            Res.getDimenPx(R.dimen.multimedia_list_min_vertical_padding)
                        val actualPadding = max(minPadding, it)
                        recyclerView.setPadding(0, minPadding, 0, actualPadding)
                    }

                    // Padding changes can shift the list, so it scrolls back to the last toggled
                    // row when there is one.
                    if (pos != null) {
                        fragment.listView.scrollToPosition(pos)
                    }
                }
            }
        }

        // Same order as the back handler below: first leave selection mode, then go up one folder
        // in the child stack, and only when that stack is empty leave this screen.
        binding.navigateUpBtn.setOnSingleClickListener {
            if (selectionMode) {
                setSelectionMode(false)
            } else if (!childFragmentManager.popBackStackImmediate()) {
                NavHostFragment.findNavController(this@BaseFileManagerFragment).popBackStack()
            }
        }

        binding.toolbar.navigationIcon = Res.getDrawable(R.drawable.ic_close_24px)
        // Rebuilt here because on a fresh start stateData is still null, which hides the path
        // container until setup arrives.
        setupPathView(binding)
        updateNavigateUpVisibility(binding)

        viewModelHelper.setOnBackPressed {
            if (selectionMode) {
                setSelectionMode(false)
            } else if (!childFragmentManager.popBackStackImmediate()) {
                NavHostFragment.findNavController(this@BaseFileManagerFragment).popBackStack()
            }
        }
    }

    final override fun onSortChanged() {
        setOptionMenuVisibility(true)
        refreshFragment()
    }

    final override fun hideOptionsAndSelection() {
        setOptionMenuVisibility(false)
        setSelectionMode(false)
    }

    final override fun onSelectionRefresh() {
        if (selectionMode) {
            // Selection mode ends on its own once the last file is unselected; otherwise the sheet
            // gets the new selection.
            if (selectedFiles.size == 0) {
                setSelectionMode(false)
            } else {
                binding.selectionMenuView.setSelectedFiles(selectedFiles)
            }
        }
    }

    /**
     * Removes the adapter rows whose real path is in files, for example after a delete. The set
     * lets each path match only one row. The index stays put after a removal because the next row
     * shifts into it. Example: rows [A,B,C] with files [A,C] removes A at 0, keeps B, removes C,
     * then stops because the set is empty.
     */
    final override fun onItems(files: List<String>) {
        adapter?.also {
            val paths = files.toMutableSet()
            var i = 0

            while (i < it.items.size) {
                val item = it.items[i]

                if (item is FileListItem && paths.remove((item.model as ListItemBuilder).file.realPath)) {
                    it.items.removeAt(i)
                    it.notifyItemRemoved(i)

                    if (paths.isEmpty()) {
                        break
                    }
                } else {
                    i++
                }
            }
        }

        setSelectionMode(false)
    }

    final override fun showInfo() {
        refreshFragment()
    }

    final override fun refreshList() = refreshFragment()

    override fun showProgress(text: String) = DialogOwner.showDialog(this, text)

    override fun dismissProgress() = DialogOwner.hideDialog(this)

    /**
     * This and the next two callbacks are the end points of the folder, text and rename dialogs;
     * each one leaves selection mode and reloads the current list.
     */
    final override fun onMessage(destinationPath: String) {
        setSelectionMode(false)
        refreshFragment()
    }

    final override fun onText(destinationPath: String) {
        setSelectionMode(false)
        refreshFragment()
    }

    final override fun onResult(oldPath: String, newPath: String) {
        setSelectionMode(false)
        refreshFragment()
    }

    /**
     * Clearing a search goes back one child folder, or leaves the screen when the child stack is
     * empty.
     */
    final override fun onSearchCleared() {
        if (!childFragmentManager.popBackStackImmediate()) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    final override fun onPathNavigate(value: IMultimedia.Section, path: String) {
        presenter.onMediaSelected(value, path)
    }

    /**
     * Does nothing when no child fragment is attached, or when it has no presenter yet.
     */
    private fun refreshFragment() {
        multimediaFragment?.presenter?.reload()
    }

    final override fun showNameError(nameDir: String) {
        Tools.showToast(Res.getString(R.string.text_could_not_create_folder, nameDir), false)
    }

    /**
     * An empty path only shows a toast. Otherwise selection ends and a name dialog opens, and the
     * entered name is passed to the presenter with the stored cloudData.
     */
    final override fun showOpenError(newFolderPath: String) {
        if (newFolderPath.isEmpty()) {
            Tools.showToast(getString(R.string.text_could_not_create_folder_with_empty_path), false)
        } else {
            setSelectionMode(false)
            TextEditDialog.show(
                this,
                newFolderPath,
                getString(R.string.text_create_folder),
                getString(R.string.create_folder_dialog_hint),
            ) { newFolderName ->
                presenter.showNewFolderDialog(newFolderPath, newFolderName, cloudData)
            }
        }
    }

    final override fun showMessage(nameDir: String) {
        refreshFragment()
        val message = if (nameDir.isNotEmpty()) {
            getString(R.string.create_folder_success_dialog_title, nameDir)
        } else {
            getString(R.string.message_success_action)
        }
        Tools.showToast(message, false)
    }

    final override fun onItemsConfirmed(title: String, menu: List<Any?>, data: Any?) {
        showItemsDialog(DialogType.BASE_FILE_MANAGER_MENU, menu.filterIsInstance<OptionsMenuItem>(), title, data)
    }

    final override fun showItemsDialog(
        type: DialogType,
        itemsList: List<OptionsMenuItem>,
        title: String,
        data: Any?,
    ) {
        TypedItemsDialogListener.showItemsDialog(this, type, data, title, itemsList)
    }

    /**
     * Always reports the item as handled after passing the dialog type and item id to the
     * presenter.
     */
    final override fun isHandled(dialogType: DialogType, itemId: Int, data: Any?): Boolean {
        presenter.onFileAction(dialogType, itemId)

        return true
    }

    /**
     * Uses the parent's fragment manager, so dialogs shown through it belong to the parent rather
     * than to this fragment's children.
     */
    final override fun createTransaction(): FragmentTransaction = parentFragmentManager.beginTransaction()

    final override fun setSelectionMode(active: Boolean) {
        // Calling with the current mode does nothing, so repeated calls from callbacks are
        // harmless.
        if (selectionMode != active) {
            selectionMode = active

            val newState = if (active) {
                ListItemBuilder.ItemState.SELECTION
            } else {
                ListItemBuilder.ItemState.NORMAL
            }

            // Leaving selection forgets the saved scroll position and, in the loop below, clears
            // every row's selected flag. Entering keeps any flags already set.
            if (!active) {
                scrollPosition = null
            }

            adapter?.also { adapter ->
                adapter.items.forEach { item ->
                    if (item is FileListItem) {
                        (item.model as ListItemBuilder).also {
                            it.state = newState

                            if (!active) {
                                it.selected = false
                            }
                        }
                    }
                }

                // The new ItemState is sent as the change payload so holders can update their rows
                // for the new mode.
                adapter.notifyItemRangeChanged(0, adapter.items.size, newState)
            }

            swipeRefreshLayout?.isEnabled = !active

            if (active) {
                val files = selectedFiles
                binding.selectionMenuView.apply {
                    setSelectedFiles(files)
                    // The sheet is moved to state 4 only if it is not already open.
                    if (!isOpened) {
                        bottomSheetBehavior.setState(4)
                    }
                }
            } else {
                binding.selectionMenuView.hideSheet()
            }
        }
    }

    final override fun onItemAction(action: ListAction, item: Any?) {
        when (action) {
            // Path item clicks arrive under this action constant.
            ListAction.ACTION_RATED_APP -> {
                if (item is InteractivePathItem) {
                    val startPath = stateData?.path

                    // Ignored for the root, for the folder already shown, and when no start path
                    // is known.
                    if (
                        !startPath.isNullOrEmpty()
                        && item.path != "/"
                        && item.path != startPath
                    ) {
                        // Pops the child back stack down to the folder picked in the path view
                        val k = startPath.substring(item.path.length).count {
                            // k counts the folder levels between the tapped item and the current
                            // folder. Example: startPath /a/b/c/d and item /a/b leave /c/d, so k
                            // is 2. With 3 back stack entries, index is 1, and popping entry 1
                            // inclusive leaves one entry, the /a/b folder.
                            it == '/'
                        }
                        val index = childFragmentManager.backStackEntryCount - k

                        if (childFragmentManager.backStackEntryCount > index) {
                            childFragmentManager.getBackStackEntryAt(index).also {
                                childFragmentManager.popBackStack(it.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Toggles one row and records its position for the padding scroll. If the toggle left nothing
     * selected, selection mode ends and the row is refreshed by that reset instead of by
     * notifyItemChanged.
     */
    final override fun toggleItemSelection(position: Int) {
        adapter?.also { adapter ->
            adapter.items[position].also {
                if (it is FileListItem) {
                    (it.model as ListItemBuilder).also {
                        it.selected = !it.selected
                    }
                }

                scrollPosition = position

                if (selectedFiles.size == 0) {
                    setSelectionMode(false)
                } else {
                    adapter.notifyItemChanged(position, it)

                    binding.selectionMenuView.setSelectedFiles(selectedFiles)
                }
            }
        }
    }

    /**
     * The up button shows only when the path view adapter holds more than one breadcrumb.
     */
    private fun updateNavigateUpVisibility(binding: FileManagerBinding) {
        binding.navigateUpBtn.visibility = if (
            (binding.pathView.adapter?.items?.size ?: 0) > 1
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupPathView(binding: FileManagerBinding) {
        binding.apply {
            val pathView = pathView
            val containerPath = containerPath

            try {
                val type = mediaType
                // An empty path with a non-null stateData path gives zero slashes below, so no
                // breadcrumbs are built.
                var path: String = stateData?.path ?: ""

                if (stateData?.path == null) {
                    containerPath.visibility = View.GONE
                } else {
                    when (type) {
                        IMultimedia.Type.FOLDER, IMultimedia.Type.INTERNAL_STORAGE -> {
                            val cloudData = stateData?.cloudData

                            if (type == IMultimedia.Type.INTERNAL_STORAGE) {
                                // For internal storage the stored path is ignored and the walk
                                // starts from the storage path that StorageTools returns.
                                path = StorageTools.getInternalStoragePathM()
                            } else if (path.contains("/") && cloudData != null && StorageTools.isDropBox(
                                    cloudData
                                )
                            ) {
                                // A Dropbox path gets this prefix so that the upward walk ends on
                                // the dropBoxRootDirectory entry with a readable name.
                                path = "dropBoxRootDirectory" + path
                            }

                            val numberOfSlashes = path.count {
                                it == '/'
                            }
                            val listPathInteractivePath = ArrayList<InteractivePathItem>()

                            // Walks up from the current folder until a known root is reached
                            for (i in 1..numberOfSlashes) {
                                // The first path for which exists reports true becomes the last
                                // item added and ends the walk; so do the two cloud root markers.
                                // Any other path adds an entry named from its last segment and
                                // steps up to its parent.
                                if (exists(AppProvider.app, path)) {
                                    listPathInteractivePath.add(
                                        InteractivePathItem(
                                            name = getName(AppProvider.app, path),
                                            path = path,
                                        )
                                    )
                                    break
                                } else if (path == "dropBoxRootDirectory") {
                                    listPathInteractivePath.add(
                                        InteractivePathItem(
                                            name = Res.getString(R.string.drop_box_name),
                                            path = path,
                                        )
                                    )
                                    break
                                } else if (path == "oneDriveRootDirectory") {
                                    listPathInteractivePath.add(
                                        InteractivePathItem(
                                            name = Res.getString(R.string.one_drive_name),
                                            path = path,
                                        )
                                    )
                                    break
                                } else {
                                    listPathInteractivePath.add(
                                        InteractivePathItem(
                                            name = path.getFileName(),
                                            path = path,
                                        )
                                    )
                                    path = path.getParentDirectory()
                                }
                            }

                            // Items were collected from the current folder upward, so reversing
                            // puts the top folder first and the current one last.
                            listPathInteractivePath.reverse()

                            val interactivePath = InteractivePath(listPathInteractivePath)

                            pathView.also {
                                it.listener = this@BaseFileManagerFragment
                                it.model = interactivePath
                                it.adapter?.notifyDataSetChanged()
                                val recyclerView = (it.layout as RecyclerViewsBinding).recyclerView
                                // The delayed scroll runs after layout so the breadcrumb row shows
                                // its right end, where the current folder is.
                                recyclerView.postDelayed({
                                    recyclerView.scrollBy(recyclerView.width, 0)
                                }, 100L)
                            }

                            containerPath.visibility = View.VISIBLE
                        }

                        else -> {
                            containerPath.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Throwable) {
                containerPath.visibility = View.GONE
                Tools.logError(TAG, "!!ERROR setupPathView()", e)
            }
        }
    }

    /**
     * Called for each newly shown child list. stateData must be assigned before setupPathView and
     * updateNavigateUpVisibility, because both read it. Selection is reset against the new
     * adapter.
     */
    final override fun setup(
        swipeRefreshLayout: SwipeRefreshLayout?,
        adapter: BaseItemsAdapter<BindingViewHolder<InfoListItem>, ExtendedListItem>,
        type: IMultimedia.Type?,
        title: String?,
        path: String?,
        name: String?,
        cloudData: String?,
    ) {
        this@BaseFileManagerFragment.swipeRefreshLayout = swipeRefreshLayout
        this@BaseFileManagerFragment.adapter = adapter
        stateData = StateData(type ?: initialType, path, name, cloudData)
        this@BaseFileManagerFragment.cloudData = cloudData

        presenter.onFolderOpened(path)
        setupPathView(binding)
        updateNavigateUpVisibility(binding)
        setSelectionMode(false)
    }

    /**
     * A recreated fragment starts with the selection sheet hidden.
     */
    final override fun onRestoreState(savedInstanceState: Bundle?) {
        stateRestored = true

        if (savedInstanceState != null) {
            binding.selectionMenuView.hideSheet()
        }
    }

    final override val mediaType: IMultimedia.Type
        get() = stateData?.type ?: initialType

    /**
     * Rebuilt from the adapter on every access, in list order; it is empty when no adapter has
     * been set.
     */
    private val selectedFiles: List<FileItem>
        get() = adapter?.items.orEmpty().filterIsInstance<FileListItem>().mapNotNull {
            if ((it.model as ListItemBuilder).selected) {
                (it.model as ListItemBuilder).file
            } else {
                null
            }
        }

    /**
     * Each folder opened here gets a back stack entry. The back button, onSearchCleared and the
     * breadcrumb jump in onItemAction all rely on that stack depth.
     */
    final override fun showMultimediaFragment(
        typeFragment: IMultimedia.Type,
        name: String?,
        path: String?,
        cloudData: String?,
    ) {
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)

            MultimediaFragment.Launcher.addToTransaction(
                this,
                binding.managerContainer,
                typeFragment,
                name,
                path,
                cloudData,
            )

            addToBackStack(null)
        }.commit()
    }

    /**
     * Null unless the child in the container is added and this fragment is still attached to an
     * activity, so callers skip work during teardown.
     */
    private val multimediaFragment: MultimediaFragment?
        get() = binding.managerContainer.getFragment<MultimediaFragment?>()?.takeIf {
            it.isAdded && activity != null
        }
}
