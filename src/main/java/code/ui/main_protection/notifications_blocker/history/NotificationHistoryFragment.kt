/*
 * Shows the notification history list as a concrete form of the shared notifications-blocker
 * fragment, supplying the history layout, info texts, diff callback and the views that the base
 * class drives. The presenter is built in injectDependencies from TaskFactory tasks and
 * app-component repositories and is then attached to this fragment in inject, so
 * injectDependencies has to run first. The list, empty view, enable and permission buttons, and
 * the disabled and need-permission panels all come from one view binding.
 */
package code.ui.main_protection.notifications_blocker.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.FragmentNotificationsHistoryBinding
import code.di.TaskFactory
import code.list.item.ObjectListItem
import code.list.item._base.ItemDiffCallback
import code.ui.main_protection.notifications_blocker._base.BaseNotificationsFragment
import code.ui.widget.EmptyDataView
import code.ui.widget.common.DummyWithImageView
import code.utils.FileSizeHelper as Res
class NotificationHistoryFragment : BaseNotificationsFragment<NotificationHistoryPresenter,FragmentNotificationsHistoryBinding>() {

    /**
     * Built once, when the fragment is constructed, from a formatted string resource with 1000 as
     * its format argument.
     */
    override val infoText: String =
        Res.getStringFormatted(R.string.text_notifications_history_info_new, 1000)

    override val afterEnableInfoRes: Int = R.string.text_after_enable_history_notifications

    /**
     * ItemDiffCallback compares the old list a with the new list b, so that list updates are
     * applied as a computed diff.
     */
    override fun getDiffUtilCallback(): ((List<ObjectListItem<*>>, List<ObjectListItem<*>>) -> DiffUtil.Callback)? =
        { a, b -> ItemDiffCallback(a, b) }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationsHistoryBinding {
        // Inflated without attaching to container (false) because the FragmentManager attaches
        // fragment views itself; bind then wraps the root view.
        val rootView: View = inflater.inflate(R.layout.fragment_notifications_history, container, false)
        return FragmentNotificationsHistoryBinding.bind(rootView)
    }

    override fun newFragmentTransaction(): FragmentTransaction = parentFragmentManager.beginTransaction()

    override fun inject() {
        presenter.attachView(this)
    }

    override fun injectDependencies(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        presenter = NotificationHistoryPresenter(
            taskFactory.createNotificationsBlockerTask(),
            taskFactory.createHiddenNotificationsTask(),
            appComponent.groupedNotificationsRepository.get(),
            appComponent.hiddenNotificationsRepository.get(),
            appComponent.notificationsHistoryRepository.get(),
            appComponent.viewModelFactory.get()
        )
    }

    override fun getEmptyView(): EmptyDataView = binding.listNoData

    override fun getRecyclerView(): RecyclerView = binding.list

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.itemsView

    override fun getEnableSectionButton(): AppCompatButton = binding.actionEnableSection

    override fun getPermissionButton(): AppCompatButton = binding.actionPermission

    override fun getDisabledSectionView(): View = binding.disabledSectionView

    /**
     * Returns the same view as getSwipeRefreshLayout, so the base class treats one view as both
     * the refresh layout and the items panel.
     */
    override fun getItemsView(): SwipeRefreshLayout = binding.itemsView

    override fun getNeedPermissionsView(): DummyWithImageView = binding.needPermissionsView

}
