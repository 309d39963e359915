/*
 * Runs the notification show logic on each screen-on broadcast and ignores other actions; that
 * logic's own gates decide whether anything appears.
 */
package code.jobs.receivers

import android.content.Context
import android.content.Intent

/**
 * Ресивер для отслеживания события 'экран включен'
 */
class ScreenOnReceiver : BaseReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> NotificationShowLogicReceiver.runNotificationShowLogic()
        }
    }
}
