/*
 * Hosts the grouped-notifications list screen. It inflates its layout into a DummyListBinding,
 * builds a GroupNotificationsPresenter from the task factory, and hands the base fragment the
 * views, texts and decorations it asks for. injectDependencies has to assign presenter before
 * inject attaches the fragment to it. The view getters read from binding, so they depend on
 * createViewBinding having returned.
 */
package code.ui.main_protection.notifications_blocker.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Y
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.TaskFactory
import code.databinding.DummyListBinding
import code.list.view.backgroud.GroupBackgroundDecoration
import code.list.view.divider.SkipHeaderDividerDecoration
import code.ui.main_protection.notifications_blocker._base.BaseNotificationsFragment
import code.ui.widget.EmptyDataView
import code.ui.widget.common.DummyWithImageView
import code.utils.FileSizeHelper as Res
class NotificationsGroupFragment : BaseNotificationsFragment<GroupNotificationsPresenter, DummyListBinding>() {

    /**
     * Resolved through Res once, when the fragment object is constructed, before any view exists.
     */
    private val groupInfoText = Res.getString(R.string.text_notifications_group_info)
    private val afterEnableTextId = R.string.text_after_enable_group_notifications

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DummyListBinding {
        // Inflated without attaching to the container. The result becomes the binding's root, so
        // the layout's root must be a ConstraintLayout or the cast at the return throws.
        val view = inflater.inflate(R.layout.fragment_notifications_group, container, false)
        // id of the first required child view that could not be found
        var missingId = R.id.actionEnableSection
        // missingId is set just before each lookup, so a null result falls out of the nesting with
        // that ID still recorded. For example, a null list leaves missingId at R.id.list and the
        // error names the list view.
        val actionEnableSection = Y.j(view, R.id.actionEnableSection) as AppCompatButton?
        if (actionEnableSection != null) {
            missingId = R.id.actionPermission
            val actionPermission = Y.j(view, R.id.actionPermission) as AppCompatButton?
            if (actionPermission != null) {
                missingId = R.id.disabledSectionView
                val disabledSectionView = Y.j(view, R.id.disabledSectionView) as View?
                if (disabledSectionView != null) {
                    missingId = R.id.itemsView
                    val itemsView = Y.j(view, R.id.itemsView) as SwipeRefreshLayout?
                    if (itemsView != null) {
                        missingId = R.id.list
                        val list = Y.j(view, R.id.list) as RecyclerView?
                        if (list != null) {
                            missingId = R.id.listContainer
                            val listContainer = Y.j(view, R.id.listContainer) as FrameLayout?
                            if (listContainer != null) {
                                missingId = R.id.listNoData
                                val listNoData = Y.j(view, R.id.listNoData) as EmptyDataView?
                                if (listNoData != null) {
                                    missingId = R.id.needPermissionsView
                                    val needPermissionsView =
                                            Y.j(view, R.id.needPermissionsView) as DummyWithImageView?
                                    if (needPermissionsView != null) {
                                        // Reached only when all eight child lookups returned
                                        // non-null. The root plus those eight views are passed in
                                        // the binding constructor's order.
                                        return DummyListBinding(view as ConstraintLayout, actionEnableSection,
                                                actionPermission, disabledSectionView, itemsView, list,
                                                listContainer, listNoData, needPermissionsView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID into its full resource name, so the exception says which required view the
        // layout lacks.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Only attaches the view; presenter must already have been assigned by injectDependencies.
     */
    override fun inject() {
        presenter.attachView(this)
    }

    override fun injectDependencies(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        // Arguments map by position to the presenter's constructor. The notifications-blocker task
        // fills the grouped-task slot, and the hidden-notifications task comes second.
        presenter = GroupNotificationsPresenter(
                taskFactory.createNotificationsBlockerTask(),
                taskFactory.createHiddenNotificationsTask(),
                appComponent.groupedNotificationsRepository.get(),
                appComponent.hiddenNotificationsRepository.get(),
                appComponent.notificationsHistoryRepository.get(),
                appComponent.viewModelFactory.get()
        )
    }

    override fun getItemDecoration() =
            SkipHeaderDividerDecoration(requireContext())

    override fun getEmptyView() = binding.listNoData

    override fun getRecyclerView() = binding.list

    override fun getItemsView() = binding.itemsView

    override fun getBackgroundItemDecoration() =
            GroupBackgroundDecoration(requireContext())

    override fun getEnableSectionButton() = binding.actionEnableSection

    override fun getPermissionButton() = binding.actionPermission

    /**
     * Hands back a raw string resource ID, while infoText hands back an already resolved string.
     */
    override val afterEnableInfoRes get() = afterEnableTextId

    override fun getDisabledSectionView() = binding.disabledSectionView

    override val infoText get() = groupInfoText

    /**
     * The same SwipeRefreshLayout that getItemsView returns.
     */
    override fun getSwipeRefreshLayout() = binding.itemsView

    override fun getNeedPermissionsView() = binding.needPermissionsView

    /**
     * Uses childFragmentManager, so transactions act on fragments nested inside this one rather
     * than on the activity's fragments.
     */
    override fun newFragmentTransaction(): FragmentTransaction = childFragmentManager.beginTransaction()
}
