/*
 * Connects a permission dialog to its host, which reports grants and denials, starts requests, and
 * supplies the fragment manager and a description of itself.
 */
package code.utils.interfaces

import androidx.fragment.app.FragmentManager
import code.utils.permissions.PermissionRequest

/** Receives the answers of a permission dialog. */
interface PermissionDialogListener {
    fun onPermissionGranted(request: PermissionRequest)
    fun onPermissionDenied(request: PermissionRequest)
    fun startPermissionRequest(request: PermissionRequest)
    fun getFragmentManager(): FragmentManager?
    fun getHostInfo(): String
}
