/*
 * Shows the notification history of one app. The navigation arguments supply the app name for the
 * toolbar title and the package, which is handed to the presenter, and the loaded entries come
 * back through showHistory. Taps on history models and all dialog menu choices are forwarded to
 * the presenter. The presenter is created in injectDependencies with the history repository and
 * must be set before attachPresenter or any view callback uses it.
 */
package code.ui.main_protection.notifications_blocker.history.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.NotificationHistoryModel
import code.databinding.FragmentNotificationsHistoryDetailsBinding
import code.di.TaskFactory
import code.list.holder.BindingViewHolder
import code.list.item.ObjectListItem
import code.list.item._base.ItemDiffCallback
import code.list.utils.ListAction
import code.ui._base.BaseListFragment
import code.ui.widget.EmptyDataView
import code.utils.interfaces.DialogType
import code.utils.tools.Tools

class NotificationHistoryDetailsFragment
    : BaseListFragment<FragmentNotificationsHistoryDetailsBinding, BindingViewHolder<Any>, ObjectListItem<*>>(),
        NotificationHistoryDetailsView {

    // Renamed on the JVM because the getter generated for this property would clash with the
    // overridden getPresenter() function.
    @get:JvmName("presenterRef")
    lateinit var presenter: NotificationHistoryDetailsPresenter

    override fun getPresenter(): NotificationHistoryDetailsPresenter = presenter

    override fun getDiffUtilCallback(): ((List<ObjectListItem<*>>, List<ObjectListItem<*>>) -> DiffUtil.Callback)? =
        { a, b -> ItemDiffCallback(a, b) }

    override fun onItemClick(action: ListAction, itemType: Any?, position: Int) {
        // Taps on anything other than a NotificationHistoryModel are ignored, and among model taps
        // only ACTION_RATED_APP opens details while other actions are only logged.
        if (itemType !is NotificationHistoryModel) return
        when(action) {
            ListAction.ACTION_RATED_APP -> {
                presenter.showDetails(itemType)
            }
            else -> Tools.Static.logError(TAG, "Unexpected info action: $action")
        }
    }

    override fun showHistory(notifications: ArrayList<ObjectListItem<*>>) {
        updateItems(notifications)
    }

    override fun getTransaction(): FragmentTransaction = parentFragmentManager.beginTransaction()

    // Every dialog choice is passed to the presenter and reported as handled, whatever its type.
    override fun isHandled(type: DialogType, position: Int, item: Any?): Boolean {
        presenter.onMenuItemSelected(type, position, item)
        return true
    }

    // Read lazily from the fragment's arguments bundle through
    // NotificationHistoryDetailsFragmentArgs.fromBundle, so absent keys give empty strings.
    val navArgs: NotificationHistoryDetailsFragmentArgs by navArgs()

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNotificationsHistoryDetailsBinding {
        val view = inflater.inflate(R.layout.fragment_notifications_history_details, container, false)
        return FragmentNotificationsHistoryDetailsBinding.bind(view)
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // Pull-to-refresh is switched off on this screen, so loading starts from the
        // onPackageSelected call below.
        binding.swipeRefreshLayout.isEnabled = false
        binding.toolbar.title = navArgs.appName
        presenter.onPackageSelected(navArgs.appPackage)
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun injectDependencies(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        presenter = NotificationHistoryDetailsPresenter2(
            appComponent.notificationsHistoryRepository.get()
        )
    }

    override fun getEmptyView(): EmptyDataView = binding.listNoData

    override fun getRecyclerView(): RecyclerView = binding.list

    override fun swipeRefresh(): SwipeRefreshLayout = binding.swipeRefreshLayout

}
