/*
 * Lets Java code start a foreground service through ContextCompat, which uses
 * startForegroundService on Android O and later and startService before that.
 */
package code.jobs.services

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object ServiceStarter {
    /** Starts the service so that it may go to the foreground, also from the background. */
    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
