/*
 * Shows a bottom-sheet dialog for choosing a folder, which hosts a child MultimediaFragment in
 * managerContainer. onCreate installs the fragment factory before super, and initView adds the
 * first fragment in store-choice mode and wires the buttons. Later fragments are pushed onto the
 * child back stack. Back presses and removal events pop that stack and close the dialog once
 * nothing is left to pop. The companion attaches a list of file paths and shows the dialog.
 */
package code.ui.dialogs.file_manager._base.select_dir

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Y
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.databinding.DialogFragmentSelectDirBinding
import code.list.adapter._base.BaseItemsAdapter
import code.list.holder.BindingViewHolder
import code.list.item.ExtendedListItem
import code.list.item.InfoListItem
import code.list.view.ItemClickListener
import code.list.view.ignored_apps.IgnoredAppActionClickListener
import code.list.view.vpn.ViewClickDispatcher
import code.ui.dialogs.file_manager._base.FileManagerBaseDialog
import code.ui.main_more._common.multimedia.MultimediaFragment
import code.utils.AppState
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setVisible
import code.utils.interfaces.DialogType
import code.utils.interfaces.IMultimedia
import code.utils.interfaces.TaggedMarker
import code.utils.interfaces.ViewContract
import code.utils.storage.extensions.getPathToDisplay
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class SelectDirDialog<Presenter : SelectDirView<*>, Callbacks: ViewContract>(dialogType: DialogType): FileManagerBaseDialog<Callbacks, DialogFragmentSelectDirBinding>(dialogType, false), SelectDirCallbacks, IMultimedia {

    private val tag = W1.r(this)
    abstract fun getTitle(): String

    override lateinit var presenter: Presenter
    internal var extraItems: ArrayList<String>? = null

    /**
     * setup resets all three values; currentPath is empty in store-choice mode and otherwise
     * equals rootPath, or "/" when rootPath is empty.
     */
    var currentPath = ""
    var rootPath = ""
    var defaultSelection = ""

    /**
     * Reads the lateinit presenter, so it throws if accessed before presenter is assigned.
     */
    val presenter2: Presenter
        get() = presenter

    /**
     * Each shown fragment is recorded on the child back stack, so dismissIfNoBackStack returns to
     * the previous fragment rather than closing the dialog.
     */
    override fun showMultimediaFragment(typeFragment: IMultimedia.Type, clickItem: String?, newPath:String?, appBarTitle:String?) {
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            MultimediaFragment.Launcher.addToTransaction(this, getBinding().managerContainer, typeFragment, clickItem, newPath, appBarTitle = appBarTitle)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * A created item closes the whole dialog, a removed one steps back one fragment (or closes the
     * dialog when nothing can be popped), and other actions are ignored.
     */
    override fun showMediaPicker(type: IMultimedia.Action) {
        when(type){
            IMultimedia.Action.CREATED ->{ closeDialog() }
            IMultimedia.Action.REMOVED ->{ dismissIfNoBackStack() }
            else -> {}
        }
    }

    fun onItemCountChanged(count: Int) {}

    /**
     * Reloads the hosted fragment, then shows the folder name in the success text, or a generic
     * success text when the message is null or empty.
     */
    override fun onFolderSelected(message: String?) {
        Tools.Static.log(tag, "onSuccessFolderCreated($message)")
        getBinding().managerContainer.getFragment<MultimediaFragment>().getPresenter().reload()
        val text = if (!message.isNullOrEmpty()) getString(R.string.create_folder_success_dialog_title, message) else getString(R.string.message_success_action)
        Tools.Static.showToast(text, false)
    }

    /**
     * Only startPath, selection and type are used; layout, adapter, root and endPath are ignored.
     */
    override fun setup(layout: SwipeRefreshLayout?, adapter: BaseItemsAdapter<BindingViewHolder<InfoListItem>, ExtendedListItem>, type: IMultimedia.Type?, root: String?, startPath: String?, endPath: String?, selection: String?) {
        this.rootPath = startPath.orEmpty()
        this.defaultSelection = selection.orEmpty()
        val safeBinding = getBinding()
        val displayPath = rootPath.ifEmpty { "/" }

        // also and apply return their receivers, so currentPath becomes "" in store-choice mode
        // and displayPath otherwise, while the blocks only hide or fill the navigation bar.
        currentPath = if(type == IMultimedia.Type.CHOOSE_STORE_TYPE) "".also {
            safeBinding.navigationBar.setGone()}
        else displayPath.apply {
            safeBinding.pathView.text =  getPathToDisplay(AppState.AppProvider.app, displayPath)
            safeBinding.navigationBar.setVisible()
        }
    }

    /**
     * Reports a failed folder creation, with nameDir substituted into the message.
     */
    override fun showFolderPath(nameDir: String) { Tools.Static.showToast(FileSizeHelper.getStringFormatted(R.string.text_could_not_create_folder, nameDir), false) }
    override fun onSelectionCleared() { getBinding().managerContainer.getFragment<MultimediaFragment>().getPresenter().reload() }
    fun onLoadingStateChanged(isLoading: Boolean) {}
    /**
     * Navigation requests are passed to the presenter unchanged.
     */
    override fun onPathNavigate(value: IMultimedia.Section, path: String) { presenter.onMediaSelected(value, path) }

    /**
     * Inflates without attaching, then checks the required views in layout order. missingId always
     * holds the ID currently being checked, so the exception names the first absent view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_fragment_select_dir, container, false)
        // Each required view is looked up in turn; the first missing one is reported.
        var missingId = R.id.acceptButton
        val acceptButton: ImageButton? = Y.j(view, R.id.acceptButton)
        if (acceptButton != null) {
            missingId = R.id.backButton
            val backButton: ImageButton? = Y.j(view, R.id.backButton)
            if (backButton != null) {
                missingId = R.id.cancelButton
                val cancelButton: ImageButton? = Y.j(view, R.id.cancelButton)
                if (cancelButton != null) {
                    missingId = R.id.createFolderButton
                    val createFolderButton: ImageButton? = Y.j(view, R.id.createFolderButton)
                    if (createFolderButton != null) {
                        missingId = R.id.expandedTitleBar
                        val expandedTitleBar: LinearLayout? = Y.j(view, R.id.expandedTitleBar)
                        if (expandedTitleBar != null) {
                            missingId = R.id.expandedTitleView
                            val expandedTitleView: TextView? = Y.j(view, R.id.expandedTitleView)
                            if (expandedTitleView != null) {
                                missingId = R.id.managerContainer
                                val managerContainer: FragmentContainerView? = Y.j(view, R.id.managerContainer)
                                if (managerContainer != null) {
                                    missingId = R.id.navigationBar
                                    val navigationBar: LinearLayout? = Y.j(view, R.id.navigationBar)
                                    if (navigationBar != null) {
                                        missingId = R.id.pathView
                                        val pathView: TextView? = Y.j(view, R.id.pathView)
                                        if (pathView != null) {
                                            // The root view must be a ConstraintLayout, or this
                                            // cast fails.
                                            return DialogFragmentSelectDirBinding(view as ConstraintLayout, acceptButton, backButton, cancelButton,
                                                createFolderButton, expandedTitleView, managerContainer, navigationBar, pathView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full resource name, so the message identifies the missing
        // view by its ID name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getCancelButton(): View {
        val cancelButton = getBinding().cancelButton
        return cancelButton
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Setting MATCH_PARENT on the sheet container makes the sheet as tall as its parent.
        bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)?.run{
            layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT}
        // The first fragment is added only on a fresh creation, because after recreation the child
        // manager restores its own fragments. It is not put on the back stack, so popping can
        // never remove it.
        if (savedInstanceState == null)
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            MultimediaFragment.Launcher.addToTransaction(this, getBinding().managerContainer, IMultimedia.Type.CHOOSE_STORE_TYPE)
            commit()
        }
        getBinding().run {
            expandedTitleView.text = getTitle()
            acceptButton.setOnClickListener(IgnoredAppActionClickListener(this@SelectDirDialog, 2))
            backButton.setOnClickListener(ViewClickDispatcher(2, this@SelectDirDialog))
            createFolderButton.setOnClickListener(ItemClickListener(3, this@SelectDirDialog))
        }
        // Because it is tied to the view lifecycle, the callback is removed when the view is
        // destroyed; each press pops one child fragment or closes the dialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            dismissIfNoBackStack()
        }

        // Keep the bottom sheet expanded.
        getBehavior()?.run {
            // Without dragging or a collapsed state, the user cannot move the sheet out of
            // STATE_EXPANDED.
            isDraggable = false
            skipCollapsed = true
        }
        // Not hideable, so the behavior cannot hide the sheet by swiping it down.
        getBehavior()?.isHideable = false
        getBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * popBackStackImmediate returns false when nothing was popped, which is the only case in which
     * this closes the dialog.
     */
    fun dismissIfNoBackStack() {
        if (!childFragmentManager.popBackStackImmediate()) closeDialog()
    }

    /**
     * The factory must be set before super.onCreate, because restoring child fragments there needs
     * it to recreate MultimediaFragment with this dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = MultimediaFragment.MultimediaFragmentFactory(this@SelectDirDialog)
        super.onCreate(savedInstanceState)
    }

    override fun getTAG(): String = tag

    /* The folder picker keeps no selection: these parts of the list host do nothing. */
    override val mediaType: IMultimedia.Type
        get() = IMultimedia.Type.CHOOSE_STORE_TYPE
    override var stateRestored: Boolean = false
    /**
     * Transactions opened here use the child manager, the same one that hosts the fragments in
     * managerContainer.
     */
    override fun createTransaction() = childFragmentManager.beginTransaction()
    override fun setSelectionMode(active: Boolean) {}
    override fun toggleItemSelection(position: Int) {}
    override fun onSelectionRefresh() {}
    override fun hideOptionsAndSelection() {}
    override fun onRestoreState(savedInstanceState: Bundle?) {}
    fun onDismissed() {}

    companion object TagProvider : TaggedMarker {
        override fun getTAG(): String = W1.r(this)

        /**
         * Returns null when parent provides no transaction, and in that case x gets no arguments;
         * otherwise x is returned.
         */
        fun<T: ViewContract, E:SelectDirDialog<*, T>> withFiles(parent: T, x:E, files: List<FileItem>):E? {
            files.toString()
            return parent.getTransaction()?.let { transaction ->
                try {
                    val args = Bundle()
                    val listOfPaths = files.map { it.realPath }
                    // The real paths are stored under EXTRA_FILES as an ArrayList in the same
                    // order as files, because putStringArrayList requires that type.
                    args.putStringArrayList("EXTRA_FILES", ArrayList(listOfPaths))
                    x.arguments = args
                    x.showDialog(parent, transaction)
                } catch (e: Throwable) {
                    // The dialog is returned even if it could not be shown.
                }
                x
            }
        }
    }
}
