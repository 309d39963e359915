/*
 * Adapts a PermissionType to an activity result contract. Each launch asks accessInfoSupplier for
 * the current PermissionHost and lets the PermissionType build the intent. Each result is wrapped
 * with the raw code, and the returned intent is ignored.
 */
package com.belreren.permissions_manager

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.belreren.permissions_manager.common.PermissionHost

class SupplierPermissionContract(
    val intentFactory: PermissionType,
    val accessInfoSupplier: () -> PermissionHost
) : ActivityResultContract<String, Any?>() {

    override fun createIntent(context: Context, input: String): Intent {
        return intentFactory.buildIntent(context, accessInfoSupplier())
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? {
        return PermissionType.PermissionResult(intentFactory, resultCode)
    }

}
