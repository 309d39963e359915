/*
 * Receives the dialog callbacks for one permission request and chooses the next step together with
 * the presenter that made it. It keeps the logic, params and request it was built with. After a
 * logic completes it returns to BasePresenter.requestPermission. On agreement it parks the request
 * in the presenter's pendingPermission before sending the user out, so onResume can pick it up. If
 * no settings screen can be launched, it clears that parked request and reports a refusal.
 */
package code.ui._base

import android.os.Bundle
import androidx.fragment.app.Fragment
import code.utils.consts.ActivityRoute
import code.utils.permissions.PermissionLogic
import code.utils.permissions.PermissionRequest
import code.utils.permissions.PermissionType
import code.utils.tools.Tools
import com.belreren.permissions_manager.LorlebexPermissionContract
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.data.PermissionRequestBuilder
import com.belreren.permissions_manager.data.SkippablePermission
import com.belreren.permissions_manager.managers.LogicProvider
import com.belreren.permissions_manager.managers.PermissionListener

/**
 * Answers of the permission dialog that BasePresenter.requestPermission shows. Agreeing opens the
 * permission's settings screen (through the screen's PermissionManager, whose CheckPermissionsService
 * brings the user back once it is granted), and the request is checked again when the screen resumes;
 * refusing runs the request's onDenied; a skipped permission lets the request go on.
 */
internal class PermissionRequestListener(
    private val presenter: BasePresenter<*>,
    private val logic: LogicProvider,
    private val params: Bundle?,
    private val request: PermissionRequestBuilder?,
) : PermissionListener {

    override fun getTAG(): String = presenter.getTAG()

    /**
     * It asks again rather than granting: the next pass shows the dialog for the next missing
     * permission, or runs onGranted when none is left.
     */
    override fun onLogicCompleted(skippablePermission: SkippablePermission) {
        presenter.requestPermission(logic, params)
    }

    override fun onPermissionDenied(permissionItem: PermissionItem) {
        val screen = presenter.view
        // Without an activity nothing can be launched, so the method returns and nothing runs, not
        // even onDenied.
        val activity = screen?.getActivity() ?: return
        // A fragment screen gets a fragment host; any other screen uses an activity host.
        val host = (screen as? Fragment)?.let { PermissionHost.FragmentPermissionHost(it) }
            ?: PermissionHost.ActivityPermissionHost(activity)
        try {
            // The request is parked before the launch, so returning from the settings screen runs
            // it again; the catch below clears it if the launch fails.
            presenter.pendingPermission = Pair(logic, params)
            // Maps the library's type name to the app's own PermissionType. A null result means
            // the app has no match, and the intents further down are used instead.
            val type = PermissionType.parse(permissionItem.type.name)
            // BaseFragment screens go through their own permission manager, set up with the main
            // activity route and this logic's code, and started for this item's type and key.
            if (screen is BaseFragment<*> && type != null) {
                val manager = screen.getPermissionManager()
                manager.setup(ActivityRoute.MAIN_ACTIVITY, PermissionLogic.fromName(logic.getLogicCode()), params, null)
                manager.startPermissionRequest(PermissionRequest(type, permissionItem.key))
            } else if (permissionItem.type == com.belreren.permissions_manager.PermissionType.LORLEBEX) {
                // Agreeing to the cloud scan is the consent that its contract records on launch.
                activity.startActivity(LorlebexPermissionContract(permissionItem.type) { host }.createIntent(activity, permissionItem.key ?: ""))
            } else {
                // Any other type builds its own intent against the host.
                activity.startActivity(permissionItem.type.buildIntent(activity, host))
            }
        } catch (e: Throwable) {
            // Catches a throw from parsing, setup or startActivity, such as an
            // ActivityNotFoundException when no app handles the intent.
            Tools.logE(getTAG(), "ERROR!!! requestPermission(${permissionItem.type})", e)
            presenter.pendingPermission = null
            request?.onDenied?.invoke()
        }
    }

    /**
     * This callback counts as a refusal: only onDenied runs, and nothing is parked.
     */
    override fun onPermissionRequested(permissionItem: PermissionItem) {
        request?.onDenied?.invoke()
    }
}
