/*
 * Covers the dialogs MainActivity offers at start. Each test sets up androidx startup, builds the
 * activity with Robolectric and idles the main looper so its start-up dialogs are added, then
 * looks them up by DialogType name as fragment tag. Settings persist between activities built
 * within one test, which is why a second start can show a different dialog from the first. The
 * last test keeps one activity through pause, stop and restart to check that the share offer comes
 * only on return with the accessibility service on.
 */
package code.ui.main

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.ui.dialogs.RatingDialog
import code.ui.dialogs.SimpleMascotDialog
import code.ui.main_more.settings._self.SettingsFragment
import code.ui.main_optimization.enableAccessibilityService
import code.utils.AppSettings
import code.utils.interfaces.DialogType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * What the main screen offers when it starts with notifications allowed: the smart panel is turned on
 * and says so once; after a rating of 4 or 5 stars it offers to share the app. Without notifications,
 * the offer comes when the user is back with the accessibility service turned on.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenOffersTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    /**
     * Null when no fragment with that tag is attached.
     */
    private fun MainActivity.dialog(type: DialogType) = supportFragmentManager.findFragmentByTag(type.name)

    private fun allowNotifications() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        // Granting POST_NOTIFICATIONS is the condition under which the smart panel is turned on at
        // start.
        shadowOf(AntivirusCleanerApp.getInstance()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Test
    fun theSmartPanelTurnedOnDialogShowsOnce() {
        allowNotifications()
        assertNotNull(startMain().dialog(DialogType.SMART_PANEL_TURNED_ON))
        // A second MainActivity in the same test finds the dialog already seen and does not add
        // it.
        assertNull(startMain().dialog(DialogType.SMART_PANEL_TURNED_ON))
    }

    private fun rateFiveStars(main: MainActivity) {
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The more graph is entered first, then its settings destination;
        // primaryNavigationFragment is then the settings screen.
        host.navController.navigate(R.id.more_graph)
        host.navController.navigate(R.id.settingsFragment)
        idle()
        val settings = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        settings.binding.rateAppItemView.performClick()
        idle()
        // The rating dialog is a child of the settings fragment; single fails if none or several
        // were shown.
        val rating = settings.childFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
        val stars = rating.requireBinding().ratingBarView
        // The user touches the fifth star and confirms.
        val x = stars.width - 1f
        val time = SystemClock.uptimeMillis()
        stars.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 1f, 0))
        stars.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 1f, 0))
        rating.requireBinding().okButton.performClick()
        idle()
    }

    @Test
    fun aFiveStarRatingIsStoredAndTheShareOfferFollows() {
        allowNotifications()
        rateFiveStars(startMain())
        // The rating is kept in settings, so the next MainActivity sees it.
        assertEquals(5, AppSettings.ratingApp)

        assertNotNull(startMain().dialog(DialogType.SIMPLE_MASCOT_SHARE_APP))
    }

    @Test
    fun afterAFiveStarRatingTheShareOfferFollowsTheAccessibilityService() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        // One offer shows at a time: the flag is static, and an earlier test's offer never left.
        SimpleMascotDialog::class.java.getDeclaredField("isShown").apply { isAccessible = true }.setBoolean(null, false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        rateFiveStars(controller.get())
        // Pausing and stopping stands for the user leaving; with the service off, no offer
        // appears.
        controller.pause().stop()
        assertNull(controller.get().dialog(DialogType.SIMPLE_MASCOT_SHARE_APP))

        // Turns the app's accessibility service on before the user returns.
        enableAccessibilityService(AntivirusCleanerApp.getInstance())
        // restart then resume runs onRestart, onStart and onResume, the return path on which the
        // offer is made.
        controller.restart().resume()
        idle()

        assertNotNull(controller.get().dialog(DialogType.SIMPLE_MASCOT_SHARE_APP))
    }
}
