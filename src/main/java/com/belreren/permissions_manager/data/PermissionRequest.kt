/*
 * Holds one permission request: the LogicProvider, the requested types, optional callbacks and
 * extras. The context is used only in the constructor: extras go through logic.createPermissions,
 * and PermissionsManager.createDialogs turns the result into dialogs, so the context is not kept.
 */
package com.belreren.permissions_manager.data

import android.content.Context
import android.os.Bundle
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.managers.LogicProvider
import com.belreren.permissions_manager.managers.PermissionsManager

class PermissionRequest(
    context: Context,
    @JvmField val logic: LogicProvider,
    val permissions: List<PermissionType>,
    val onAllowed: (() -> Unit)?,
    val onDenied: (() -> Unit)?,
    val onRationale: (() -> Unit)?,
    val onResult: ((PermissionType) -> Unit)?,
    @JvmField val extras: Bundle?
) {
    val dialogs = PermissionsManager.createDialogs(context, logic.createPermissions(extras))

}
