/*
 * Turns a broadcast into a relaunch of MainActivity. It reads a logic code name from the intent
 * and maps it to PermissionLogic. For the listed ordinals, it starts MainActivity in a new task
 * with that name attached. Ordinals 1, 3, 22, 26 and any above 27 return without starting
 * anything. Failures are logged rather than rethrown.
 */
package code.utils.permissions

import _COROUTINE.TagUtils
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import code.ui.main.MainActivity
import code.utils.consts.ActivityRoute
import code.utils.interfaces.TagProvider
import code.utils.tools.Tools

/**
 * Reopens [MainActivity] with the permission logic code received in the broadcast.
 */
class BackToAppPermissionReceiver : BroadcastReceiver(), TagProvider {

    override fun onReceive(context: Context, data: Intent) {
        try {
            val requestCode: Int =
                data.getIntExtra(
                    "EXTRA_REQUESTER_KEY",
                    ActivityRoute.EMPTY.requestCode
                )
            // A missing extra is passed to fromName as an empty string.
            val permissionsAllowed: PermissionLogic = PermissionLogic.fromName(
                data.getStringExtra("EXTRA_PERMISSIONS_LOGIC_CODE") ?: ""
            )
            val i: Intent
            when (permissionsAllowed.ordinal) {
                0, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25, 27 -> {
                    i = MainActivity.newIntent(context)
                        .putExtra(
                            "EXTRA_PERMISSIONS_LOGIC_CODE",
                            permissionsAllowed.name
                        )
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                else -> return
            }
            context.startActivity(i)
        } catch (th: Throwable) {
            Tools.logE(TagUtils.getClassTag(this), "ERROR!!! onReceive()", th)
        }
    }

    override fun getTAG(): String {
        return TagUtils.getClassTag(this)
    }

    companion object : TagProvider {
        override fun getTAG(): String {
            return TagUtils.getClassTag(this)
        }
    }
}
