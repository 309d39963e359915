package com.belreren.permissions_manager.common

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Sealed abstraction representing the owner that currently hosts permission UI.
 *
 * Wrapping either an [Activity] or a [Fragment] behind a common interface lets callers
 * use [shouldShowRationale] and [context] without branching on the host type,
 * and makes the host type explicit and exhaustive.
 */
sealed interface PermissionHost : PermissionLogger {

    /**
     * Returns `true` if the user has previously denied [permission] but permission can
     * be requested again.
     *
     * @param permission Fully qualified Android permission name.
     */
    fun shouldShowRationale(permission: String): Boolean

    /** Context of the hosting activity or fragment. */
    val context: Context

    /** Whether the app holds the runtime permission. */
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Host backed by an [Activity].
     *
     * @property activity The attached activity instance.
     */
    data class ActivityPermissionHost(val activity: Activity) : PermissionHost {
        /**
         * Delegates straight to the activity, so the answer reflects that activity's own
         * permission history.
         */
        override fun shouldShowRationale(permission: String): Boolean =
            activity.shouldShowRequestPermissionRationale(permission)

        override val context: Context get() = activity

        /**
         * Overrides the data-class default so logs name the host kind.
         */
        override fun toString(): String = "Activity(value=$activity)"
    }

    /**
     * Host backed by a [Fragment], used when the hosting UI lives inside a fragment.
     *
     * @property fragment The attached fragment instance.
     */
    data class FragmentPermissionHost(val fragment: Fragment) : PermissionHost {
        /**
         * Yields false when the fragment-side lookup is null, so no rationale is reported instead
         * of throwing.
         */
        override fun shouldShowRationale(permission: String): Boolean =
            fragment.shouldShowRequestPermissionRationale(permission)

        /**
         * Evaluated on every read and never cached.
         */
        override val context: Context get() = fragment.requireContext()

        override fun toString(): String = "Fragment(value=$fragment)"
    }
}
