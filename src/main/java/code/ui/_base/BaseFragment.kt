/*
 * Base for the app's fragments. It builds and attaches its presenter in onAttach and calls the
 * presenter's onCreate after each onViewCreated. It passes resume, pause, start, stop, destroy and
 * activity results on to the presenter. As a permission and dialog host it keeps the listeners
 * that permission helpers register and hands them the matching results. Rating choices are saved,
 * logged and passed on when the presenter is a RatingPresenter. Subclasses supply getPresenter and
 * may override the inject, attach and layout hooks.
 */
package code.ui._base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.AppComponent
import code.di.PresenterComponent
import code.di.PresenterComponentImpl
import code.di.TaskFactory
import code.ui._base.support.RatingPresenter
import code.utils.AppState
import code.utils.AppSettings
import code.utils.FileSizeHelper as Res
import code.utils.toast.ToastHelper
import code.utils.consts.ExternalLink
import code.utils.interfaces.DialogType
import code.utils.interfaces.HostContext
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager
import code.utils.permissions.PermissionManager
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.billing_google_play_wrapper.BillingOwner
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.managers.PermissionDialogHost
import com.belreren.permissions_manager.managers.PermissionListener
import com.belreren.permissions_manager.ui.dialog.DialogHandle

abstract class BaseFragment<VB : ViewBinding> : BaseFragment2<VB>(), ActivityHost,
    TaggedMarker, PermissionDialogHost, code.utils.permissions.PermissionHost {
    /**
     * Computed once when the fragment object is constructed; both getTAG and getHostInfo return
     * it.
     */
    private val tagName: String = W1.r(this)
    private var permissionListener: PermissionListener? = null
    private var permissionManager: PermissionManager? = null
    /**
     * Holds one listener, and a later set replaces the earlier one. It is called in
     * onActivityResult before the presenter sees the result.
     */
    private var activityResultListener: ((Int, Int, Intent?) -> Unit)? = null
    /**
     * Holds one listener, called after super in onRequestPermissionsResult. The presenter is not
     * told of permission results.
     */
    private var permissionsResultListener: ((Int, Array<String>, IntArray) -> Unit)? = null
    private lateinit var handler: Handler

    final override fun getTAG() = tagName

    final override fun getHandler(): Handler = handler

    final override fun setPermissionListener(handler: PermissionListener) {
        permissionListener = handler
    }

    /**
     * Throws if setPermissionListener has not been called first.
     */
    final override fun getPermissionListener(): PermissionListener = permissionListener!!

    final override fun getLogger(): PermissionHost = PermissionHost.FragmentPermissionHost(this)

    /**
     * The manager that opens a permission's settings screen for this screen and waits there for
     * the grant; made on first use.
     */
    fun getPermissionManager(): PermissionManager = permissionManager ?: PermissionManager(this)

    /**
     * Until this is called, getPermissionManager stores nothing and returns a new
     * PermissionManager on each call. After it, the stored manager is returned.
     */
    final override fun setPermissionManager(manager: PermissionManager) {
        permissionManager = manager
    }

    final override fun setOnActivityResultListener(listener: (Int, Int, Intent?) -> Unit) {
        activityResultListener = listener
    }

    final override fun setOnRequestPermissionsResultListener(listener: (Int, Array<String>, IntArray) -> Unit) {
        permissionsResultListener = listener
    }

    final override fun getHostInfo(): String = tagName

    override fun getFragment(): Fragment = this

    final override fun getObjContext(): HostContext = getContextProvider()

    /**
     * Uses the parent fragment manager, so the transaction acts on the manager that holds this
     * fragment, not on its children. Each read gives a new transaction.
     */
    override val fragmentTransaction: androidx.fragment.app.FragmentTransaction
        get() = parentFragmentManager.beginTransaction()

    override fun getBillingWrapper(): BillingOwner = this

    override fun getBaseActivity(): BaseActivity<*>? = ActivityHost.DefaultImpls.getBaseActivityOf(this)

    abstract fun getPresenter(): IPresenter

    /**
     * Called from onAttach to init presenter: by default through one of the inject hooks below,
     * which a screen overrides to build its presenter from the app's graph.
     */
    open fun setupComponent(appComponent: TaskFactory) = injectDependencies(appComponent)

    open fun injectDependencies(taskFactory: TaskFactory) = injectDependencies(taskFactory.appComponent)

    /**
     * Both run: inject with the AppComponent itself first, then the presenter hook with a
     * PresenterComponentImpl over it. Unlike BaseActivity, no activity component is made.
     */
    open fun injectDependencies(component: AppComponent) {
        inject(component)
        injectDependencies(PresenterComponentImpl(component))
    }

    /**
     * This and inject are empty by default.
     */
    open fun injectDependencies(component: PresenterComponent) {}

    open fun inject(component: AppComponent) {}

    /**
     * Attaches this screen as the presenter's view, right after the presenter is built; a screen
     * overrides one of these hooks when it attaches something else.
     */
    open fun attachPresenter() = attachView()

    /**
     * The default chain is attachPresenter, then attachView, then bindPresenter, and a screen may
     * override any of them.
     */
    open fun attachView() = bindPresenter()

    /**
     * The cast is unchecked, so any BaseScreen presenter gets this fragment as its view. Other
     * presenters are left unattached.
     */
    @Suppress("UNCHECKED_CAST")
    open fun bindPresenter() {
        (getPresenter() as? BaseScreen<Any>)?.attachView(this)
    }

    /**
     * Called from onViewCreated to bind views or other stuff.
     */
    open fun setupLayout() {}

    /**
     * The presenter is set up and attached here, before any lifecycle callback below calls
     * getPresenter(). The handler also starts here, so getHandler() before attach throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so a fragment that is attached again builds and attaches its
        // presenter again.
        setupComponent(AppState.AppProvider.appComponent)
        attachPresenter()
        handler = Handler()
    }

    override fun onResume() {
        super.onResume()
        getPresenter().onResume()
    }

    final override fun onPause() {
        super.onPause()
        getPresenter().onPause()
    }

    /**
     * Final, so subclasses hook in through setupLayout.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        // The presenter starts its work once the screen's views exist, each time they are made.
        (getPresenter() as? BaseScreen<*>)?.onCreate()
    }

    override fun onStart() {
        super.onStart()
        getPresenter().onStart()
    }

    override fun onStop() {
        super.onStop()
        getPresenter().onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment, not its view, so the presenter's onCreate can run several times as
        // views are rebuilt before this single onDestroy.
        getPresenter().onDestroy()
    }

    final override fun removeCallback(dialog: DialogHandle) {
    }

    final override fun addCallback(dialog: DialogHandle) {
    }

    /**
     * The super call keeps the default handling. Only RATING_APP goes further, and only to a
     * RatingPresenter's onActionRatingApp.
     */
    override fun onTypeRequested(type: DialogType) {
        super.onTypeRequested(type)
        if (type === DialogType.RATING_APP) {
            val router = getPresenter()
            if (router is RatingPresenter) {
                (router as RatingPresenter).onActionRatingApp()
            }
        }
    }

    /**
     * Always saves and logs the value first. Then 0 does nothing more, 5 opens the Google Play
     * rating link, and any other value shows a success toast. For example, 3 is saved, logged and
     * shown as a toast, then passed to a RatingPresenter as onRatingApp(3).
     */
    fun onRatingApp(value: Int) {
        AppSettings.SettingKey.RATING_APP.save(value)
        AnalyticsManager.RatingKey.RATED_APP.logEvent(value)
        when (value) {
            0 -> {}
            5 -> {
                Tools.openMoreApps(this, "antivirus.virus.cleaner.clean.vpn.booster", ExternalLink.RATE_APP_GOOGLE_PLAY.link)
            }
            else -> ToastHelper.show(
                Res.getString(R.string.message_success_rating),
                ToastHelper.Type.SUCCESS,
                true
            )
        }
        val router = getPresenter()
        if (router is RatingPresenter) {
            (router as RatingPresenter).onRatingApp(value)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The listener sees each result before the presenter, whatever the requestCode, and both
        // get every one.
        activityResultListener?.invoke(requestCode, resultCode, data)
        getPresenter().onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsResultListener?.invoke(requestCode, permissions, grantResults)
    }

    /**
     * True before the first view is made and from onDestroyView until the next onCreateView.
     */
    fun isViewDestroyed(): Boolean = view == null

    /**
     * Alive only if all of these hold: there is a context, the fragment is added and not detached,
     * its view is in a window, the view is VISIBLE, and it is not being removed. A view that is
     * GONE or INVISIBLE is enough to count as not alive.
     */
    fun isNotAlive(): Boolean {
        return !(context != null && isAdded && !isDetached && view?.windowToken != null && view?.visibility == View.VISIBLE && !isRemoving)
    }

}
