/*
 * Shows the hidden-apps list with an info row on top and routes user actions to an
 * IgnoredAppsPresenter. injectDependencies builds the presenter from app component repositories,
 * and attachPresenter binds it to this fragment. The presenter then calls back through the
 * IgnoredAppsView methods to show loading, errors, the app list, single-row updates and a group
 * options menu. Row clicks are dispatched by item type and action ordinal, and dialog choices are
 * forwarded to the presenter. setResult reports whether anything changed through a navigation
 * result key.
 */
package code.ui.main_protection.notifications_blocker.ignored_apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Y
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationsIgnoredAppsInfoModel
import code.data.NotificationsIgnoredAppsItemModel
import code.data.OptionsMenuItem
import code.databinding.ToolbarListBinding
import code.di.TaskFactory
import code.jobs.tasks.notifications_blocker.LoadNotificationsIgnoredAppsTask
import code.list.holder.BindingViewHolder
import code.list.item.AbstractListItem
import code.list.item.IgnoredAppNotificationItem
import code.list.item.NotificationsBlockerInfoItem2
import code.list.utils.ListAction
import code.list.view.backgroud.GroupBackgroundDecoration
import code.list.view.divider.SkipHeaderDividerDecoration
import code.ui._base.BaseFragment2
import code.ui._base.BaseListFragment
import code.ui.dialogs.OptionsMenuDialog
import code.ui.widget.EmptyDataView
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.tools.Tools
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

class NotificationsHiddenAppsFragment : BaseListFragment<ToolbarListBinding, BindingViewHolder<Any>, AbstractListItem<*>>(),
        IgnoredAppsView,
        TypedItemsDialogListener {

    /**
     * Typed Boolean navigation result key; hasChangedKey is the single instance setResult writes
     * to, under the key has_changed.
     */
    class HasChangedPreference(key: String) : BaseFragment2.NavResultKey<Boolean>(key) {
        companion object {
            val hasChangedKey = HasChangedPreference("has_changed")
        }
    }

    /**
     * Lazy because getString needs the fragment attached to a context. One instance is reused
     * across list updates, so its isHidden flag is changed in place rather than recreated.
     */
    private val infoItem by lazy {
        NotificationsBlockerInfoItem2(NotificationsIgnoredAppsInfoModel(getString(R.string.text_info_message_hidden_apps_universal_one, getString(R.string.text_group))))
    }

    /**
     * JvmName keeps the generated getter from clashing with the getPresenter override below. It
     * must be assigned in injectDependencies before attachPresenter or any callback reads it, or
     * lateinit access throws.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: IgnoredAppsPresenter

    override fun getPresenter(): IgnoredAppsPresenter = presenter

    override fun injectDependencies(injector: TaskFactory) {
        injector.appComponent.apply {
            presenter = NotificationsHiddenAppsPresenter(
                    LoadNotificationsIgnoredAppsTask(notificationsIgnoredAppRepository.get(), appRepository.get()),
                    notificationsIgnoredAppRepository.get(),
                    groupedNotificationsRepository.get(),
                    hiddenNotificationsRepository.get())
        }
    }

    // Binds the layout's views, failing with the id of the first missing one
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarListBinding {
        val view = inflater.inflate(R.layout.fragment_notifications_hidden_apps, container, false)
        // missingId is advanced just before each lookup, so when a lookup returns null it still
        // holds that view's id for the error below.
        var missingId = R.id.appBar
        val appBar: AppBarLayout? = Y.j(view, R.id.appBar)
        if (appBar != null) {
            missingId = R.id.itemsView
            val itemsView: SwipeRefreshLayout? = Y.j(view, R.id.itemsView)
            if (itemsView != null) {
                missingId = R.id.list
                val list: RecyclerView? = Y.j(view, R.id.list)
                if (list != null) {
                    missingId = R.id.listContainer
                    val listContainer: FrameLayout? = Y.j(view, R.id.listContainer)
                    if (listContainer != null) {
                        missingId = R.id.listNoData
                        val listNoData: EmptyDataView? = Y.j(view, R.id.listNoData)
                        if (listNoData != null) {
                            missingId = R.id.toolbar
                            val toolbar: MaterialToolbar? = Y.j(view, R.id.toolbar)
                            if (toolbar != null) {
                                // The root is cast to CoordinatorLayout, so the layout's root must
                                // be one or this throws.
                                return ToolbarListBinding(listContainer, view as CoordinatorLayout, list, itemsView, listNoData, toolbar)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getBackgroundItemDecoration()
            = GroupBackgroundDecoration(requireContext())

    override fun getItemDecoration() =
            SkipHeaderDividerDecoration(requireContext())

    override fun getToolbar(): Toolbar =
        binding.toolbar

    override fun getRecyclerView(): RecyclerView =
        binding.list

    override fun swipeRefresh(): SwipeRefreshLayout =
        binding.itemsView

    override fun getEmptyView(): EmptyDataView =
        binding.listNoData

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        setupOptionsMenu { presenter.loadIgnoredApps() }
    }

    override fun onResume() {
        super.onResume()
        // onLoadFailed reuses this same presenter call as its retry action.
        presenter.onResume()
    }

    override fun onItemClick(action: ListAction, item: Any?, position: Int) {
        when (item) {
            is NotificationsIgnoredAppsItemModel -> {
                // Matching is by raw ListAction ordinal, so reordering that enum changes which
                // action toggles the app. The new value is the inverse of the row's current
                // selected flag.
                when (action.ordinal) {
                    7 -> presenter.onAppIgnoreChanged(item.packageName, !item.selected)
                    else -> Tools.logE(TAG, "Unhandled ignored app action: $action")
                }
            }
            is NotificationsIgnoredAppsInfoModel -> {
                when (action.ordinal) {
                    // Same ordinal matching; this info-row action always passes true, whatever the
                    // current state.
                    9 -> presenter.onIgnoreAllChanged(true)
                    else -> Tools.logE(TAG, "Unexpected info action: $action")
                }
            }
            else -> Tools.logE(TAG, "Unexpected model: $item")
        }
    }

    override fun getTransaction(): FragmentTransaction =
            childFragmentManager.beginTransaction()

    override fun isHandled(type: DialogType, option: Int, data: Any?): Boolean {
        // Every dialog choice is claimed as handled and forwarded with type and option only; the
        // data argument is dropped.
        presenter.onItemOptionSelected(type, option)
        return true
    }

    override fun updateItem(position: Int, app: IgnoredAppNotificationItem) {
        // Offset by one because showApps puts the info item at adapter position 0, ahead of the
        // presenter's rows. The app is passed as the change payload.
        adapter?.notifyItemChanged(position + 1, app)
    }

    override fun updateInfoHidden(hidden: Boolean) {
        (infoItem.model as NotificationsIgnoredAppsInfoModel).isHidden = hidden
        // Position 0 is the info item. The flag is set on the shared instance first so the rebind
        // sees it, and the inverse of hidden is passed along.
        notifyItemUpdated(0, !hidden)
    }

    override fun showLoading() {
        delayShowProgress(0L)
    }

    override fun onLoadFailed() {
        showError({ presenter.onResume() })
    }

    override fun showAppsGroup(groupName: String, menuItems: List<OptionsMenuItem>) {
        // The dialog is opened with null data, which fits isHidden forwarding only the type and
        // option.
        OptionsMenuDialog.FACTORY.showItemsDialog(this, DialogType.NOTIFICATION_HIDDEN_APPS_MENU, null, groupName, menuItems)
    }

    override fun showApps(list: List<AbstractListItem<*>>, setupSwitch: Boolean) {
        // On an empty list nothing is added, not even the info item, so updateItems receives an
        // empty list and setupSwitch has no effect.
        val mutableList = ArrayList<AbstractListItem<*>>()
        if (list.isNotEmpty()) {
            // We have packages to display
            (infoItem.model as NotificationsIgnoredAppsInfoModel)
                    .isHidden = setupSwitch
            // The info item goes first, which is the offset that updateItem and updateInfoHidden
            // rely on.
            mutableList.add(infoItem)
            mutableList.addAll(list)
        }
        updateItems(mutableList)
    }

    override fun setResult(hasChanged: Boolean) {
        // Writes through the shared key, with this fragment as the owner of the result.
        HasChangedPreference.hasChangedKey.setResult2(this@NotificationsHiddenAppsFragment, hasChanged)
    }
}
