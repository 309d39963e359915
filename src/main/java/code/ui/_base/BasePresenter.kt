/*
 * Base class for screen presenters. The screen attaches itself through attachView and forwards its
 * lifecycle calls, and the presenter reaches the screen's activity through view. Coroutines
 * started with launch or the launch helpers run under one SupervisorJob on Dispatchers.Main, so a
 * failing child does not cancel its siblings. A permission request goes from requestPermission to
 * a dialog whose answers PermissionRequestListener handles. When the user is sent to a settings
 * screen, the request is parked in pendingPermission, and onResume runs it again through
 * continuePermissionRequest.
 */
package code.ui._base

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.managers.LogicProvider
import com.belreren.permissions_manager.managers.PermissionDialogHost
import com.belreren.permissions_manager.managers.PermissionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base of the screen presenters. The screen attaches itself as the view and drives the lifecycle
 * calls; coroutines the presenter launches run on the main thread and are cancelled when the
 * screen is destroyed.
 */
abstract class BasePresenter<V : ActivityHost> : BaseScreen<V>, CoroutineScope, TaggedMarker {

    /**
     * This is null until attachView and again after onDestroy. A null view means there is no
     * screen: requestPermission returns without running anything, and runWithContinuation takes
     * its fallback path.
     */
    var view: V? = null
        private set

    /**
     * The attached screen as a host of its activity.
     */
    val host: ActivityHost?
        get() = view

    /**
     * A SupervisorJob, so one failed child leaves the scope and the other children running.
     * onDestroy cancels only the children, so the presenter can still launch after a later
     * attachView.
     */
    private val job = SupervisorJob()

    /**
     * Each read returns the same job plus Main, so a launch that names no dispatcher runs on the
     * main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * The JvmName is needed because TAG's default getter would be named getTAG, which the getTAG()
     * function already uses.
     */
    @get:JvmName("tagName")
    val TAG: String
        get() = getTAG()

    /**
     * Returns the same text as TAG, under a lower-case name.
     */
    @get:JvmName("tagLower")
    val tag: String
        get() = getTAG()

    /**
     * This one source feeds TAG, tag, the log calls below and PermissionRequestListener.getTAG.
     */
    override fun getTAG(): String = W1.r(this)

    /**
     * Only stores the screen; nothing is launched or requested here, so the presenter can be
     * attached again after onDestroy cleared the view.
     */
    override fun attachView(view: V) {
        this.view = view
    }

    /**
     * onStart, onPause, onStop and onActivityResult are empty hooks; only onResume, onDestroy and
     * the permission flow do work in this class.
     */
    override fun onCreate() {}

    override fun onStart() {}

    /**
     * A presenter that reports its screen to analytics does so each time the screen resumes.
     */
    override fun onResume() {
        (this as? ActionsInterface)?.trackScreen()
        // Back from a permission's settings screen: the request is checked again.
        continuePermissionRequest()
    }

    /**
     * Asks again for the permissions of the request left waiting, if any.
     */
    fun continuePermissionRequest() {
        // Splits the pair into the logic and its params; a null field means no request is waiting.
        pendingPermission?.let { (logic, params) ->
            pendingPermission = null
            requestPermission(logic, params)
        }
    }

    /**
     * The permission request waiting for the user to come back from a settings screen.
     */
    internal var pendingPermission: Pair<LogicProvider, Bundle?>? = null

    /**
     * Asks for the permissions the logic lists. What runs once they are granted or refused comes
     * from createPermissionData; with all of them granted it runs at once. Otherwise the screen
     * shows a dialog for the first missing one (PermissionRequestListener takes its answer).
     */
    fun requestPermission(logic: LogicProvider, params: Bundle?) {
        // This is built before the screen checks, so onPermissionRequest runs even when the
        // request then ends for lack of a screen.
        val request = createPermissionData(logic, params)
        // With no screen or no activity the request ends silently: neither onGranted nor onDenied
        // runs.
        val screen = view ?: return
        val activity = screen.getActivity() ?: return
        // Only the first dialog is shown in each pass. After a logic completes,
        // PermissionRequestListener calls this method again, which then builds the dialog for the
        // next missing permission. An empty list means nothing is missing.
        val dialog = PermissionsManager.createDialogs(activity, logic.createPermissions(params)).firstOrNull()
        if (dialog == null) {
            request?.onGranted?.invoke()
            return
        }
        // To take the dialog's answer, the screen must be able to hold a listener, and there must
        // be a fragment manager to add the dialog to. A fragment screen uses its child manager;
        // any other screen uses the activity's support manager.
        val host = screen as? PermissionDialogHost
        val manager = (screen as? Fragment)?.childFragmentManager
            ?: (activity as? FragmentActivity)?.supportFragmentManager
        // If either one is missing, the request counts as refused.
        if (host == null || manager == null) {
            request?.onDenied?.invoke()
            return
        }
        // The listener is set before the dialog is shown, and it keeps the logic and params so it
        // can ask again.
        host.setPermissionListener(PermissionRequestListener(this, logic, params, request))
        dialog.show(manager, dialog.getTAG())
    }

    /**
     * What a permission request runs once answered; presenters override this or
     * onPermissionRequest for their logics.
     */
    open fun createPermissionData(logic: LogicProvider, params: Bundle?): PermissionRequestBuilder? =
        onPermissionRequest(logic, params)

    /**
     * The default is null, so only the permissions are asked for and nothing runs when they are
     * granted or refused.
     */
    open fun onPermissionRequest(logic: LogicProvider, params: Bundle?): PermissionRequestBuilder? = null

    /**
     * Hands the logic to the host activity (SupportTarget), which may show an ad first and then
     * runs it with true. Without such a host, the fallback runs, or else the logic with false.
     */
    fun runWithContinuation(continuationLogic: String, logic: (Boolean) -> Unit, fallback: (() -> Unit)?) {
        // Only the host activity is checked. A given fallback takes precedence over logic(false),
        // so without a SupportTarget the logic never runs when a fallback is passed.
        val target = view?.getActivity() as? code.ui._base.support.SupportTarget
        if (target != null) {
            target.handleResult(continuationLogic, ParameterizedSupplier(0, logic))
        } else if (fallback != null) {
            fallback()
        } else {
            logic(false)
        }
    }

    override fun onPause() {}

    override fun onStop() {}

    /** A destroyed screen is no longer the view; the work started for it stops. */
    override fun onDestroy() {
        // Drops the reference to the destroyed screen; coroutines still running that read view
        // then see null.
        view = null
        // cancelChildren rather than cancel: the SupervisorJob stays active, so launches after a
        // new attachView still run.
        job.cancelChildren()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * The lifecycle scope of the attached screen, or null without a screen.
     */
    fun getLifecycleScope(): LifecycleCoroutineScope? = (view as? LifecycleOwner)?.lifecycleScope

    /**
     * The JvmName keeps this getter from clashing with the getLifecycleScope() function.
     */
    @get:JvmName("lifecycleScopeOrNull")
    val lifecycleScope: LifecycleCoroutineScope?
        get() = getLifecycleScope()

    /**
     * Unlike coroutineContext, this scope ends with the screen's lifecycle, not with onDestroy.
     */
    fun getScope(): CoroutineScope? = getLifecycleScope()

    /**
     * Launches in the presenter's own scope, on the main thread unless context names another
     * dispatcher; launchJob, launchInScope and launchTask all come through here.
     */
    fun launchCoroutine(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(context, block = block)

    fun launchJob(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block = block)

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(block = block)

    fun launchTask(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launchCoroutine(context, block)

    /**
     * Runs the block off the main thread; a failure is logged, not thrown.
     */
    fun launchSafety(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO) {
        // Catching Throwable also catches the CancellationException raised when onDestroy cancels
        // the children; it is logged like any other failure. Because the block runs on IO, view
        // updates inside it must switch back, for example through withContextSafety.
        try {
            block()
        } catch (e: Throwable) {
            Tools.logE(getTAG(), "ERROR!!! launchSafety()", e)
        }
    }

    /**
     * Runs the block on the main thread, for view updates; a failure is logged, not thrown.
     */
    suspend fun withContextSafety(block: suspend CoroutineScope.() -> Unit) {
        // The caller suspends until the block finishes on Main; a failure ends here, so the caller
        // resumes normally.
        withContext(Dispatchers.Main) {
            try {
                block()
            } catch (e: Throwable) {
                Tools.logE(getTAG(), "ERROR!!! withContextSafety()", e)
            }
        }
    }

    /**
     * Callable without a presenter. Unlike withContextSafety, it returns the block's value and
     * lets failures propagate.
     */
    companion object {
        suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T =
            withContext(Dispatchers.Main, block)
    }
}
