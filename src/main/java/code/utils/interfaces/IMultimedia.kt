/*
 * Describes the host screen of the file manager's media lists. It knows which list it shows,
 * receives each folder level from a fragment, runs its fragment transactions and keeps the item
 * selection. The nested enums name the kinds of list, the storage sections with their required
 * permission, and the changes to a picked folder.
 */
package code.utils.interfaces

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import code.list.adapter._base.BaseItemsAdapter
import code.list.holder.BindingViewHolder
import code.list.item.ExtendedListItem
import code.list.item.InfoListItem
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.data.PermissionItem

/**
 * A screen that shows one kind of media list of the file manager.
 */
interface IMultimedia {

    val mediaType: Type

    fun onPathNavigate(value: Section, path: String)

    /**
     * The host of a MultimediaFragment: it receives the level's list and keeps the selection.
     */
    fun setup(
        swipeRefreshLayout: SwipeRefreshLayout?,
        adapter: BaseItemsAdapter<BindingViewHolder<InfoListItem>, ExtendedListItem>,
        type: Type?,
        title: String?,
        path: String?,
        name: String?,
        cloudData: String?,
    )

    var stateRestored: Boolean

    fun onRestoreState(savedInstanceState: Bundle?)

    fun createTransaction(): FragmentTransaction

    fun setSelectionMode(active: Boolean)

    fun toggleItemSelection(position: Int)

    fun onSelectionRefresh()

    fun hideOptionsAndSelection()

    fun showMultimediaFragment(typeFragment: Type, name: String?, path: String?, cloudData: String?)

    /** What the list shows. */
    enum class Type {
        MAIN,
        INTERNAL_STORAGE,
        FOLDER,
        CHOOSE_STORE_TYPE,
        NAVIGATION_VIEW
    }

    /** The storage a list reads: the shared storage or the hidden folder; both need storage access. */
    enum class Section {
        MAIN,
        HIDDEN_FOLDER;

        /**
         * Both sections ask for the same single storage permission, and each read builds a new
         * array.
         */
        val permissions: Array<PermissionItem>
            get() = arrayOf(PermissionItem(PermissionType.STORAGE, null, null))
    }

    /** A change of the picked folder. */
    enum class Action {
        CREATED,
        REMOVED
    }
}
