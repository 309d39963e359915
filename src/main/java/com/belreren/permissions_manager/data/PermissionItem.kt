/*
 * Describes one permission to present: its type, optional key and Bundle content, plus the dialog
 * title and cancel label that subclasses can override.
 */
package com.belreren.permissions_manager.data

import android.content.Context
import android.os.Bundle
import antivirus.virus.cleaner.clean.vpn.booster.R
import com.belreren.permissions_manager.PermissionType

open class PermissionItem(
    val type: PermissionType,
    val key: String?,
    val content: Bundle?
) {
    open fun getTitleRes(): Int = R.string.permission_required

    open fun getCancelLabel(context: Context): String = context.getString(R.string.cancel)
}
