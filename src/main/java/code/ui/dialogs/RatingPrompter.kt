/*
 * Builds a Google Play details intent for the app, and either checks whether anything can open it
 * or starts it.
 */
package code.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import code.utils.tools.Tools

/**
 * Asks for a review in Google Play, where the Play Store app is there to take it.
 */
object RatingPrompter {

    /**
     * With no context the intent uses the fixed package name, so this check works without a
     * Context.
     */
    fun googleReviewsApiAvailable(): Boolean = Tools.isIntentAvailable(reviewIntent(null))

    fun showReview(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the store.
        context.startActivity(reviewIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun reviewIntent(context: Context?): Intent {
        val packageName = context?.packageName ?: "antivirus.virus.cleaner.clean.vpn.booster"
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    }
}
