/*
 * Fragment showing one list level. setupComponent builds the presenter, and inflateBinding builds
 * a SwipeRefreshLayout around a RecyclerView in code. setupLayout attaches the presenter, wires
 * the adapter and pull-to-refresh, then hands everything to the host. The presenter calls back
 * through MultimediaView methods, several of which open things: showMessage an image, showPath a
 * file, startSearch a folder. The folder shown comes only from the arguments Launcher writes.
 * MultimediaFragmentFactory exists because the fragment takes its host in the constructor.
 */
package code.ui.main_more._common.multimedia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.FileItem
import code.databinding.SwipeRecyclerBinding
import code.di.AppComponent
import code.di.TaskFactory
import code.jobs.tasks.manager.DirFilesTask
import code.list.adapter.ListenerItemsAdapter
import code.list.adapter._base.ListAdapterBase
import code.list.holder.BindingViewHolder
import code.list.item.ExtendedListItem
import code.list.item.FileListItem
import code.list.item.InfoListItem
import code.list.item.ListItemBuilder
import code.list.utils.ListAction
import code.ui._base.BaseFragment
import code.ui.main_more._common.image_viewer.ImageViewerActivity
import code.utils.interfaces.IMultimedia
import code.utils.tools.FileTools
import code.utils.tools.Tools
import java.io.File

/**
 * One level of the file manager: the files of a folder, of the internal storage or the storages to
 * choose from. Its host (the file manager screen or the folder picker) gets the list's adapter,
 * opens the folders tapped here and keeps the selection.
 */
class MultimediaFragment(private val host: IMultimedia) : BaseFragment<SwipeRecyclerBinding>(),
    MultimediaView, ListAdapterBase.ItemClickListener {

    /**
     * JvmName keeps this property's getter from clashing on the JVM with the getPresenter()
     * override below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: IMultimediaPresenter

    /**
     * Null until setupLayout runs. The selection queries treat null as an empty list.
     */
    private var adapter: ListenerItemsAdapter<BindingViewHolder<InfoListItem>, ExtendedListItem>? = null

    val listView: RecyclerView
        get() = binding.recyclerView

    override fun getPresenter(): IMultimediaPresenter = presenter

    /**
     * The presenter is built here, before setupLayout attaches it. Because it is lateinit, any
     * earlier access throws.
     */
    override fun setupComponent(appComponent: TaskFactory) {
        val component = appComponent.appComponent
        presenter = MultimediaPresenterImpl(
            DirFilesTask(),
            AppComponent.provideCloudCache(component),
            component.folderRepository.get(),
            component.fileRepository.get()
        )
    }

    /**
     * Views are made in code instead of inflated from XML.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeRecyclerBinding {
        val recyclerView = RecyclerView(inflater.context)
        val refreshLayout = SwipeRefreshLayout(inflater.context)
        refreshLayout.addView(recyclerView)
        // The refresh layout is passed first and last, with the one RecyclerView between.
        return SwipeRecyclerBinding(refreshLayout, recyclerView, refreshLayout)
    }

    override fun setupLayout() {
        // The presenter is attached before the adapter exists, so a showItems arriving during
        // attach finds the adapter null and shows nothing.
        presenter.attachView(this)
        val newAdapter = ListenerItemsAdapter<BindingViewHolder<InfoListItem>, ExtendedListItem>(ArrayList(), this)
        adapter = newAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = newAdapter
        // Pull-to-refresh asks the presenter again. The spinner stops in showItems, reload,
        // showEmpty2 or updateItem.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.refresh() }
        // The title falls back to ARG_TITLE only when ARG_NAME is missing or empty. For example,
        // no name and the title "Photos" gives "Photos".
        host.setup(
            binding.swipeRefreshLayout,
            newAdapter,
            getMediaType(),
            getCurrentFolder().ifEmpty { arguments?.getString(ARG_TITLE) },
            arguments?.getString(ARG_PATH),
            arguments?.getString(ARG_NAME),
            arguments?.getString(ARG_CLOUD_DATA)
        )
    }

    /**
     * The host restores its own state here, after the views have restored theirs.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        host.onRestoreState(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDetach comes after the view is gone. The presenter object itself is kept until
        // setupComponent runs again.
        presenter.onDetach()
    }

    /**
     * A tap opens the item, or in selection mode marks it; a long press starts the selection with
     * this item.
     */
    override fun onItemClick(action: ListAction, item: Any?, position: Int) {
        when (action) {
            // Taps on anything but a ListItemBuilder are ignored.
            ListAction.ACTION_CLICK_ITEM -> (item as? ListItemBuilder)?.let { presenter.onItemClick(it) }
            ListAction.ACTION_LONG_CLICK_ITEM -> {
                // Selection mode is switched on before the toggle, so the pressed row becomes the
                // first one selected.
                host.setSelectionMode(true)
                host.toggleItemSelection(position)
            }
            // The host owns the selection and flips this row.
            ListAction.ACTION_ITEM_SELECTION_CHANGE -> host.toggleItemSelection(position)
            else -> Tools.log(TAG, "Unhandled action: $action")
        }
    }

    /**
     * The cast is unchecked, so the presenter must send ExtendedListItem rows. After the replace,
     * the host is told so its selection matches the new rows.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showItems(items: ArrayList<*>) {
        hideLoading()
        adapter?.replaceItems(items as List<ExtendedListItem>)
        host.onSelectionRefresh()
    }

    /**
     * The ARG_TYPE string is matched against the enum names. A missing or unknown name falls back
     * to the host's type.
     */
    override fun getMediaType(): IMultimedia.Type =
        arguments?.getString(ARG_TYPE)?.let { name -> IMultimedia.Type.entries.firstOrNull { it.name == name } }
            ?: host.mediaType

    /**
     * Empty when ARG_PATH is missing.
     */
    override fun getFolderPath(): String = arguments?.getString(ARG_PATH).orEmpty()

    /**
     * The cloud data of the folder, which the presenter passes on with the folder's path.
     */
    override fun getFolderName(): String = arguments?.getString(ARG_CLOUD_DATA).orEmpty()

    /**
     * Empty when ARG_NAME is missing, which is what lets setupLayout fall back to the title.
     */
    override fun getCurrentFolder(): String = arguments?.getString(ARG_NAME).orEmpty()

    /**
     * Collects the real paths of the selected file rows into a set, so duplicate paths collapse.
     * With no adapter the set is empty.
     */
    override fun getSelectedPaths(): Set<String> =
        adapter?.items.orEmpty().filterIsInstance<FileListItem>()
            .map { it.model as ListItemBuilder }
            .filter { it.selected }
            .mapTo(HashSet()) { it.file.realPath }

    /**
     * The list is in selection mode while its rows are.
     */
    override fun isSearching(): Boolean =
        adapter?.items.orEmpty().filterIsInstance<FileListItem>()
            .any { (it.model as ListItemBuilder).state == ListItemBuilder.ItemState.SELECTION }

    /**
     * An app package file goes to the installer.
     */
    override fun openFile(item: FileItem) {
        // The fixed package MIME type offers the installer whatever the file's extension.
        openWithApp(item.path, "application/vnd.android.package-archive")
    }

    /**
     * An image opens in the image viewer.
     */
    override fun showMessage(message: String) {
        // The message string is the image's path.
        ImageViewerActivity.launch(this, File(message))
    }

    /**
     * Video, music and other files open in an app that can view them.
     */
    override fun showPath(path: String) {
        // A null type makes openWithApp derive it from the extension.
        openWithApp(path, null)
    }

    /**
     * The presenter could not load the list.
     */
    override fun reload() {
        // Only the spinner stops; the rows already shown stay.
        hideLoading()
    }

    /**
     * The list is the one already shown.
     */
    override fun showEmpty2() {
        // The adapter is left as it is.
        hideLoading()
    }

    override fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Opens a folder (or the storage chosen) as the next level.
     */
    override fun startSearch(type: IMultimedia.Type, path: String, fileKey: String, folderKey: String) {
        host.showMultimediaFragment(type, fileKey, path, folderKey)
    }

    /**
     * The folder needs a permission first; the host asks for it.
     */
    override fun updateItem(item: IMultimedia.Section, folderKey: String) {
        // The spinner stops first, so it does not keep turning while the host asks for the
        // permission.
        hideLoading()
        host.onPathNavigate(item, folderKey)
    }

    private fun openWithApp(path: String, mimeType: String?) {
        // Without an attached context, nothing opens.
        val context = context ?: return
        try {
            val file = File(path)
            // A given type wins; otherwise the lowercased extension is looked up, and otherwise
            // any type is used. For example, "Song.MP3" gives audio/mpeg.
            val type = mimeType
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
                ?: "*/*"
            // The URI comes from FileTools, and read permission on it lets the viewer app open the
            // file.
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileTools.getFileUri(context, file), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Any failure, including no app for the type, is logged and shown as a toast.
            startActivity(intent)
        } catch (e: Throwable) {
            Tools.logE(TAG, "ERROR!!! openWithApp($path)", e)
            Tools.showToast(getString(R.string.error_message_open_app), false)
        }
    }

    /**
     * Builds the lists with their host, also when the fragment manager restores them.
     */
    class MultimediaFragmentFactory(private val host: IMultimedia) : FragmentFactory() {
        /**
         * The fragment has no no-argument constructor, so the default factory could not make it,
         * for example on restore. Every other class is built the default way.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == MultimediaFragment::class.java.name) MultimediaFragment(host)
            else super.instantiate(classLoader, className)
    }

    object Launcher {
        /**
         * Puts the list of the given type into the container; name, path and cloud data describe
         * the folder shown.
         */
        fun addToTransaction(
            transaction: FragmentTransaction,
            container: View,
            type: IMultimedia.Type,
            name: String? = null,
            path: String? = null,
            cloudData: String? = null,
            appBarTitle: String? = null
        ) {
            // Null values are stored as null, and the getters then read them as missing.
            val args = Bundle().apply {
                putString(ARG_TYPE, type.name)
                putString(ARG_NAME, name)
                putString(ARG_PATH, path)
                putString(ARG_CLOUD_DATA, cloudData)
                putString(ARG_TITLE, appBarTitle)
            }
            // replace removes whatever fragment the container held, and the fragment manager
            // builds this one from the class through its factory.
            transaction.replace(container.id, MultimediaFragment::class.java, args)
        }
    }

    /**
     * These keys are shared by Launcher and the getters. Renaming one stops fragments saved with
     * the old key from reading their arguments.
     */
    private companion object {
        const val ARG_TYPE = "TYPE_MULTIMEDIA"
        const val ARG_NAME = "NAME"
        const val ARG_PATH = "PATH"
        const val ARG_CLOUD_DATA = "CLOUD_DATA"
        const val ARG_TITLE = "TITLE"
    }
}
