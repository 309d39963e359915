/*
 * Checks that asking for the accessibility hint with overlay permission granted ends with exactly
 * one view added to the window manager. The start request is taken from the app's shadow, since
 * Robolectric records started services without running them, and the test builds the service from
 * that intent and delivers the start command itself. The added view is then found through the
 * window manager's shadow, and its name row and switch row are checked against the accessibility
 * service's label.
 */
package code.jobs.services

import android.content.Context
import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The accessibility hint: with the overlay permission, the permission check starts the overlay service,
 * which puts the hint over other apps, the service's name in its list row and its switch.
 */
@RunWith(RobolectricTestRunner::class)
class OverlayViewServiceTest {

    @Test
    fun accessibilityHintIsShownOverOtherApps() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        // Grants the draw-over-other-apps permission that the hint depends on.
        ShadowSettings.setCanDrawOverlays(true)

        OverlayViewService.startService(app, "ACTION_SHOW_CLEANER_ACCESSIBILITY_HINT_VIEW")
        val intent = shadowOf(app).nextStartedService
        // startCommand(0, 1) passes no flags and start id 1, running onStartCommand with the
        // captured intent.
        Robolectric.buildService(OverlayViewService::class.java, intent).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val windowManager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // single() also asserts that exactly one view was added.
        val hint = Shadow.extract<ShadowWindowManagerImpl>(windowManager).views.single()
        val label = app.getString(R.string.clear_cache_accessibility_service_label)
        assertEquals(label, hint.findViewById<TextView>(R.id.appName)!!.text.toString())
        assertEquals(label, hint.findViewById<TextView>(R.id.nameAppSwitch)!!.text.toString())
        assertTrue(hint.findViewById<SwitchCompat>(R.id.switcherAccessibility) != null)
        // A laid-out view with nonzero height shows it went through layout in its window, not only
        // that it was inflated.
        assertTrue("the hint is laid out on the screen", hint.isLaidOut && hint.height > 0)
    }
}
