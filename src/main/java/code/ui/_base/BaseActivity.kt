/*
 * Base for the app's activity screens, built on a view binding. During onCreate it builds the
 * presenter from the app graph and attaches to it, then passes start, resume, pause, stop and
 * destroy on to the presenter. It also hosts snackbars, dialogs, permission requests and billing,
 * and stores the listener and snackbar that those helpers give it. Through a content provider it
 * marks the app as in the foreground from creation and each resume until each pause. A back-press
 * helper is enabled on start, marked stopped on stop and cleared on destroy. Subclasses supply
 * getViewBinding and getPresenter, and may override the inject, attach, layout and navigation
 * hooks.
 */
package code.ui._base

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.viewbinding.ViewBinding
import code.di.ActivityComponentHolder
import code.di.ActivityComponentImpl
import code.di.AppComponent
import code.di.PresenterComponent
import code.di.PresenterComponentImpl
import code.di.TaskFactory
import code.data.providers.ForegroundStateContentProvider
import code.utils.AppState
import code.utils.helpers.BackPressHandler
import code.utils.interfaces.ActivityHolder
import code.utils.interfaces.DialogController
import code.utils.interfaces.DialogType
import code.utils.interfaces.ValueHolder
import code.utils.interfaces.HostContext
import code.utils.interfaces.LifecycleOwnerHost
import code.utils.interfaces.SnackbarHost
import code.utils.interfaces.SnackbarView
import code.utils.interfaces.TypedDialogOwner
import code.utils.managers.SmartPanelManager
import code.utils.tools.LanguageHelper
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.google.android.material.snackbar.Snackbar
import com.belreren.billing_google_play_wrapper.BillingOwner
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.managers.PermissionDialogHost
import com.belreren.permissions_manager.managers.PermissionListener
import com.belreren.permissions_manager.ui.dialog.DialogHandle

/**
 * Base Activity class for every Activity in this application.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(),
    ActivityHost,
    LifecycleOwnerHost,
    SnackbarHost,
    TypedDialogOwner,
    SnackbarView,
    BillingOwner,
    PermissionDialogHost {

    /**
     * Builds the presenter from the app's graph: by default through one of the inject hooks below,
     * which a screen overrides.
     */
    open fun setupComponent(appComponent: TaskFactory) = injectDependencies(appComponent)

    /**
     * A TaskFactory is reduced to its appComponent, so by default every screen ends up in the
     * AppComponent overload below.
     */
    open fun injectDependencies(taskFactory: TaskFactory) = injectDependencies(taskFactory.appComponent)

    /**
     * By default, builds an activity component and a presenter component over the same
     * AppComponent and hands each to its own hook. Both hooks run, the activity one first.
     */
    open fun injectDependencies(component: AppComponent) {
        injectDependencies(ActivityComponentImpl(component))
        injectDependencies(PresenterComponentImpl(component))
    }

    /**
     * Empty by default; a screen overrides whichever of these two it needs.
     */
    open fun injectDependencies(component: ActivityComponentHolder) {}

    open fun injectDependencies(component: PresenterComponent) {}

    /**
     * Attaches this screen as the presenter's view; a screen overrides one of these hooks when it
     * attaches something else.
     */
    open fun attachPresenter() = attachView()

    /**
     * The cast is unchecked, so any BaseScreen presenter gets this activity as its view, whatever
     * view type it declares. A presenter that is not a BaseScreen is left unattached.
     */
    @Suppress("UNCHECKED_CAST")
    open fun attachView() {
        (getPresenter() as? BaseScreen<Any>)?.attachView(this)
    }

    /**
     * Created in onCreate on the main thread, so it posts to the main looper. Calling getHandler()
     * before onCreate throws, because the lateinit is not yet set.
     */
    private lateinit var handler: Handler

    private var permissionListener: PermissionListener? = null
    /**
     * The wrapper returned by getContextProvider, built on the first request and then reused for
     * the activity's whole life.
     */
    private val activityHost by lazy {
        ActivityHolder(this)
    }
    /**
     * Exposed as the Lazy itself, and helper below delegates to it, so both name one
     * BackPressHandler, built on first use and at the latest in onStart.
     */
    val backPressHandler = lazy {
        BackPressHandler(ValueHolder(this))
    }
    private val helper by backPressHandler
    /**
     * The tag for every log line here and the value of getTAG, computed once when the activity
     * object is constructed.
     */
    private val tagName: String = W1.r(this)
    private var snackbar: Snackbar? = null
    /**
     * Returns a new host wrapper on every call; nothing is cached.
     */
    final override fun getLogger(): PermissionHost = PermissionHost.ActivityPermissionHost(this)
    /**
     * Each read starts a separate transaction that the caller must commit. getTransaction below
     * behaves the same way.
     */
    final override val fragmentTransaction: FragmentTransaction
        get() = supportFragmentManager.beginTransaction()
    final override fun setPermissionListener(handler: PermissionListener) {
        permissionListener = handler
    }


    final override fun getSnackbar(): Snackbar? = snackbar

    /**
     * Only stores the reference; hideSnackbar reads it back to dismiss the bar.
     */
    final override fun setSnackbar(s: Snackbar?) {
        snackbar = s
    }

    final override fun getContextProvider(): HostContext = activityHost

    /**
     * Throws if setPermissionListener has not been called first.
     */
    final override fun getPermissionListener(): PermissionListener = permissionListener!!

    final override fun getTAG() = tagName

    final override fun getHandler(): Handler = handler

    /**
     * The android.R.id.content frame, which setContentView fills with layout.root.
     */
    override fun getView(): View? {
        return findViewById<View>(android.R.id.content)
    }

    override fun getActivity(): Activity = this

    override fun getBaseActivity(): BaseActivity<*> = this

    open fun setupLayout() {}

    /**
     * Called from onCreate after setupLayout; navigation hosts wire their navigation here.
     */
    open fun setupNavigation(bundle: Bundle?) {}

    /**
     * First called while onCreate attaches the presenter, then from every lifecycle step that is
     * passed on. It must return the presenter as soon as setupComponent has returned.
     */
    abstract fun getPresenter(): IPresenter

    /**
     * Set in onCreate from getViewBinding(), and reading it earlier throws. Only subclasses can
     * replace it.
     */
    lateinit var layout: T
        protected set

    final override fun getTransaction(): FragmentTransaction =
        supportFragmentManager.beginTransaction()

    fun getLifecycleOwner(): LifecycleOwner = this

    fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun getBillingWrapper(): BillingOwner = this

    fun getSavedStateRegistryOwner(): SavedStateRegistryOwner = this

    override fun onTypeRequested(type: DialogType) = TypedDialogOwner.Helper.logTypeEvent(this, type)

    override fun onDialogAction(controller: DialogController) = TypedDialogOwner.Helper.logDialogEvent(this, controller)

    final override fun showSnackbar(
        message: String,
        actionText: CharSequence?,
        action: (() -> Unit)?,
        dismissAction: (() -> Unit)?,
        duration: Int,
        anchorView: View?
    ) = SnackbarView.SnackbarHelper.show(this, message, actionText, action, dismissAction, duration, anchorView)

    /**
     * Final, so every activity's base context is the one LanguageHelper returns, and the
     * activity's resources come from that wrapped context.
     */
    final override fun attachBaseContext(newBase: Context) {
        Tools.log(tagName, "attachBaseContext()")
        super.attachBaseContext(LanguageHelper.wrapContextWithLanguage(newBase))
    }

    /**
     * Order matters. The handler and binding exist before setupLayout runs, so setupLayout can use
     * layout. setupComponent and the attach run before setupLayout and onCreateAction, which may
     * rely on the presenter; the presenter's onCreate runs once the navigation is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Tools.log(tagName, "onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)
        // In front from creation (the presenter's onCreate may post reminders) until onPause.
        ForegroundStateContentProvider.putParamIsAppOnForeground(contentResolver, true)
        handler = Handler()
        layout = getViewBinding()
        setContentView(layout.root)
        // The app-wide graph is read here, so it must exist before any activity is created.
        setupComponent(AppState.AppProvider.appComponent)
        attachPresenter()
        setupLayout()
        setupNavigation(savedInstanceState)
        (getPresenter() as? BaseScreen<*>)?.onCreate()
        // Runs last, so a screen's onCreateAction finds the layout, the attached presenter and the
        // navigation all in place.
        onCreateAction(savedInstanceState)
    }

    open fun onCreateAction(savedInstanceState: Bundle?) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Tools.log(tagName, "onConfigurationChanged()")
        super.onConfigurationChanged(newConfig)

        // When Tools.isAvailable() is false, only super handles the change.
        if (Tools.isAvailable()) {
            SmartPanelManager.refresh()

            val appLanguage = LanguageHelper.getAppLanguage().lngCode
            val prefs: SharedPreferences = getSharedPreferences("antivirus.virus.cleaner.clean.vpn.booster.PREFS_NAME", MODE_PRIVATE)
            // The stored language wins; if none is stored, or null is stored, the app language
            // code is used.
            val languageCode: String = prefs.getString("APP_LANGUAGE", appLanguage) ?: appLanguage

            val systemLanguage = LanguageHelper.getLanguageTag()
            // Parsed and written back through LocaleListCompat, so for example "pt-br" becomes
            // "pt-BR" before the comparisons.
            val languageTag = LocaleListCompat.forLanguageTags(languageCode).toLanguageTags()
            // Recreates only if all three checks differ: the full tags, the parts before the first
            // '-', and the app language code against the tag. For example, system "en-US" with
            // stored "en-GB" share "en", so there is no recreate. System "de-DE" with stored "fr"
            // recreates unless the app language code is already "fr".
            if (systemLanguage != languageTag &&
                systemLanguage.substringBefore("-") != languageTag.substringBefore("-") &&
                LanguageHelper.getAppLanguage().lngCode != languageTag
            ) {
                recreate()
                // The panel is refreshed both before and after the recreate request.
                SmartPanelManager.refresh()
            }
        }
    }

    /**
     * Does nothing when no view has focus. Any error is logged and swallowed, so callers never get
     * an exception from here.
     */
    fun hideKeyboard() {
        try {
            val focusedView = currentFocus
            if (focusedView != null) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        } catch (t: Throwable) {
            Tools.logE(tagName, "ERROR!!! hideKeyboard()", t)
        }
    }

    final override fun onStart() {
        Tools.log(tagName, "onStart()")
        // The helper is enabled and refreshed before super.onStart() and before the presenter's
        // onStart.
        helper.enabled = true
        helper.updateCallback()
        super.onStart()
        getPresenter().onStart()
    }

    /**
     * Sets the foreground flag again, since onPause cleared it. Unlike onPause this method isn't
     * final, so an override must call super to keep the flag right.
     */
    override fun onResume() {
        Tools.log(tagName, "onResume()")
        super.onResume()
        ForegroundStateContentProvider.putParamIsAppOnForeground(contentResolver, true)
        getPresenter().onResume()
    }

    final override fun onPause() {
        Tools.log(tagName, "onPause()")
        super.onPause()
        // Goes false on every pause, even when another activity of the app resumes right after and
        // sets it back to true.
        ForegroundStateContentProvider.putParamIsAppOnForeground(contentResolver, false)
        getPresenter().onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        Tools.log(tagName, "onStop()")
        super.onStop()
        getPresenter().onStop()
        // Only marked stopped here, so no new callback registers. It is removed, and the listener
        // cleared, in onDestroy.
        helper.enabled = false
    }

    /**
     * super.onDestroy() runs before the presenter's onDestroy, and the back-press listener is
     * cleared last.
     */
    final override fun onDestroy() {
        Tools.log(tagName, "onDestroy()")
        super.onDestroy()
        getPresenter().onDestroy()
        helper.setOnBackPressed(null)
    }

    final override fun onRestart() {
        Tools.log(tagName, "onRestart()")
        super.onRestart()
    }

    /**
     * Called once, in onCreate; its root becomes the content view.
     */
    abstract fun getViewBinding(): T

    /**
     * This and addCallback are empty, so dialog handles are not tracked here.
     */
    final override fun removeCallback(dialog: DialogHandle) {}

    /**
     * Goes to a toast through Tools.showToast, not to a snackbar, and isError is passed on.
     */
    final override fun showMessage(message: String, isError: Boolean) {
        Tools.showToast(message, isError)
    }

    final override fun isSnackShowing(): Boolean = true

    /**
     * A snackbar with an optional retry button.
     */
    fun showSnackbarWithRetry(message: String, actionText: String? = null, action: (() -> Unit)? = null) =
        SnackbarHost.SnackbarDefaults.showSnackbar(this, message, actionText, action, 0)

    final override fun addCallback(dialog: DialogHandle) {}

    /**
     * Dismisses only a snackbar stored through setSnackbar that is still shown, and the stored
     * reference is not cleared.
     */
    final override fun hideSnackbar() {
        val bar = getSnackbar()
        if (bar != null && bar.isShown) {
            bar.dismiss()
        }
    }

}
