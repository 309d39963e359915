/*
 * Forwards the result of a manual app stop to the UI. When the matching broadcast arrives, it
 * opens MainActivity with a MANUAL_STOP_RESULT intent that carries the success flag and package
 * name taken from the broadcast.
 */
package code.jobs.receivers

import android.content.Context
import android.content.Intent

import code.ui.main.MainActivity
import code.utils.consts.BroadcastAction
import code.utils.interfaces.TaggedMarker
import code.utils.notifications.NotificationType
import code.utils.tools.Tools

import com.google.android.gms.internal.measurement.W1

class ManualStopAppBroadcastReceiver : BaseReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        intent.toString()
        val action = intent.action ?: return
        // Actions that match no BroadcastAction entry give null and fall to the empty else branch.
        when (BroadcastAction.entries.firstOrNull { it.action == action }) {
            BroadcastAction.BROADCAST_MANUAL_STOP_APP_BACK_RECEIVER -> {
                val success = intent.getBooleanExtra("BROADCAST_EXTRA_SUCCESS", false)
                // A missing package extra becomes an empty string, so the extra is always present
                // on the activity intent.
                val packageName = intent.getStringExtra("BROADCAST_EXTRA_APP_PACKAGE") ?: ""

                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an
                    // activity.
                    context.startActivity(
                        MainActivity.createNotificationIntent(context, NotificationType.DEFAULT, null)
                            .setAction("MANUAL_STOP_RESULT")
                            .putExtra("EXTRA_MANUAL_STOP_APP_SUCCESS", success)
                            .putExtra("EXTRA_MANUAL_STOP_APP_PACKAGE", packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: Throwable) {
                    Tools.Static.logError(W1.r(this), "Start MainActivity", e)
                }
            }
            else ->{}
        }
    }

    companion object TagHolder : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }
}
