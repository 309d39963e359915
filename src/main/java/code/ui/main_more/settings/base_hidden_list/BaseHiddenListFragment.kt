/*
 * Abstract base for a settings list that lets apps be hidden or shown, with an info row that has
 * its own actions. A subclass must assign the presenter before the view is created and must supply
 * the info item. The list reports taps, long-click dialog choices, refreshes and errors to the
 * presenter. The presenter calls back setRefreshing, updateItemAt, showEmpty and the dialog
 * methods. setRefreshing always updates adapter position 0, while updateItemAt adds one to the
 * position it is given.
 */
package code.ui.main_more.settings.base_hidden_list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import code.data.OptionsMenuItem
import code.list.item.IgnoredAppsItem
import code.list.item.IgnoredAppsListInfo
import code.list.item.IgnoredAppsListItem
import code.list.item.IgnoredAppsListItemModel
import code.list.item._base.ItemTypeFactory
import code.list.utils.ListAction
import code.list.view.backgroud.BackgroundItemDecoration
import code.list.view.backgroud.GroupBackgroundDecoration
import code.list.view.divider.SkipHeaderDividerDecoration
import code.ui._base.BaseListFragment
import code.ui.dialogs.OptionsMenuDialog
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.Tools

abstract class BaseHiddenListFragment<Presenter : BaseHiddenListPresenter<out BaseHiddenListView>,
        VB : ViewBinding,
        ItemView : RecyclerView.ViewHolder, Item : ItemTypeFactory<ItemView>> :
        BaseListFragment<VB, ItemView, Item>(),
        TypedItemsDialogListener, BaseHiddenListView {

    /**
     * The getter is renamed on the JVM so that it does not clash with the getPresenter() override.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: Presenter

    abstract fun getInfoItem(): IgnoredAppsItem

    override fun getPresenter(): Presenter = presenter

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        setupOptionsMenu {
            getPresenter().onLoad()
        }
    }

    override fun getTransaction(): androidx.fragment.app.FragmentTransaction = parentFragmentManager.beginTransaction()

    override fun getBackgroundItemDecoration(): BackgroundItemDecoration
            = GroupBackgroundDecoration(requireContext())

    override fun getItemDecoration(): RecyclerView.ItemDecoration
            = SkipHeaderDividerDecoration(requireContext())

    /**
     * The base class refresh runs first, and then the presenter reloads the data.
     */
    override fun onRefresh() {
        super.onRefresh()
        getPresenter().onRefresh()
    }

    /**
     * Matched actions return early. Every other path sets message exactly once and falls through
     * to the single log call at the end.
     */
    override fun onItemAction(action: ListAction, model: Any?, position: Int) {
        val message: String
        if (model is IgnoredAppsListItemModel) {
            // actions are matched by their ordinal
            when (action.ordinal) {
                7 -> {
                    // The opposite of the row's current selected flag is sent, so tapping a
                    // selected row sets it to false.
                    getPresenter().setHidden(model.packageName, !model.selected)
                    return
                }
                else -> message = "Unhandled ignored app action: $action"
            }
        } else if (model !is IgnoredAppsListInfo) {
            message = "Unexpected model: $model"
        } else {
            when (action.ordinal) {
                9 -> {
                    // This action always selects all rows and never clears them.
                    getPresenter().setSelectAll(true)
                    return
                }
                else -> message = "Unexpected info action: $action"
            }
        }
        Tools.Static.logE(TAG, message)
    }

    override fun setRefreshing(refreshing: Boolean) {
        (getInfoItem().model as IgnoredAppsListInfo).isHidden = refreshing
        // The second argument is true only once refreshing has finished.
        notifyItemUpdated(0, !refreshing)
    }

    override fun isHandled(type: DialogType, id: Int, extra: Any?): Boolean {
        // Only the type and id are forwarded; extra is ignored, and every dialog result is
        // reported as handled.
        getPresenter().onItemLongClick(type, id)
        return true
    }

    override fun showItemsDialog(type: DialogType, items: List<OptionsMenuItem>, title: String, currentEnabledItemId: Any?) {
        TypedItemsDialogListener.showItemsDialog(this, type, currentEnabledItemId, title, items)
    }

    override fun showSearchResults(title: String?, items: List<OptionsMenuItem>) {
        OptionsMenuDialog.show(this, DialogType.BASE_HIDDEN_APPS_LIST_MENU, null, title, items)
    }

    override fun showError() {
        // The error view's retry block repeats the same presenter refresh that pull-to-refresh
        // uses.
        showError(block = {
            getPresenter().onRefresh()
        })
    }

    override fun showEmpty() {
        delayShowProgress(0L)
    }

    override fun updateItemAt(position: Int, item: IgnoredAppsListItem) {
        // The presenter's position 2 updates adapter item 3.
        notifyItemUpdated(position.inc(), false)
    }
}
