/*
 * Defines what a permission flow needs of its screen. The screen hands a PermissionManager its
 * activity, lifecycle and fragment manager, then forwards activity and permission results to the
 * listeners the manager registers. Settings screens and runtime requests are started through the
 * host so their results come back to it.
 */
package code.utils.permissions

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import code.utils.interfaces.ContextHolder
import code.utils.interfaces.HostContext
import com.belreren.permissions_manager.ui.dialog.PermissionDialog

/**
 * The screen a [PermissionManager] works for: it hands the manager its activity and permission
 * results and starts the settings screens for it.
 */
interface PermissionHost : ContextHolder {
    /** Names the host in logs. */
    fun getHostInfo(): String
    /**
     * The host keeps this manager for the flows it runs.
     */
    fun setPermissionManager(manager: PermissionManager)
    /**
     * The arguments are request code, result code and result data, forwarded from the screen's
     * activity result.
     */
    fun setOnActivityResultListener(listener: (Int, Int, Intent?) -> Unit)
    /**
     * The arguments are request code, permissions and grant results, forwarded from the screen's
     * permission result.
     */
    fun setOnRequestPermissionsResultListener(listener: (Int, Array<String>, IntArray) -> Unit)
    fun getLifecycleOwner(): LifecycleOwner
    /**
     * Null when the host has no fragment manager to show a dialog in.
     */
    fun getFragmentManager(): FragmentManager?
    fun getObjContext(): HostContext
    /**
     * The result comes back through the listener set by setOnActivityResultListener.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int)
    /**
     * The result comes back through the listener set by setOnRequestPermissionsResultListener.
     */
    fun requestPermissions(permissions: Array<String>, requestCode: Int)
}

/**
 * Shows the dialog in the host's fragment manager. The dialog reports its buttons to the screen it
 * attaches to (PMDialogOwner), so it needs nothing more of the host.
 */
@Suppress("UNUSED_PARAMETER")
internal fun PermissionDialog.show(host: PermissionHost, fragmentManager: FragmentManager) = show(fragmentManager, TAG)
