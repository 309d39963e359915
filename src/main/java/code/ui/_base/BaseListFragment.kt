/*
 * Base for fragments that show a RecyclerView list with pull-to-refresh and an empty-state view.
 * initView sets up the adapter, layout manager, decorations and swipe layout, and puts the empty
 * view into loading. updateItems then fills the adapter, either with a diff launched on the
 * lifecycle scope or by full replacement, stops the spinner, and switches the empty view to empty
 * or ready. The spinner runs through a main-looper Handler where message 1 shows it and 0 hides
 * it, so a later hide cancels a pending delayed show. Row actions go to the presenter when it
 * handles item actions.
 */
package code.ui._base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.list.adapter.ListenerItemsAdapter
import code.list.adapter._base.AdapterListeners
import code.list.adapter._base.ListAdapterBase
import code.list.adapter._base.BaseItemsAdapter
import code.list.item._base.ItemTypeFactory
import code.list.utils.ItemActions
import code.list.utils.ListAction
import code.list.view.backgroud.BackgroundItemDecoration
import code.ui.widget.EmptyDataView
import code.ui.widget.EmptyState
import code.utils.interfaces.SnackbarHost
import code.utils.tools.Tools
import kotlinx.coroutines.launch

/**
 * Base Fragment class for fragments that show a list.
 */
abstract class BaseListFragment<VB : ViewBinding, ItemView : RecyclerView.ViewHolder, Item : ItemTypeFactory<ItemView>> : BaseFragment<VB>(), AdapterListeners.ListenerAware, ListAdapterBase.ItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A constant true, so the layout manager's scroll checks depend only on orientation.
     */
    val scrollEnabled = true

    private val emptyMessageRes = R.string.text_empty_list

    fun updateItems(items: List<Item>) {
        adapter?.let { itemsAdapter ->
            val diffCallback = getDiffUtilCallback()
            // With a diff factory the update is launched on lifecycleScope, so it is cancelled
            // with the lifecycle. The empty-state check below does not wait for it.
            if (diffCallback != null) {
                lifecycleScope.launch {
                    itemsAdapter.updateItemsWithDiff(items, diffCallback)
                }
            } else {
                itemsAdapter.replaceItems(items)
            }
        }
        // Stops the spinner, including a delayed show that has not yet appeared.
        defaultHandle()
        // EMPTY only when both the new list and the adapter's items are empty. With no adapter
        // yet, the check is null == 0, which is false, so the view goes to ALL_READY.
        if (items.isEmpty() && adapter?.items?.size == 0) {
            getEmptyView()?.setEmptyMessageText(getString(emptyMessageRes))
            getEmptyView()?.setState(EmptyState.EMPTY)
        } else {
            getEmptyView()?.setState(EmptyState.ALL_READY)
        }
    }

    /**
     * The adapter's row clicks; a screen overrides this or onItemAction.
     */
    override fun onItemClick(action: ListAction, curItem: Any?, position: Int) = onItemAction(action, curItem, position)

    /**
     * A presenter that is not an OnItemActionListener gets nothing, and the action is dropped.
     */
    override fun onItemAction(action: ListAction, curItem: Any?, position: Int) {
        val presenter = getPresenter()
        if (presenter is ItemActions.OnItemActionListener) {
            (presenter as ItemActions.OnItemActionListener).onItemAction(action, curItem, position)
        }
    }

    private var refreshAction: (() -> Unit)? = null

    /**
     * The action run on each pull-to-refresh, for a screen that doesn't override onRefresh.
     */
    fun setOnRefreshAction(action: () -> Unit) {
        refreshAction = action
    }

    /**
     * With no action set, a pull does nothing and the spinner stays until defaultHandle or
     * hideLoading runs.
     */
    override fun onRefresh() {
        refreshAction?.invoke()
    }

    /**
     * Adds the menu for the view's lifetime; onDestroy runs when the view is destroyed.
     */
    fun setupMenu(menuResId: Int, onCreate: (Menu) -> Unit, onSelected: (MenuItem) -> Boolean, onDestroy: () -> Unit) {
        // Needs viewLifecycleOwner, so it can only be called while the view exists. The provider's
        // fourth callback is empty, and onDestroy is tied to the view lifecycle instead.
        addMenuProvider(menuResId, onCreate, onSelected) {}
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) onDestroy()
        })
    }

    /**
     * Overrides must call super to keep the spinner stop.
     */
    @CallSuper
    open fun hideLoading() {
        defaultHandle()
    }


    // ------ Adapter ------
    @get:JvmName("adapterRef")
    protected var adapter: BaseItemsAdapter<ItemView, Item>? = null
    /**
     * Called on every spinner message and in initView, so it must return the same layout each
     * time.
     */
    protected abstract fun swipeRefresh(): SwipeRefreshLayout

    @get:JvmName("swipeRefreshLayoutOf")
    val swipeRefreshLayout: SwipeRefreshLayout
        get() = swipeRefresh()
    /**
     * Bound to the main looper at construction, so spinner changes run on the UI thread whichever
     * thread sends them. Codes other than 1 and 0 are left unhandled.
     */
    private val handler = Handler(Looper.getMainLooper()) { message ->
        when (message.what) {
            1 -> {
                swipeRefresh().isRefreshing = true
                return@Handler true
            }
            0 -> {
                swipeRefresh().isRefreshing = false
                return@Handler true
            }
            else -> {
                return@Handler false
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        adapter = getAdapter()
        val recyclerView = getRecyclerView()
        recyclerView.layoutManager = getLayoutManager()
        recyclerView.adapter = adapter
        // The RecyclerView holds back restoring its saved scroll position until the adapter has
        // items, so a list filled later still returns to where it was.
        recyclerView.adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        recyclerView.setHasFixedSize(true)
        // The background decoration is set up before it is added, and it is added before any
        // getItemDecoration one.
        getBackgroundItemDecoration()?.let {
            setupBackgroundDecoration(it)
            recyclerView.addItemDecoration(it)
        }
        getItemDecoration()?.let {
            recyclerView.addItemDecoration(it)
        }

        (swipeRefresh() as SwipeRefreshLayout).apply {
            // setDistanceToTriggerSync takes the distance in pixels.
            setDistanceToTriggerSync(PULL_REFRESH_DISTANCE)
            setColorSchemeResources(R.color.light_blue)
            setOnRefreshListener(this@BaseListFragment)
            isEnabled = true
            setProgressBackgroundColorSchemeResource(R.color.white)
        }
        // Starts in LOADING until updateItems moves it to EMPTY or ALL_READY.
        getEmptyView()?.setState(EmptyState.LOADING)

        // Pull-to-refresh starts only when the list cannot scroll up any further.
        swipeRefresh().setOnChildScrollUpCallback { _, _ ->
            getRecyclerView().canScrollVertically(-1)
        }
    }

    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    /**
     * Makes a new vertical manager on each call; initView calls it once per view.
     */
    protected open fun getLayoutManager(): RecyclerView.LayoutManager =
        object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return orientation == RecyclerView.VERTICAL && scrollEnabled
            }

            override fun canScrollHorizontally(): Boolean {
                return orientation == RecyclerView.HORIZONTAL && scrollEnabled
            }
        }

    /**
     * Starts empty, with this fragment passed as the listener.
     */
    protected open fun getAdapter(): BaseItemsAdapter<ItemView, Item> = ListenerItemsAdapter(ArrayList(), this)

    protected abstract fun getRecyclerView(): RecyclerView

    protected open fun getBackgroundItemDecoration(): BackgroundItemDecoration? = null

    open fun setupBackgroundDecoration(decoration: BackgroundItemDecoration) {}

    /**
     * Null by default, so updateItems replaces items wholesale. Returning a factory switches
     * updateItems to the diff path.
     */
    protected open fun getDiffUtilCallback(): ((List<Item>, List<Item>) -> DiffUtil.Callback)? = null

    protected abstract fun getEmptyView(): EmptyDataView?

    fun delayShowProgress(delay: Long) {
        // With a positive delay, a pending show is kept, so repeated calls don't push it back. For
        // example, calls at t=0 and t=200 with delay 500 show the spinner at t=500. A zero or
        // negative delay drops any pending show and shows at once.
        if (delay > 0) {
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessageDelayed(1, delay)
            }
        } else {
            handler.removeMessages(1)
            handler.sendEmptyMessage(1)
        }
    }

    fun defaultHandle() {
        // The pending show is removed first, so a hide that arrives before the delay ends means
        // the spinner never appears.
        handler.removeMessages(1)
        handler.sendEmptyMessage(0)
    }

    fun notifyItemUpdated(position: Int, needScrollTo: Boolean) {
        adapter?.run {
            // Positions at or past the item count are ignored; for example, with 3 items position
            // 3 does nothing.
            if (items.size > position) {
                notifyItemChanged(position)
                if (needScrollTo) getRecyclerView().scrollToPosition(position)
            }
        }
    }

    companion object {
        private const val PULL_REFRESH_DISTANCE = 390

        /**
         * With a retry block it shows a snackbar whose retry button runs the block, otherwise a
         * toast. By default it also empties the list through updateItems, which stops the spinner
         * too.
         */
        @JvmStatic
        @JvmOverloads
        fun BaseListFragment<*, *, *>.showError(block: (() -> Unit)? = null, clearExistItems: Boolean = true) {
            val message = getString(R.string.message_error_and_retry)
            if (block != null) {
                SnackbarHost.SnackbarDefaults.showSnackbar(this, message, getString(R.string.retry), block, 0)
            } else {
                Tools.showToast(message, false)
            }
            if (clearExistItems) updateItems(emptyList())
        }
    }
}
