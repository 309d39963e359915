/*
 * Shows the stored list of last notifications and lets the user clear it. The fragment builds its
 * presenter from the app component's repository and attaches itself as the view. It forwards item
 * taps and the clear button to the presenter, and the presenter sends back lists, toasts and a
 * close request. Pull-to-refresh is turned off, so only presenter pushes change the list.
 */
package code.ui.main_protection.notifications_blocker.clear_notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationHistoryModel
import code.databinding.FragmentClearLastNotificationsFragmentBinding
import code.di.TaskFactory
import code.list.holder.BindingViewHolder
import code.list.item.ObjectListItem
import code.list.item._base.ItemDiffCallback
import code.list.utils.ListAction
import code.ui._base.BaseListFragment
import code.ui._base.IPresenter
import code.utils.FileSizeHelper as Res
import code.utils.extensions.setOnSingleClickListener
import code.utils.tools.Tools

class ClearLastNotificationsFragment
    : BaseListFragment<FragmentClearLastNotificationsFragmentBinding, BindingViewHolder<Any>, ObjectListItem<*>>(), ClearNotificationsView {

    // The getter is renamed to presenterRef so it does not clash on the JVM with the
    // getPresenter() override that returns IPresenter.
    @get:JvmName("presenterRef")
    lateinit var presenter: ClearNotificationsPresenter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentClearLastNotificationsFragmentBinding.inflate(inflater, container, false)

    // This sets the lateinit presenter. attachPresenter and getPresenter read that field, so they
    // throw if they run before this assignment.
    override fun injectDependencies(taskFactory: TaskFactory) {
        val repository = taskFactory.appComponent.lastNotificationsDBRepositoryProvider.get()
        presenter = ClearLastNotificationsPresenter(repository)
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun getPresenter(): IPresenter = presenter

    // ItemDiffCallback compares the previous and new item lists each time updateItems receives a
    // list.
    override fun getDiffUtilCallback(): ((old: List<ObjectListItem<*>>, new: List<ObjectListItem<*>>) -> DiffUtil.Callback)? = { old, new -> ItemDiffCallback(old, new) }

    override fun getRecyclerView() = binding.list

    override fun swipeRefresh() = binding.swipeRefreshLayout

    override fun getEmptyView() = binding.listNoData

    override fun getToolbar(): Toolbar? = binding.toolbar

    override fun getTransaction(): androidx.fragment.app.FragmentTransaction {
        val manager: FragmentManager = parentFragmentManager
        return manager.beginTransaction()
    }

    override fun closeScreen() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // With refresh disabled, the list changes only when the presenter calls showNotifications.
        binding.swipeRefreshLayout.isEnabled = false
        binding.actionClear.setOnSingleClickListener {
            presenter.clearHistory()
        }
    }

    // Only NotificationHistoryModel items with ACTION_RATED_APP reach the presenter. Other actions
    // on those items are logged as errors, and other item types are ignored.
    override fun onItemClick(action: ListAction, item: Any?, position: Int) {
        if (item is NotificationHistoryModel) {
            when (action) {
                ListAction.ACTION_RATED_APP -> presenter.showHistoryDetails(item)
                else -> Tools.error(TAG, "Unexpected info action: $action")
            }
        }
    }

    override fun showNotifications(list: ArrayList<ObjectListItem<*>>) {
        updateItems(list)
        // The clear button is hidden when the list is empty, for example after deleteAll makes the
        // flow emit an empty list.
        binding.actionClear.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(packageName: String) {
    }

    override fun showEmptyState() {
        Tools.showToast(Res.getString(R.string.notification_app_deleted), false)
    }

    // The presenter calls this after collecting the notification flow fails, so the user sees the
    // error-and-retry message.
    override fun showClearConfirmation() {
        Tools.showToast(getString(R.string.message_error_and_retry), false)
    }
}
