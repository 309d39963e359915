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
import code.di.TaskFactory
import code.utils.AppState
import code.utils.helpers.BackPressHandler
import code.utils.interfaces.ActivityHolder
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

    abstract fun setupComponent(appComponent: TaskFactory)
    private lateinit var handler: Handler

    private var permissionListener: PermissionListener? = null
    private val activityHost by lazy {
        ActivityHolder(this)
    }
    private val helper by lazy {
        BackPressHandler(ValueHolder(this))
    }
    private val tagName: String = W1.r(this)
    private var snackbar: Snackbar? = null
    final override fun getPermissionActions(): PermissionHost = PermissionHost.ActivityPermissionHost(this)
    final override fun setPermissionHandler(handler: PermissionListener) {
        permissionListener = handler
    }


    final override fun getSnackbar(): Snackbar? = snackbar

    final override fun setSnackbar(s: Snackbar?) {
        snackbar = s
    }

    final override val lifecycleHost: HostContext
        get() = activityHost

    /**
     * Throws if setPermissionHandler has not been called first.
     */
    final override fun getPermissionHandler(): PermissionListener = permissionListener!!

    final override fun getTAG() = tagName

    /**
     * The handler is created in onCreate; calling this earlier throws.
     */
    final override fun getHandler(): Handler = handler

    /**
     * Returns the root content container, not the binding's root view.
     */
    override fun getView(): View {
        return findViewById(android.R.id.content)
    }

    override fun getHostActivity(): Activity = this

    abstract fun setupLayout()

    abstract fun getPresenter(): IPresenter

    lateinit var layout: T
        protected set

    final override fun getTransaction(): FragmentTransaction =
        supportFragmentManager.beginTransaction()

    final override fun getLifecycleOwner(): LifecycleOwner = this

    final override fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    final override val billingOwner: BillingOwner
        get() = this

    final override fun getSavedStateRegistryOwner(): SavedStateRegistryOwner = this

    /**
     * Wraps the base context with the app language before any resources are resolved.
     */
    final override fun attachBaseContext(newBase: Context) {
        Tools.log(tagName, "attachBaseContext()")
        super.attachBaseContext(LanguageHelper.wrapContextWithLanguage(newBase))
    }

    /**
     * Order matters. The handler and binding exist before setupLayout runs, so setupLayout can use
     * layout. setupComponent runs before setupLayout and onCreateAction, which may rely on the
     * presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Tools.log(tagName, "onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)
        handler = Handler()
        layout = getViewBinding()
        setContentView(layout.root)
        setupComponent(AppState.AppProvider.appComponent)
        setupLayout()
        onCreateAction(savedInstanceState)
    }

    open fun onCreateAction(savedInstanceState: Bundle?) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Tools.log(tagName, "onConfigurationChanged()")
        super.onConfigurationChanged(newConfig)

        // Recreates only when the stored language differs from the system language in both full
        // tag and primary subtag, and also differs from the app language. Example: system "en-US"
        // with stored "en-GB" shares "en", so no recreate. System "de-DE" with stored "fr"
        // recreates unless the app language is already "fr".
        if (Tools.isAvailable()) {
            SmartPanelManager.refresh()

            val appLanguage = LanguageHelper.getAppLanguage()
            val prefs: SharedPreferences = getSharedPreferences("antivirus.virus.cleaner.clean.vpn.booster.PREFS_NAME", MODE_PRIVATE)
            // Falls back to the current app language when the key is absent or stored as null.
            val languageCode: String = prefs.getString("APP_LANGUAGE", appLanguage) ?: appLanguage

            val systemLanguage = LanguageHelper.getLanguageTag()
            val languageTag = LocaleListCompat.forLanguageTags(languageCode).toLanguageTags()
            if (systemLanguage != languageTag &&
                systemLanguage.substringBefore("-") != languageTag.substringBefore("-") &&
                LanguageHelper.getAppLanguage() != languageTag
            ) {
                recreate()
                SmartPanelManager.refresh()
            }
        }
    }

    /**
     * Does nothing when no view has focus. Any error is logged and not rethrown.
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

    /**
     * The back-press helper is marked started before super.onStart. Its callback is registered
     * only if a listener was set earlier.
     */
    final override fun onStart() {
        Tools.log(tagName, "onStart()")
        helper.isStarted = true
        if (helper.listener != null) {
            helper.register()
        }
        super.onStart()
        getPresenter().onStart()
    }

    override fun onResume() {
        Tools.log(tagName, "onResume()")
        super.onResume()
        getPresenter().onResume()
    }

    final override fun onPause() {
        Tools.log(tagName, "onPause()")
        super.onPause()
        getPresenter().onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        Tools.log(tagName, "onStop()")
        super.onStop()
        getPresenter().onStop()
        // The callback is only disabled here. It is removed, and the listener cleared, in
        // onDestroy.
        helper.isStarted = false
        helper.callback?.isEnabled = false
    }

    final override fun onDestroy() {
        Tools.log(tagName, "onDestroy()")
        super.onDestroy()
        getPresenter().onDestroy()
        helper.callback?.remove()
        helper.callback = null
        helper.listener = null
    }

    final override fun onRestart() {
        Tools.log(tagName, "onRestart()")
        super.onRestart()
    }

    abstract fun getViewBinding(): T

    final override fun onDialogCancel(dialog: DialogHandle) {}

    final override fun showMessage(message: String, isError: Boolean) {
        Tools.showToast(message, isError)
    }

    /**
     * Always true, whatever the lifecycle state.
     */
    final override val isAlive: Boolean
        get() = true

    final override fun onDialogShow(dialog: DialogHandle) {}

    final override fun closeSnackbar() {
        val bar = getSnackbar()
        if (bar != null && bar.isShown) {
            bar.dismiss()
        }
    }

}
