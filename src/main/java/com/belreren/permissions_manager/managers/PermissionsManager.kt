/*
 * Holds the library's single configured instance and the screen now asking, and decides which
 * permissions still need a dialog. The app sets instance at start and uiHost when a screen begins
 * a request; continueRequest later reaches that screen's presenter to resume it. All checks go
 * through PermissionType.isGranted with each item's payload, and createDialogs turns the missing
 * items into numbered PermissionDialog arguments.
 */
package com.belreren.permissions_manager.managers

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import code.ui._base.BaseActivity
import code.ui._base.BaseFragment
import code.ui._base.BasePresenter
import com.belreren.permissions_manager.PermissionHost
import com.belreren.permissions_manager.PermissionManagerConfig
import com.belreren.permissions_manager.data.PermissionItem
import com.belreren.permissions_manager.data.SkippablePermission
import com.belreren.permissions_manager.ui.dialog.PermissionDialog

/**
 * The permissions library as the app set it up. The app's side (config.appSupport) supplies the
 * context, the foreground services' notifications, error reports and its permission hints.
 */
class PermissionsManager(val config: PermissionManagerConfig) {

    /**
     * This is the app-side PermissionHost from config, not the common.PermissionHost screen
     * wrapper kept in uiHost.
     */
    val host: PermissionHost
        get() = config.appSupport

    /**
     * Goes on with the request that the screen now asking for permissions (uiHost) left waiting.
     */
    fun continueRequest() {
        // Only base-class screens are reached: a screen outside BaseFragment or BaseActivity, a
        // presenter that is not a BasePresenter, or a null uiHost leaves the request waiting
        // without error.
        val presenter = when (val screen = uiHost) {
            is com.belreren.permissions_manager.common.PermissionHost.FragmentPermissionHost ->
                (screen.fragment as? BaseFragment<*>)?.getPresenter()
            is com.belreren.permissions_manager.common.PermissionHost.ActivityPermissionHost ->
                (screen.activity as? BaseActivity<*>)?.getPresenter()
            null -> null
        }
        (presenter as? BasePresenter<*>)?.continuePermissionRequest()
    }

    companion object {

        /** Set by the app when it starts. */
        lateinit var instance: PermissionsManager

        /**
         * Check this before touching instance; reading it unset throws
         * UninitializedPropertyAccessException.
         */
        fun isInitialized() = ::instance.isInitialized

        var minSdkVersion: Int = 0

        /** The activity or fragment that asks for permissions now. */
        var uiHost: com.belreren.permissions_manager.common.PermissionHost? = null

        /**
         * Throws IllegalStateException with this message when no screen has registered.
         */
        fun currentHost(): com.belreren.permissions_manager.common.PermissionHost =
            checkNotNull(uiHost) { "No activity or fragment is asking for permissions" }

        /**
         * The accessibility service ("package/class") and its process, as the app passes them in
         * a permission's payload; null without a service name.
         */
        fun parseAccessibilityComponent(params: Bundle?): Pair<String, String?>? =
            params?.getString("ACCESSIBILITY_SERVICE_NAME")?.let { service ->
                Pair(service, params.getString("ACCESSIBILITY_PROCESS_NAME"))
            }

        /**
         * An empty list counts as all granted, since all is true on no elements.
         */
        fun isGranted(context: Context, permissions: List<PermissionItem>): Boolean =
            permissions.all { it.type.isGranted(context, it.content) }

        /**
         * hasPermissions and arePermissionsGranted are the same check under two names;
         * needRequestPermissions is its negation.
         */
        fun hasPermissions(context: Context, vararg permissions: PermissionItem): Boolean =
            isGranted(context, permissions.asList())

        fun arePermissionsGranted(context: Context, vararg permissions: PermissionItem): Boolean =
            isGranted(context, permissions.asList())

        fun needRequestPermissions(context: Context, vararg permissions: PermissionItem): Boolean =
            !isGranted(context, permissions.asList())

        /**
         * One dialog for each permission still missing (a skipped SkippablePermission is left
         * out), numbered in order.
         */
        fun createDialogs(context: Context, permissions: List<PermissionItem>): List<PermissionDialog> {
            // Granted items and skipped skippable items are both dropped, so the dialogs count
            // only what is left to ask.
            val missing = permissions.filter {
                !it.type.isGranted(context, it.content) && !(it is SkippablePermission && it.isSkipped())
            }
            // Numbers are zero-based over the missing items only: of three items with the middle
            // one granted, two dialogs get EXTRA_AMOUNT 2 and EXTRA_NUMBER 0 and 1. Non-skippable
            // items carry a null unique code.
            return missing.mapIndexed { index, permission ->
                PermissionDialog().apply {
                    arguments = bundleOf(
                        "EXTRA_TYPE_PERMISSION" to permission.type.name,
                        "EXTRA_TEXT_PERMISSION" to permission.key,
                        "EXTRA_PAYLOAD_PERMISSION" to permission.content,
                        "EXTRA_PERMISSION_UNIQUE_CODE" to (permission as? SkippablePermission)?.uniqueCode,
                        "EXTRA_AMOUNT" to missing.size,
                        "EXTRA_NUMBER" to index
                    )
                }
            }
        }
    }
}
