/*
 * Decides whether the rating dialog may appear, using the server's rating config, the install age
 * and a stored count of automatic showings. canShowRatingDialog is the single gate: both
 * showRatingDialog2 and Prompter.show call it, show the dialog, then call onShown. onShown stamps
 * the times and raises the automatic count, which picks the next repeat interval.
 */
package code.utils.managers

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import code.network.RatingConfig
import code.ui.dialogs.RatingDialog
import code.utils.AppSettings
import code.utils.AppState
import code.utils.interfaces.HandlerHost
import code.utils.tools.Tools

/**
 * When the rating dialog may be offered, from the server's rating config: not before startDay
 * days after install, then again after each "repeat" interval of days, at most once per interval,
 * and (with "with_true_actions") only after the user finished some action.
 */
object RatingState {

    private const val TAG = "RatingState"
    private const val KEY_AUTO_SHOW_COUNT = "RATING_DIALOG_AUTO_SHOW_COUNT"
    /**
     * One day in milliseconds.
     */
    private const val DAY = 24 * 3_600_000L

    /** True while the rating dialog is attached. */
    @JvmField
    var ratingDialogShowing = false

    /** Set when the main screen decides the rating dialog is due. */
    @JvmField
    val ratingShown = MutableLiveData<Boolean>()

    /**
     * Exposes the Prompter object as a field for Java callers.
     */
    @JvmField
    val ratingPrompter = Prompter

    /**
     * Falls back to a default RatingConfig when the stored config has no rating section.
     */
    private val config: RatingConfig
        get() = AppSettings.getConfig().rating ?: RatingConfig()

    private fun daysSinceInstall(): Long {
        // Prefers the package's first install time. Without it, the stored first-run time is used,
        // or now if that is unset, which gives 0 days.
        val installed = Tools.getPackageInfo(0, AppState.AppProvider.app.packageName)?.firstInstallTime
            ?: AppSettings.SettingKey.TIME_FIRST_RUN_APP.getLong(System.currentTimeMillis())
        // Integer division drops partial days: 47 hours counts as 1 day.
        return (System.currentTimeMillis() - installed) / DAY
    }

    /** For the settings button (forButton) or for the automatic offer. */
    fun isDaysSinceInstallEnough(forButton: Boolean): Boolean =
        daysSinceInstall() >= if (forButton) config.buttonStartDay else config.startDay

    /**
     * Never after the user rated 4 or 5 stars, nor while the dialog shows. userRequested skips the
     * schedule.
     */
    fun canShowRatingDialog(userRequested: Boolean): Boolean {
        // A stored rating of 4 or more blocks the dialog, even when the user asks for it.
        if (ratingDialogShowing || AppSettings.ratingApp >= 4) return false
        if (userRequested) return true
        if (!isDaysSinceInstallEnough(false)) return false
        // With the action requirement on, some positive action score must have been recorded
        // first.
        if (config.withTrueAction() && AnalyticsManager.RatingKey.score <= 0f) return false
        val shown = AppSettings.getPreferences().getInt(KEY_AUTO_SHOW_COUNT, 0)
        // The first automatic offer needs only the age and action checks, with no interval.
        if (shown == 0) return true
        val repeats = config.getRepeatsAsList()
        // After n automatic showings, the (n-1)th repeat interval applies. With repeats [3, 7],
        // one showing waits 3 days after the last automatic show and two showings wait 7. After
        // three there is no interval, so it never shows again.
        val interval = repeats.getOrNull(shown - 1) ?: return false
        val last = AppSettings.SettingKey.LAST_TIME_AUTO_SHOW_RATING_DIALOG.getLong(0L)
        return System.currentTimeMillis() >= last + interval * DAY
    }

    private fun onShown(userRequested: Boolean) {
        AppSettings.SettingKey.LAST_TIME_SHOW_RATING_DIALOG.putLong(System.currentTimeMillis())
        // Showings the user asked for stamp only the general time; they do not advance the
        // automatic count or its timestamp.
        if (!userRequested) {
            AppSettings.SettingKey.LAST_TIME_AUTO_SHOW_RATING_DIALOG.putLong(System.currentTimeMillis())
            val prefs = AppSettings.getPreferences()
            prefs.edit().putInt(KEY_AUTO_SHOW_COUNT, prefs.getInt(KEY_AUTO_SHOW_COUNT, 0) + 1).apply()
        }
    }

    /** Shows the rating dialog over the fragment, which gets the rating, when it may be shown. */
    fun showRatingDialog2(fragment: Fragment, auto: Boolean) {
        // auto false means the user asked, which skips the schedule.
        if (!canShowRatingDialog(!auto)) return
        try {
            // The fragment must implement HandlerHost; otherwise the cast throws, the error is
            // logged and nothing is recorded.
            RatingDialog().show(fragment as HandlerHost, fragment.childFragmentManager)
            onShown(!auto)
        } catch (e: Throwable) {
            Tools.logE(TAG, "ERROR!!! showRatingDialog2()", e)
        }
    }

    /**
     * Entry point for hosts that supply their own fragment transaction.
     */
    object Prompter {
        /** Shows the rating dialog in the host; userRequested as in [canShowRatingDialog]. */
        fun show(host: HandlerHost, userRequested: Boolean) {
            if (!canShowRatingDialog(userRequested)) return
            // Without a transaction, nothing is shown and nothing is recorded.
            val transaction = host.getTransaction() ?: return
            try {
                RatingDialog().show(host, transaction)
                onShown(userRequested)
            } catch (e: Throwable) {
                Tools.logE(TAG, "ERROR!!! show()", e)
            }
        }
    }
}
