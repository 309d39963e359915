/*
 * Shows the apps left out of the unused-apps check as a swipe-refreshable list headed by an info
 * item. The fragment inflates its own layout into a RecyclerEmptyListBinding. setupComponent wires
 * HiddenUnusedAppsListPresenterImpl to the unused-apps repository, to a task that loads apps with
 * their ignore state, and to a task that processes ignore changes through FindUnusedAppsTask.
 * setupLayout attaches the fragment to that presenter, which must already be assigned. The
 * presenter's showList calls then put the header before the rows and hand them to updateItems.
 */
package code.ui.main_more.settings.hidden_unused_apps_list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Y
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.RecyclerEmptyListBinding
import code.di.TaskFactory
import code.jobs.tasks.apps.GetUnusedAppsWithIgnoreTask
import code.jobs.tasks.cleaner.find.FindUnusedAppsTask
import code.jobs.tasks.optimization.ProcessIgnoredUnusedAppsChangedTask
import code.list.holder.BindingViewHolder
import code.list.item.AbstractListItem
import code.list.item.IgnoredAppsItem
import code.list.item.IgnoredAppsListInfo
import code.ui.main_more.settings.base_hidden_list.BaseHiddenListFragment
import code.ui.widget.EmptyDataView
import code.utils.tools.Tools

class HiddenUnusedAppsListFragment : BaseHiddenListFragment<HiddenUnusedAppsListPresenter,
    RecyclerEmptyListBinding, BindingViewHolder<Any>, AbstractListItem<*>>() {

    /**
     * Created on first access and reused afterwards. Unlike the running-apps list, it fills the
     * one-argument universal string with only the unused_apps name.
     */
    private val headerItemLazy = lazy {
        @Suppress("ConstantLocale")
        val messageFormat = getString(R.string.text_info_message_hidden_apps_universal_one, getString(R.string.unused_apps))
        IgnoredAppsItem(IgnoredAppsListInfo(messageFormat))
    }

    // Binds the child views by id and reports the first one that is missing
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_ignored_unused_apps_list, container, false)
        // Each assignment to missingId comes before its lookup, so on failure it names the first
        // absent view. Views are checked in the order itemsView, list, listContainer, listNoData.
        var missingId = R.id.itemsView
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
                        // All four views exist at this point. The root must be a
                        // CoordinatorLayout, or this cast throws instead of producing the message
                        // below.
                        return RecyclerEmptyListBinding(view as CoordinatorLayout, itemsView, list, listContainer, listNoData)
                    }
                }
            }
        }
        // Reached only after a null lookup. If listContainer were missing, missingId would be
        // R.id.listContainer, and its full resource name would appear in the exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupLayout() {
        presenter.attachView(this)
    }

    override fun setupComponent(taskFactory: TaskFactory) {
        // createUnusedAppsRepository is called four times, once per consumer, so whether they
        // share one repository depends on that factory method. The processing task gets its own
        // FindUnusedAppsTask, built on a further call.
        presenter = HiddenUnusedAppsListPresenterImpl(
            taskFactory.appComponent.createUnusedAppsRepository(),
            GetUnusedAppsWithIgnoreTask(
                taskFactory.appComponent.createUnusedAppsRepository(),
                taskFactory.appComponent.appRepository.get()
            ),
            ProcessIgnoredUnusedAppsChangedTask(
                taskFactory.appComponent.createUnusedAppsRepository(),
                FindUnusedAppsTask(taskFactory.appComponent.createUnusedAppsRepository())
            )
        )
    }

    /**
     * Two rows in give three out, with the header first. Zero rows give an empty list with no
     * header. The shared header's isHidden is reset to isShowHidden on each call.
     */
    override fun showList(items: List<AbstractListItem<*>>, isShowHidden: Boolean) {
        Tools.Static.mLog("HideLoad", "HiddenAppsListFragment showList ${items.size}")
        val finalItems = if (items.isEmpty()) listOf() else listOf(
            getInfoItem().apply {
                (model as IgnoredAppsListInfo).isHidden = isShowHidden
            }
        ) + items
        Tools.Static.mLog("HideLoad", "presenter attachView finalItems ${finalItems.size}")
        updateItems(finalItems)
    }

    /**
     * Always the same lazily created item, built with an IgnoredAppsListInfo model, so the cast in
     * showList holds.
     */
    override fun getInfoItem(): IgnoredAppsItem = headerItemLazy.value

    /**
     * These three getters hand the binding's listNoData, list and itemsView views to the base
     * fragment.
     */
    override fun getEmptyView(): EmptyDataView = binding.listNoData

    override fun getRecyclerView(): RecyclerView = binding.list

    override fun swipeRefresh(): SwipeRefreshLayout = binding.itemsView
}
