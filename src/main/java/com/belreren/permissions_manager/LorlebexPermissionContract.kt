/*
 * Adapts a PermissionType to an activity result contract that sets the ALLOWED_USE_LORLEBEX
 * preference before each launch and wraps the raw result code without reading the returned intent.
 */
package com.belreren.permissions_manager

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belreren.permissions_manager.common.PermissionHost
import com.belreren.permissions_manager.utils.PermissionPreferences

/**
 * Like SupplierPermissionContract, but launching marks Lorlebex use as allowed.
 */
class LorlebexPermissionContract(
    val intentFactory: PermissionType,
    val accessInfoSupplier: () -> PermissionHost
) : ActivityResultContract<String, Any?>() {

    override fun createIntent(context: Context, input: String): Intent {
        // The flag is written before buildIntent runs, so it stays true even if building the
        // intent throws or the user cancels.
        PermissionPreferences.PermissionKey.ALLOWED_USE_LORLEBEX.set(true)
        return intentFactory.buildIntent(context, accessInfoSupplier())
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return PermissionType.PermissionResult(intentFactory, resultCode)
    }

}
