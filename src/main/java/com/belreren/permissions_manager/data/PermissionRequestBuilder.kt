/*
 * Collects the parts of a permission request in mutable fields: the LogicProvider, permission
 * types, extras, and the granted, denied, rationale and result callbacks, all null or empty until
 * set.
 */
package com.belreren.permissions_manager.data

import android.os.Bundle
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.common.Tagged
import com.belreren.permissions_manager.managers.LogicProvider

class PermissionRequestBuilder(val logicCode: LogicProvider) : Tagged {
    override fun getTAG(): String = "PermissionRequestBuilder"
    var onDenied: (() -> Unit)? = null
    var onGranted: (() -> Unit)? = null
    var onRationale: (() -> Unit)? = null
    var onResult: ((PermissionType) -> Unit)? = null
    var extras: Bundle? = null
    var permissions: List<PermissionType> = emptyList()
    /**
     * Overwrites every callback field: omitted onDenied and onResult become null instead of
     * keeping earlier values, and onRationale is always reset to null.
     */
    fun setCallbacks(
        onGranted: (() -> Unit)?,
        onDenied: (() -> Unit)? = null,
        onResult: ((PermissionType) -> Unit)? = null
    ) {
        this.onDenied = onDenied
        this.onGranted = onGranted
        this.onResult = onResult
        this.onRationale = null
    }
}
