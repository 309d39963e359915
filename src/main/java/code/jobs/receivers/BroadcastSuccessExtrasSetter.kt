/*
 * Copies the success flag and the app package into an intent as extras and returns that same
 * intent, so it can be applied as a function.
 */
package code.jobs.receivers

import android.content.Intent

class BroadcastSuccessExtrasSetter(val success: Boolean, val appPackage: String?) : (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        intent.putExtra("BROADCAST_EXTRA_SUCCESS", success)
        return intent.putExtra("BROADCAST_EXTRA_APP_PACKAGE", appPackage)
    }
}
