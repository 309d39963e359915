/*
 * Shows the list of apps that can be locked, behind an unlock screen, and passes user actions to a
 * LockSettingsPresenter. The presenter drives the screen through the LockSettingsView callbacks.
 * showFilterDialog switches between the unlock view and the unlocked list, showLockApps fills the
 * adapter with a header item followed by app rows, and setToggles keeps the lock switch in step. A
 * search query from the navigation arguments is stored when the view is created and applied to the
 * SearchView the first time a non-empty list arrives. Menu item references exist only between the
 * menu init and destroy callbacks, so every use of them goes through nullable calls.
 */
package code.ui.main_protection.lock._self

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ApplockState
import code.data.LockType
import code.data.OptionsMenuItem
import code.databinding.LockScreenBinding
import code.di.PresenterComponent
import code.list.adapter._base.BaseAdapter
import code.list.holder.BindingViewHolder
import code.list.item.LockAppInfo
import code.list.item.LockAppListItemContract
import code.list.item.LockAppWrapper
import code.list.item.OptimizationListItem
import code.list.utils.ListAction
import code.list.view.backgroud.BackgroundDecoration
import code.list.view.backgroud.GroupBackgroundDecoration
import code.list.view.divider.SkipHeaderDividerDecoration
import code.ui._base.BaseListFragment
import code.ui.dialogs.OptionsMenuDialog
import code.ui.main_protection.lock.restore_password.RestorePasswordActivity
import code.ui.widget.EmptyDataView
import code.utils.AppSettings
import code.utils.FileSizeHelper as Res
import code.utils.consts.ActivityRoute
import code.utils.interfaces.DialogType
import code.utils.interfaces.ResultHost
import code.utils.interfaces.TypeListener
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.storage.extensions.hideKeyboard
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools

/**
 * Serves at once as the presenter's view, the host for dialog results and typed dialog removal,
 * and the SearchView query listener, through the interfaces it implements.
 */
class SectionAppLockFragment :
    BaseListFragment<LockScreenBinding, BindingViewHolder<Any>, LockAppListItemContract>(),
    LockSettingsView, ResultHost, TypedItemsDialogListener, SearchView.OnQueryTextListener, TypeListener {

    /**
     * JvmName renames the generated property getter so it does not clash with the getPresenter()
     * override below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: LockSettingsPresenter

    override fun getPresenter(): LockSettingsPresenter = presenter

    /**
     * Supplies installedAppName, which becomes the initial search query.
     */
    private val navArgs: SectionAppLockFragmentArgs by navArgs()

    /**
     * Built once on first use, so the info text keeps the filter option name read at that moment.
     * It needs the presenter injected and the fragment attached. showLockApps places this same
     * instance at position 0, and both showLockApps and setLoading change its isHidden flag.
     */
    private val headerItemLazy by lazy {
        OptimizationListItem(
            LockAppInfo(
                getString(R.string.text_info_message_lock_apps, getString(presenter.getFilterOptionName()))
            )
        )
    }

    var searchMenuItem: MenuItem? = null
    var lockMenuItem: MenuItem? = null
    var unlockMenuItem: MenuItem? = null

    /**
     * Holds the query from navigation until a non-empty list is shown. It is cleared after one
     * use, so later reloads do not apply it again.
     */
    private var pendingSearchQuery: String? = null
    var searchView: SearchView? = null
    var menuFingerprint: MenuItem? = null

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // A successful unlock is reported to the presenter. Dismissing the unlock view opens
        // password restore instead.
        binding.unlockView.onSuccess = { presenter.onUnlocked() }
        binding.unlockView.setDismissAction { restorePassword() }
        binding.swipeRefreshLayoutAppLock.setColorSchemeResources(R.color.light_blue)
        // Pull-to-refresh is routed to this fragment's onRefresh, which reloads the apps.
        binding.swipeRefreshLayoutAppLock.setOnRefreshListener(this)

        // Every menu selection, whatever the item, opens the presenter's options menu.
        val openMenu = { presenter.onMenuClick() }
        setupMenu(
            R.menu.menu_section_lock,
            { menuInit(it) },
            { menuSelected(it, openMenu) },
            { menuDestroy() }
        )

        // restore args
        val isNeedShowLockScreen = arguments?.getBoolean(getString(R.string.is_need_show_lock_screen), true) ?: true
        // Defaults to true both when the flag is absent and when there are no arguments at all, so
        // the lock screen is requested unless the caller passes false.
        presenter.setNeedShowLockScreen(isNeedShowLockScreen)

        // The bundle returned under this key is handed to the presenter unchanged.
        setFragmentResultListener("RETURN_LOCK_SETTINGS_KEY") { _, bundle ->
            presenter.onLockSettingsResult(bundle)
        }

        // set filter callback
        adapter?.filterPredicate = SearchFilter.instance

        // Stored rather than applied here. It is set on the SearchView in showLockApps once items
        // exist.
        pendingSearchQuery = navArgs.installedAppName.lowercase()
    }

    private fun menuInit(menu: Menu) {
        // search menu item
        searchMenuItem = menu.findItem(R.id.action_search)
        if (searchMenuItem != null) {
            // The cast requires the action view of action_search to be a SearchView. A maximum
            // width of Integer.MAX_VALUE lets it stretch across the toolbar.
            searchView = searchMenuItem?.actionView as SearchView
            searchView?.maxWidth = Integer.MAX_VALUE
            searchView?.isSubmitButtonEnabled = false
            searchView?.setOnQueryTextListener(this)
        }

        // unlock menu item
        unlockMenuItem = menu.findItem(R.id.action_unlock)
        // lock menu item
        lockMenuItem = menu.findItem(R.id.action_lock)
    }

    private fun menuSelected(menuItem: MenuItem, openMenu: () -> Unit): Boolean {
        openMenu()
        return true
    }

    /**
     * Drops the menu references so that later nullable calls skip a menu that no longer exists.
     */
    private fun menuDestroy() {
        searchMenuItem = null
        unlockMenuItem = null
        lockMenuItem = null
        searchView = null
    }

    override fun onQueryTextChange(s: String?): Boolean {
        // Filtering runs through the adapter's ItemsFilter, using the SearchFilter predicate set
        // on view creation.
        adapter?.let { BaseAdapter.ItemsFilter(it).filter(s) }
        return true
    }

    /**
     * Submitting behaves exactly like typing. Both filter the list and report the event as
     * consumed.
     */
    override fun onQueryTextSubmit(s: String?): Boolean {
        onQueryTextChange(s)
        return true
    }

    /**
     * Dispatches first by model type, then by ListAction ordinal. Ordinal 18 on an app row toggles
     * that app's lock and records that the user has made a choice. Ordinal 9 on the info header
     * marks it closed. Every other combination is only logged.
     */
    override fun onItemClick(action: ListAction, model: Any?, viewId: Int) {
        when (model) {
            is LockAppWrapper -> when (action.ordinal) {
                18 -> {
                    presenter.toggleLockApp(model.item)
                    AppSettings.SettingKey.PREFS_LOCK_APPS_FIRST_USER_CHOOSE.set(true)
                }
                else -> Tools.Static.logE(TAG, "Unhandled ignored app action: $action")
            }
            is LockAppInfo -> when (action.ordinal) {
                9 -> presenter.setInfoClosed(true)
                else -> Tools.Static.logE(TAG, "Unexpected info action: $action")
            }
            else -> Tools.Static.logE(TAG, "Unexpected model: $model")
        }
    }

    /**
     * Every dialog result is forwarded to the presenter and reported as handled, whatever its
     * type; args are not used.
     */
    override fun isHandled(type: DialogType, result: Int, args: Any?): Boolean {
        presenter.onDialogResult(type, result)
        return true
    }

    override fun onTypeRemoved(type: DialogType) {
        // Only the DialogType with ordinal 27 activates the fingerprint when removed; other types
        // are ignored.
        when (type.ordinal) {
            27 -> LockAppsTools.activateFingerprint()
            else -> {}
        }
    }

    override fun swipeRefresh(): SwipeRefreshLayout {
        return binding.swipeRefreshLayoutAppLock
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.list
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LockScreenBinding {
        return LockScreenBinding.inflate(inflater, container, false)
    }

    override fun getEmptyView(): EmptyDataView {
        return binding.listNoData
    }

    override fun onInit() {
        onRefresh()
        // Posting defers the scroll until after the next layout pass, then targets position 1, the
        // first app row after the header.
        getRecyclerView().post { getRecyclerView().scrollToPosition(1) }
    }

    override fun onRefresh() {
        // The base refresh runs first, then the presenter reloads the app list.
        super.onRefresh()
        presenter.loadApps()
    }

    override fun getToolbar(): Toolbar =
        binding.toolbar

    override fun injectDependencies(component: PresenterComponent) {
        component.inject(this)
    }

    override fun attachPresenter() {
        presenter.attachView(this)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return SkipHeaderDividerDecoration(requireContext())
    }

    override fun getBackgroundItemDecoration(): BackgroundDecoration {
        return GroupBackgroundDecoration(requireContext())
    }

    /**
     * True only when the unlock view is visible and its fingerprint manager exists and reports
     * biometrics available; a null manager counts as false. It decides whether search is offered
     * while the lock screen is up.
     */
    fun isUnlockViewActive(): Boolean =
        binding.unlockView.visibility == View.VISIBLE
                && binding.unlockView.fingerprintManager?.isBiometricAvailable() ?: false

    override fun showLockApps(apps: List<LockAppListItemContract>, isPreserveSearch: Boolean) {
        // An empty app list produces no header either, so the list stays empty instead of holding
        // only the info row.
        val items: List<LockAppListItemContract> = if (apps.isEmpty()) {
            emptyList()
        } else {
            // The shared header's hidden flag follows isPreserveSearch, and the header is placed
            // in front of the apps. For example, 3 apps become 4 items with the header at index 0.
            val header = headerItemLazy
            (header.model as LockAppInfo).isHidden = isPreserveSearch
            mutableListOf<LockAppListItemContract>(header).apply { addAll(apps) }
        }
        updateItems(items)
        val query = pendingSearchQuery
        if (query != null && !query.isBlank()) {
            // Apply the query to the SearchView
            searchView?.setQuery("", false)
            searchView?.onActionViewExpanded()
            searchView?.setQuery(query, true)
            pendingSearchQuery = null
            // In the ENTER_KEY_GRAPHIC state, any keyboard brought up by the expanded search is
            // hidden again.
            if (presenter.getLockState() == LockFilterOptions.ENTER_KEY_GRAPHIC) {
                activity?.hideKeyboard()
            }
        }
    }

    override fun setToggles(enabled: Boolean, visible: Boolean) {
        // The listener is detached while isChecked is set, so this programmatic change does not
        // reach LockSwitchListener. It is then reattached. The switch is checked only when both
        // enabled and visible are true.
        binding.lockStatusSwitch.setOnCheckedChangeListener(null)
        binding.lockStatusSwitch.isChecked = enabled && visible
        binding.lockStatusSwitch.setOnCheckedChangeListener(LockSwitchListener(this))
        binding.lockStatusSwitch.isSelected = visible
        // The label comes from the state LockAppsTools derives from (visible, enabled), and the
        // when must cover every ApplockState value.
        val textRes = when (LockAppsTools.getAppLockState(visible, enabled)) {
            ApplockState.NOT_ON -> R.string.lock_apps_not_on_text
            ApplockState.OFF -> R.string.lock_apps_off_text
            ApplockState.ON -> R.string.lock_apps_on_text
        }
        binding.lockStatusSwitch.text = Res.getString(textRes)
    }

    override fun showFilterDialog(state: LockFilterOptions, key: String) {
        // Branches on the state ordinal. Ordinal 0 hides the unlock view, the switch and every
        // menu item. Ordinals 1 to 3 show the unlock view in graphic, password or error mode and
        // allow search only when isUnlockViewActive. Ordinal 4 hides the unlock view and shows the
        // switch and the lock and unlock items. Any other ordinal changes nothing here.
        when (state.ordinal) {
            0 -> {
                binding.unlockView.visibility = View.GONE
                searchMenuItem?.setVisible(false)
                unlockMenuItem?.setVisible(false)
                lockMenuItem?.setVisible(false)
                binding.lockStatusSwitch.visibility = View.GONE
            }

            1 -> {
                binding.unlockView.updateLock(LockType.GRAPHIC, key, false)
                binding.unlockView.handleErrorCountdown(true)
                binding.unlockView.visibility = View.VISIBLE
                searchMenuItem?.setVisible(isUnlockViewActive())
                unlockMenuItem?.setVisible(false)
                lockMenuItem?.setVisible(false)
                binding.lockStatusSwitch.visibility = View.GONE
            }

            2 -> {
                binding.unlockView.updateLock(LockType.PASSWORD, key, false)
                binding.unlockView.handleErrorCountdown(true)
                binding.unlockView.visibility = View.VISIBLE
                searchMenuItem?.setVisible(isUnlockViewActive())
                unlockMenuItem?.setVisible(false)
                lockMenuItem?.setVisible(false)
                // Only the password and error modes ask the unlock view to focus its password
                // input.
                binding.unlockView.requestPasswordFocus(activity, null)
                binding.lockStatusSwitch.visibility = View.GONE
            }

            3 -> {
                binding.unlockView.updateLock(LockType.ERROR_SCREEN, key, false)
                binding.unlockView.handleErrorCountdown(true)
                binding.unlockView.visibility = View.VISIBLE
                searchMenuItem?.setVisible(isUnlockViewActive())
                unlockMenuItem?.setVisible(false)
                lockMenuItem?.setVisible(false)
                binding.unlockView.requestPasswordFocus(activity, null)
                binding.lockStatusSwitch.visibility = View.GONE
            }

            4 -> {
                activity?.hideKeyboard()
                binding.unlockView.visibility = View.GONE
                searchMenuItem?.setVisible(false)
                unlockMenuItem?.setVisible(true)
                lockMenuItem?.setVisible(true)
                binding.lockStatusSwitch.visibility = View.VISIBLE
            }
        }
        // Runs after every branch, so the activity redraws its options menu.
        activity?.invalidateOptionsMenu()
    }

    override fun openLockAppsSettings() {
        navigate(ActionLockAppsListToLockAppsSettingsFragment(false))
    }

    override fun restorePassword() {
        RestorePasswordActivity
            .show(
                requireActivity(),
                ActivityRoute.RESTORE_PASSWORD.requestCode
            )
    }

    override fun showSection(key: String?, menu: List<OptionsMenuItem>) {
        OptionsMenuDialog
            .show(
                this,
                DialogType.SECTION_APP_LOCK_MENU,
                null,
                key,
                menu
            )
    }

    override fun showLoading() {
        binding.swipeRefreshLayoutAppLock.isRefreshing = true
    }

    override fun clearSearch() {
        // Dismisses the dialog property if it is set and swallows any exception from dismiss. It
        // then stops the refresh spinner.
        dialog?.also {
            try {
                it.dismiss()
            } catch (e: Throwable) {
            }
        }
        binding.swipeRefreshLayoutAppLock.isRefreshing = false
    }

    override fun setLoading(isShow: Boolean) {
        (headerItemLazy.model as LockAppInfo).isHidden = isShow
        notifyItemUpdated(0, !isShow)
    }

    override fun getActivityContext(): Context? = context

    override fun setResult(result: Boolean) {
        // Only a true result resets the lock type to NONE through the presenter; false does
        // nothing.
        if (result) presenter.changeLockType(LockType.NONE, "", false)
    }

    /**
     * Header items always pass, so the info row stays while filtering. App rows with no process
     * app name never match. Otherwise the match is a case-insensitive substring test, so the query
     * "cam" matches an app named "Camera".
     */
    class SearchFilter : (LockAppListItemContract, String) -> Boolean {
        override fun invoke(item: LockAppListItemContract, query: String): Boolean {
            if (item is OptimizationListItem) {
                return true
            }
            val appName = item.lockAppItem?.item?.process?.appName ?: return false
            return appName.lowercase().contains(query.lowercase())
        }

        companion object {
            /**
             * One shared instance serves as the adapter's filter predicate.
             */
            val instance = SearchFilter()
        }
    }
}
