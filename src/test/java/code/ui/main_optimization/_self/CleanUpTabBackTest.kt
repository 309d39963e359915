/*
 * Checks that the Clean up tab shows exactly the same texts after a trip to another screen and
 * back. It sets the memory figures before MainActivity starts and records what the tab shows once
 * it is idle. It then opens the Downloads screen, presses back and compares what the tab shows now
 * with the recorded texts.
 */
package code.ui.main_optimization._self

import android.app.ActivityManager
import androidx.navigation.fragment.NavHostFragment
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main.MainActivity
import code.ui.main_optimization.idleUntil
import code.ui.main_optimization.openCleanUpScreen
import code.ui.main_optimization.shownTexts
import code.ui.main_optimization.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Back from the Downloads screen, the Clean up tab shows again all it showed: memory ring, round actions and cards. */
@RunWith(RobolectricTestRunner::class)
class CleanUpTabBackTest {

    @Test
    fun backFromAScreenShowsTheWholeTab() {
        val app = startApp()
        // Memory must be set before the activity starts so that the ring reads it: 1,000,000,000
        // free of 4,000,000,000 leaves 3,000,000,000 used, which the ring shows as 75%.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000L; availMem = 1_000_000_000L })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Right after setup the primary navigation fragment is the start destination. The same
        // instance is read again after back, so its view must show everything again by then.
        val tab = host.childFragmentManager.primaryNavigationFragment as OptimizationFragment
        idleUntil(1_000)
        val shown = shownTexts(tab.requireView())
        // Checking the recorded texts first makes the final equality compare against a full tab
        // rather than a half-drawn one.
        assertTrue(listOf("75%", "Battery manager", "Downloads", "Unused apps").all { it in shown })

        openCleanUpScreen(main, R.id.clearDownloadsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil(1_000)

        // The whole list is compared, so a text that is lost, added or moved fails the test.
        assertEquals(shown, shownTexts(tab.requireView()))
    }
}
