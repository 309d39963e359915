/*
 * Exercises the acceleration screen's selection list and its two ways of stopping apps. open
 * returns the activity controller together with the screen, so the tests can pause, stop, restart
 * and resume MainActivity around each details page. Both stop tests start a run with the action
 * button and then loop over the packages in order. Each turn reads the package of the next details
 * page, stops the activity, acts for whoever stops the app and brings the activity back. At the
 * end they wait for Stage.FINISHED and look for the count on the finished view.
 */
package code.ui.main_optimization.acceleration

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.jobs.services.ManualStopAppService
import code.ui.main.MainActivity
import code.ui.main_optimization._base.optimization.BaseOptimizationPresenter.Stage
import code.ui.main_optimization.acceptDialogs
import code.ui.main_optimization.enableAccessibilityService
import code.ui.main_optimization.idleUntil
import code.ui.main_optimization.installUsedApps
import code.ui.main_optimization.nextDetailsPage
import code.ui.main_optimization.openCleanUpScreen
import code.ui.main_optimization.shownTexts
import code.ui.main_optimization.stage
import code.ui.main_optimization.tickRow
import code.ui.main_optimization.startApp
import com.belreren.clear_cache_accessibility_service.ClearCacheAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The acceleration screen with three recently used apps, all selected: the list's info row tells
 * what the screen does until its close button hides it; ticking a row unselects it and the header
 * counts the rest; the manual stop opens each app's details page in turn and counts the apps that
 * ManualStopAppService saw stopped; auto mode, once turned on, hands each app to the accessibility
 * service and counts the apps that it stopped. The main activity stops while a details page shows
 * and resumes after it, as on a phone.
 */
@RunWith(RobolectricTestRunner::class)
class AccelerationStopTest {

    /**
     * The controller is returned, not just the activity, because lifecycle moves go through it.
     * The cast holds because the destination opened is the acceleration fragment.
     */
    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().let { controller ->
        controller to openCleanUpScreen(controller.get(), R.id.accelerationFragment) as AccelerationFragment
    }

    @Test
    fun theInfoRowHidesAndTickingARowUnselectsItAndTheHeaderCountsTheRest() {
        val packages = listOf("com.example.tick.mail", "com.example.tick.radio", "com.example.tick.shop")
        installUsedApps(startApp(), 60_000L, packages)
        val (controller, screen) = open()
        val list = screen.getListView()
        // Position 0 is the info row; once its close button is pressed, that position shows no
        // text.
        fun info() = shownTexts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(controller.get().getString(R.string.acceleration_description_2) in info())
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.closeBtn)!!.performClick()
        idleUntil(100)
        assertEquals(emptyList<String>(), info())
        fun header(): CharSequence? { // the row below the info panel
            var text: CharSequence? = null
            // scrollToPosition makes the RecyclerView bind row 1 if it is off screen. The loop
            // idles until that row's holder exists and its totalCountView has text, and the helper
            // returns that text.
            idleUntil { list.scrollToPosition(1); text = list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.totalCountView)?.text; text != null }
            return text
        }
        // order_number_of takes the selected count, then the total; all three apps start selected,
        // so the header reads 3 of 3.
        assertEquals(controller.get().getString(R.string.order_number_of, 3, 3), header())

        // Position 4 is the third app row, after the info row at 0, the header at 1 and apps at 2
        // and 3. Ticking it leaves the first two packages in the item list, as the last assertion
        // checks.
        tickRow(list, 4) // below the info panel and the header

        assertEquals(controller.get().getString(R.string.order_number_of, 2, 3), header())
        assertEquals(packages.take(2), (screen.presenter as AccelerationPresenter2).getItemList().allItemsSequence().map { it.appPackage }.toList())
    }

    @Test
    fun manualStopOpensEachAppsDetailsPageAndCountsTheAppsStopped() {
        val packages = listOf("com.example.manual.mail", "com.example.manual.radio", "com.example.manual.shop")
        val app = startApp()
        installUsedApps(app, 60_000L, packages)
        val (controller, screen) = open()
        screen.getActionButton().performClick()
        acceptDialogs(controller.get()) // "Manual stop": Proceed
        val pages = packages.map {
            // A second later the app's details page opens, and the service that watches the app starts.
            val page = nextDetailsPage(app)
            // nextStartedService is drained until it returns null. last keeps the final start
            // aimed at ManualStopAppService, and its intent is handed to onHandleIntent below.
            val watch = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == ManualStopAppService::class.java.name }
            // The activity is paused and stopped, as when a details page covers it.
            controller.pause().stop()
            // The user taps Force stop there: the service sees the app stopped and reports it.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                // Reinstalling the package with FLAG_STOPPED makes the package manager report that
                // app as stopped when the service checks it next.
                packageName = page; applicationInfo = ApplicationInfo().apply { packageName = page; flags = ApplicationInfo.FLAG_STOPPED }
            })
            // A newly created service instance handles the saved intent directly on the test
            // thread.
            Robolectric.buildService(ManualStopAppService::class.java).create().get().onHandleIntent(watch)
            idleUntil(100)
            // The service reports by starting an activity with action MANUAL_STOP_RESULT. That
            // intent is delivered as a new intent when the activity restarts, so the screen can
            // count the stop.
            val result = generateSequence { shadowOf(app).nextStartedActivity }.last { it.action == "MANUAL_STOP_RESULT" }
            controller.restart().newIntent(result).resume()
            page
        }
        idleUntil { screen.stage == Stage.FINISHED }

        // The pages are compared as a list, so they must open in the same order as the rows.
        assertEquals(packages, pages)
        // All three apps were seen stopped, so text_end_acceleration_value is formatted with 3.
        assertTrue(controller.get().getString(R.string.text_end_acceleration_value, 3) in shownTexts(screen.getFinishedView()))
    }

    @Test
    fun autoModeStopsEachAppThroughTheAccessibilityServiceAndCountsTheAppsStopped() {
        val packages = listOf("com.example.auto.mail", "com.example.auto.radio", "com.example.auto.shop")
        val app = startApp()
        installUsedApps(app, 60_000L, packages)
        enableAccessibilityService(app)
        // The service is created here so that the loop can call openNextApp on it directly.
        val service = Robolectric.buildService(ClearCacheAccessibilityService::class.java).create().get()
        val (controller, screen) = open()
        screen.getAdvancedCleanView().performClick()
        acceptDialogs(controller.get()) // what auto mode does: OK
        // Checks that confirming the dialog turned auto mode on before the run starts.
        assertTrue((screen.presenter as AccelerationPresenter2).isAdvancedEnabled())
        // The main screen stopped the service's task of an earlier run as it started, and the task
        // drops the receiver of the stops reported 4 s later (whichever it holds then).
        idleUntil(4_500)

        screen.getActionButton().performClick()
        val pages = packages.map {
            // The service opens the app's details page, stops the app there (the second one times
            // out) and brings this app back.
            val page = nextDetailsPage(app)
            controller.pause().stop()
            // The argument is true only for the second package, which takes the time-out path.
            service.openNextApp(it == packages[1])
            idleUntil(100)
            controller.restart().resume()
            page
        }
        idleUntil { screen.stage == Stage.FINISHED }

        assertEquals(packages, pages)
        // Three details pages opened but one timed out, so the finished view shows 2.
        assertTrue(controller.get().getString(R.string.text_end_acceleration_value, 2) in shownTexts(screen.getFinishedView()))
    }
}
