/*
 * Drives the Unused apps card through one scan from its button. It installs one app used a minute
 * ago and a hundred apps last used 40 days ago, each with 1,000,000 bytes of data. Once the card
 * reaches READY_TO_CLEAN, the test idles two more seconds so that a late progress step could still
 * overwrite the state before it is checked.
 */
package code.ui.main_optimization._self

import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main.MainActivity
import code.ui.main_optimization.idleUntil
import code.ui.main_optimization.installUsedApps
import code.ui.main_optimization.startApp
import code.ui.widget.home.HomeCleanCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The Clean up tab's Unused apps card, scanned from its button with one app used a minute ago and a
 * hundred unused for 40 days, ends ready to clean with the apps' size once its last progress step
 * has been drawn.
 */
@RunWith(RobolectricTestRunner::class)
class UnusedAppsCardTest {

    @Test
    fun cardEndsItsScanReadyToClean() {
        val app = startApp()
        installUsedApps(app, 60_000L, listOf("com.example.used"))
        // 40 days in milliseconds is 40 × 24 × 3,600,000 = 3,456,000,000.
        installUsedApps(app, 40L * 24 * 3_600_000L, (1..100).map { "com.example.unused$it" }, dataBytes = 1_000_000L)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The tab's view exists after setup, so unusedAppsBinding is set; its root is the card
        // under test.
        val card = (host.childFragmentManager.primaryNavigationFragment as OptimizationFragment).unusedAppsBinding!!.root as HomeCleanCardView
        assertEquals(HomeCleanCardView.CardState.NEED_SCAN, card.state)

        card.findViewById<Button>(R.id.actionButton)!!.performClick()
        // The condition form stops idling as soon as the state matches, with at most 20 s spent.
        idleUntil(20_000) { card.state == HomeCleanCardView.CardState.READY_TO_CLEAN }
        idleUntil(2_000) // no later step of the scan's progress takes its place

        assertEquals(HomeCleanCardView.CardState.READY_TO_CLEAN, card.state)
        // 100 unused apps × 1,000,000 bytes = 100,000,000. The exact match means the app used a
        // minute ago must add nothing.
        assertEquals(100_000_000L, card.cleanSize)
    }
}
