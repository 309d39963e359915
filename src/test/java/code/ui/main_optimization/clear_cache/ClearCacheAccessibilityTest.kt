/*
 * Runs hidden-cache clearing on the cache screen with the accessibility service on. It adds
 * external storage, grants MANAGE_EXTERNAL_STORAGE and installs three apps with 2,000,000 bytes of
 * cache each. It then enables and creates the service and opens the screen, which must be in the
 * selection stage. After the action button, each loop turn reads the next details page, stops the
 * activity, lets the service move on and restarts the activity. The test then waits for FINISHED.
 */
package code.ui.main_optimization.clear_cache

import android.Manifest
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main.MainActivity
import code.ui.main_optimization._base.optimization.BaseOptimizationPresenter.Stage
import code.ui.main_optimization.enableAccessibilityService
import code.ui.main_optimization.idleUntil
import code.ui.main_optimization.installUsedApps
import code.ui.main_optimization.nextDetailsPage
import code.ui.main_optimization.openCleanUpScreen
import code.ui.main_optimization.shownTexts
import code.ui.main_optimization.stage
import code.ui.main_optimization.startApp
import com.belreren.clear_cache_accessibility_service.ClearCacheAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * With the accessibility service on, the cache screen lists the apps' hidden cache; clearing it
 * sends each app to the service, which opens its details page, clears its cache there and brings
 * this app back (the main activity stops meanwhile, as on a phone), and the finished screen counts
 * the apps cleared.
 */
@RunWith(RobolectricTestRunner::class)
class ClearCacheAccessibilityTest {

    @Test
    fun eachAppsCacheIsClearedThroughTheAccessibilityService() {
        val app = startApp()
        ShadowEnvironment.addExternalDir("storage")
        // Granting storage access lets the screen reach the external dir added just above.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val packages = listOf("com.example.cache.mail", "com.example.cache.radio", "com.example.cache.shop")
        installUsedApps(app, 60_000L, packages, cacheBytes = 2_000_000L)
        enableAccessibilityService(app)
        val service = Robolectric.buildService(ClearCacheAccessibilityService::class.java).create().get()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = openCleanUpScreen(controller.get(), R.id.clearCacheFragment)
        assertEquals(Stage.SELECTION, screen.stage)
        // The main screen stopped the service's task of an earlier run as it started, and the task
        // drops the receiver it holds 4 s later (whichever it holds then).
        idleUntil(4_500)

        screen.getActionButton().performClick()
        val pages = packages.map {
            val page = nextDetailsPage(app)
            controller.pause().stop()
            // false keeps every app off the time-out path, so all three count as cleared.
            service.openNextApp(false)
            idleUntil(100)
            controller.restart().resume()
            page
        }
        idleUntil { screen.stage == Stage.FINISHED }

        // Pages are compared as sets, so the order in which they open does not matter here.
        assertEquals(packages.toSet(), pages.toSet())
        // The plural is chosen by quantity 3, and both format arguments are 3: three cleared of
        // three.
        val cleared = app.resources.getQuantityString(R.plurals.cleared_apps_of, 3, 3, 3)
        assertTrue(cleared in shownTexts(screen.getFinishedView()))
    }
}
