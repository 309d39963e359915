/*
 * Base fragment for view-bound screens. onCreateView stores the binding from inflateBinding, then
 * onViewCreated wires an optional toolbar to the NavController before calling initView and then
 * onFragmentViewCreated. A back-press helper is enabled in onStart, disabled in onStop and cleared
 * in onDestroy. Dialogs of the types in dialogTypes are tracked through a weak reference so that
 * only the newest one stays open. Menus and navigation results are tied to the view lifecycle or
 * the back stack, so those calls need a created view and a NavController.
 */
package code.ui._base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewbinding.ViewBinding

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.ui.dialogs.LoadingDialog
import code.utils.extensions.findToolbarSubtitleView
import code.utils.extensions.setOnSingleClickListener
import code.utils.helpers.BackPressHandler
import code.utils.interfaces.DialogController
import code.utils.interfaces.DialogType
import code.utils.interfaces.FragmentContext
import code.utils.interfaces.DialogHolder
import code.utils.interfaces.HostContext
import code.utils.interfaces.Initializable
import code.utils.interfaces.LifecycleOwnerHost
import code.utils.interfaces.SnackbarView
import code.utils.interfaces.Tagged
import code.utils.interfaces.TypedDialogOwner
import code.utils.interfaces.TypesHolder
import code.utils.tools.Tools

import com.google.android.material.snackbar.Snackbar
import com.belreren.billing_google_play_wrapper.BillingOwner

import java.lang.ref.WeakReference

abstract class BaseFragment2<VB : ViewBinding> : Fragment(),
    Tagged,
    TypedDialogOwner,
    SnackbarView,
    LifecycleOwnerHost,
    BillingOwner,
    Initializable {

    /**
     * Set only in onCreateView; reading it earlier, through any of the accessors below, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: VB

    /**
     * The JVM name keeps this getter from clashing with the getBinding() function below, which
     * returns the same value.
     */
    @get:JvmName("bindingOf")
    val binding: VB
        get() = layout

    fun getBinding(): VB = layout

    /**
     * Renamed on the JVM so its getter does not collide with getTAG(), which it delegates to.
     */
    @get:JvmName("tagName")
    val TAG: String
        get() = getTAG()

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding

    /**
     * The JVM names avoid a clash with getDialog() below; getProgressDialog and getDialog both
     * read this field.
     */
    @get:JvmName("getLoadingDialog") @set:JvmName("setLoadingDialog")
    var dialog: LoadingDialog? = null
    /**
     * Subclasses list the dialog types to track; null or empty turns tracking off.
     */
    open val dialogTypes: Array<DialogType>?
        get() = null
    private var snackbar: Snackbar? = null

    /**
     * Built once, on first use, so later changes to dialogTypes are not seen; null makes
     * onTypeRequested and onDialogAction skip tracking.
     */
    private val dialogQueue by lazy {
        dialogTypes
            .takeIf { !it.isNullOrEmpty() }
            ?.let { TypesHolder(*it) }
    }
    private val optionsMenuHost: FragmentContext by lazy { FragmentContext(this) }
    final override fun getContextProvider(): HostContext = optionsMenuHost
    /**
     * Read by the options menu callbacks each time the menu is created or prepared.
     */
    private var optionsMenuVisible: Boolean = true


    /**
     * Passes a value back to the previous navigation destination through the back stack entries'
     * SavedStateHandle.
     */
    abstract class NavResultKey<T>(
        private val key: String
    ) {
        /**
         * Prefixes the key with the simple name of the class enclosing the subclass, or of the
         * subclass itself when it is not nested; for example, key picked on a subclass nested in
         * ListScreen gives ListScreen_picked.
         */
        fun getKey(): String {
            val owner = javaClass.declaringClass
                ?: javaClass
            return "${owner.simpleName}_$key"
        }
        /**
         * Removes the value after each delivery, so a result is handled once. It needs the
         * fragment's view because it observes with viewLifecycleOwner, and it does nothing when
         * there is no current entry.
         */
        fun observeResult(
            fragment: BaseFragment2<*>,
            onResult: (T) -> Unit
        ) {
            fragment
                .findNavController()
                .currentBackStackEntry
                ?.savedStateHandle
                ?.let { handle ->
                    handle.getLiveData<T>(getKey())
                        .observe(fragment.viewLifecycleOwner) {
                            onResult(it)
                            handle.remove<T>(getKey())
                        }
                }
        }
        /**
         * Writes into the previous entry, the screen below this one, so it must run before popping
         * back; with no previous entry the value is dropped.
         */
        fun setResult2(fragment: BaseFragment2<*>, value: T) {
            fragment.findNavController()
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set(getKey(), value)
        }
    }
    val viewModelHelper by lazy {
        BackPressHandler(DialogHolder(this))
    }
    /**
     * A non-null toolbar is bound to navigation and becomes the menu host instead of the activity.
     */
    open fun getToolbar(): Toolbar? = null

    /**
     * Sets up the view before onFragmentViewCreated; base screens (lists) hook in here.
     */
    open fun initView(view: View, savedInstanceState: Bundle?) {}
    /**
     * Runs after initView, once the toolbar is set up.
     */
    open fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        Tools.Static.logDebug2()
    }

    override fun onInit() {}

    override fun onAttach(context: Context) {
        Tools.Static.logDebug2()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Tools.Static.logDebug2()
        super.onCreate(savedInstanceState)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Tools.Static.logDebug2()
        // The cast is unchecked under type erasure: an inflateBinding returning another type fails
        // only later, with ClassCastException, where the binding is used as VB's concrete class.
        layout = inflateBinding(inflater, container) as VB
        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Tools.Static.logDebug2()
        val toolbar = getToolbar()
        if (toolbar != null) {
            val navController = findNavController()
            // The graph's start destination is taken as the top level, so other destinations show
            // an Up button.
            val appBarConfiguration = AppBarConfiguration(navController.graph)
            toolbar.setupWithNavController(navController, appBarConfiguration)
            // Re-measures the toolbar on the next message loop turn, after the navigation setup
            // has changed its title and icon.
            toolbar.post { toolbar.requestLayout() }
            toolbar.findToolbarSubtitleView()?.setOnSingleClickListener(
                OpenBroadcastAction(this)
            )
        }
        // initView runs before onFragmentViewCreated, so base list screens are set up before
        // subclass code.
        initView(view, savedInstanceState)
        onFragmentViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        Tools.Static.logDebug2()
        // The back-press callback is only registered while the fragment is started
        viewModelHelper.enabled = true
        // The flag is set first so that the registration done here sees the started state.
        viewModelHelper.updateCallback()
        super.onStart()
    }

    override fun onStop() {
        Tools.Static.logDebug2()
        super.onStop()
        // Marked stopped, so no new callback registers; the callback is removed and the references
        // are cleared only in onDestroy.
        viewModelHelper.enabled = false
    }

    override fun onDestroy() {
        Tools.Static.logDebug2()
        super.onDestroy()
        viewModelHelper.setOnBackPressed(null)
    }

    final override fun onDetach() {
        Tools.Static.logDebug2()
        super.onDetach()
    }

    open fun getProgressDialog(): LoadingDialog? = dialog

    open fun setProgressDialog(dialog: LoadingDialog?) {
        this.dialog = dialog
    }

    open fun getDialog(): LoadingDialog? = dialog

    /**
     * beginTransaction throws when the fragment has no host; that error is logged and null
     * returned, so callers must handle null.
     */
    override fun getTransaction(): FragmentTransaction? {
        return try {
            childFragmentManager.beginTransaction()
        } catch (e: Throwable) {
            Tools.Static.logError(TAG, "ERROR!!! getTransaction()", e)
            null
        }
    }

    /**
     * Forgets the tracked dialog when its type is requested again, without dismissing it; a dialog
     * already garbage-collected leaves nothing to clear.
     */
    override fun onTypeRequested(type: DialogType) {
        TypedDialogOwner.Helper.logTypeEvent(this, type)
        dialogQueue?.let { q ->
            q.listener?.get()?.takeIf { it.type == type }?.run { q.listener = null }
        }
    }

    /**
     * Only listed types are tracked. A new dialog dismisses the still-showing previous one and
     * takes its place, while the already tracked dialog changes nothing. For example, with types A
     * and B, tracked A1 and incoming B1, A1 is closed and B1 is kept by weak reference.
     */
    final override fun onDialogAction(dialog: DialogController) {
        TypedDialogOwner.Helper.logDialogEvent(this, dialog)
        dialogQueue?.let { q ->
            val currentPending = q.listener?.get()
            if (dialog.type in q.types && currentPending != dialog) {
                currentPending?.takeIf { it.isShowing() }?.dismiss()
                q.listener = WeakReference(dialog)
            }
        }
    }
    fun showMessage(message: String, standard: Boolean) {
        Tools.Static.showMessage(message, standard)
    }
    final override fun showSnackbar(
        message: String,
        actionText: CharSequence?,
        action: (() -> Unit)?,
        dismissAction: (() -> Unit)?,
        duration: Int,
        anchorView: View?
    ) = SnackbarView.SnackbarHelper.show(this, message, actionText, action, dismissAction, duration, anchorView)

    final override fun getSnackbar(): Snackbar? = snackbar

    final override fun setSnackbar(s: Snackbar?) {
        snackbar = s
    }

    override fun isSnackShowing(): Boolean = isAdded

    final override fun hideSnackbar() {
        // Dismisses only a visible snackbar; the stored reference stays until setSnackbar replaces
        // it.
        snackbar.takeIf { it?.isShown == true }?.dismiss()
    }

    fun getLifecycleOwner(): LifecycleOwner = this
    fun getViewModelStoreOwner(): ViewModelStoreOwner = this
    fun getSavedStateRegistryOwner(): SavedStateRegistryOwner = this


    /**
     * Selecting action_open_menu runs onCreate and consumes the click; other items return false so
     * other providers may handle them.
     */
    fun setupOptionsMenu(onCreate: () -> Unit) {
        addMenuProvider(
            R.menu.menu_options,
            {
                it.findItem(R.id.action_open_menu).isVisible = optionsMenuVisible
            },
            onMenuItemSelected = {
                if (it.itemId == R.id.action_open_menu) {
                    onCreate()
                    true
                } else {
                    false
                }
            },
            onPrepareMenu = {
                it.findItem(R.id.action_open_menu).isVisible = optionsMenuVisible
            }
        )
    }

    fun setOptionMenuVisibility(
        isVisible: Boolean
    ) {
        try {
            // The flag is stored before the host lookup, so if requireActivity throws, the value
            // still applies the next time the menu is built; errors are reported rather than
            // thrown.
            optionsMenuVisible = isVisible
            val menuHost: MenuHost = getToolbar() ?: requireActivity()
            // Invalidation reruns onPrepareMenu, which reads optionsMenuVisible.
            menuHost.invalidateMenu()
        } catch (tr: Throwable) {
            Tools.Static.report(
                TAG,
                "!!ERROR setOptionMenuVisibility($isVisible)",
                tr
            )
        }
    }
    /**
     * Registered with viewLifecycleOwner, the provider is removed when the view is destroyed, so
     * this may only be called while the view exists; it is not guarded, so failures propagate.
     */
    fun addMenuProvider(
        menuResId: Int,
        onCreateMenu: ((Menu) -> Unit)?,
        onMenuItemSelected: (MenuItem) -> Boolean,
        onPrepareMenu: (Menu) -> Unit,
    ) {
        val menuHost: MenuHost = getToolbar() ?: run {
            requireActivity()
        }
        menuHost.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(menuResId, menu)
                    onCreateMenu?.invoke(menu)
                }
                override fun onPrepareMenu(menu: Menu) { onPrepareMenu.invoke(menu) }

                override fun onMenuItemSelected(menuItem: MenuItem) =
                    onMenuItemSelected.invoke(menuItem)
            },
            viewLifecycleOwner
        )
    }

    /**
     * Navigation failures, such as an action not valid from the current destination, are reported
     * instead of thrown.
     */
    fun navigate(action: NavDirections) {
        try {
            Tools.Static.logDebug(
                TAG, "----------------------------------> Action: ${action.toString()}"
            )

            findNavController().navigate(action)
        } catch (tr: Throwable) {

            Tools.Static.report(
                TAG,
                "Failed navigate to $action",
                tr
            )
        }
    }
}
