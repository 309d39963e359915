/*
 * Receives Firebase Cloud Messaging callbacks and passes them to RatingTokenStore. Non-empty data
 * payloads go to handleMessage, and refreshed tokens go to updateToken.
 */
package code.jobs.services

import code.utils.interfaces.TaggedMarker
import code.utils.managers.RatingTokenStore
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService(), TaggedMarker {
    override fun getTAG(): String =
        W1.r(this)

    override fun initLogging() {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // Messages without a data payload are ignored.
            if (message.data.isNotEmpty()) {
                Tools.log(W1.r(RatingTokenStore), "data: ${message.data}")

                RatingTokenStore.handleMessage(this, message.data)
            }
        } catch (e: Throwable) {
            Tools.logE(W1.r(this), "ERROR!!! onMessageReceived()", e)
        }
    }

    override fun onNewToken(token: String) {
        Tools.log(W1.r(this), "Refreshed token received")
        RatingTokenStore.updateToken(token)
    }
}
