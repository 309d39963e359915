/*
 * Drives the app's UI from the Clean up tab to the acceleration screen with usage access denied,
 * then through the permission dialog to the usage access settings. It then starts
 * CheckPermissionsService with the intent the app started it with, grants the access, and waits
 * for the service to start the main activity again. That intent is delivered to the activity, and
 * the test checks that the screen now lists the fake app's running process. idle advances the main
 * looper's clock, and idleUntil repeats it against a wall-clock limit, since the scans and the
 * service work off the main thread.
 */
package code.jobs.services

import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.ui.main.MainActivity
import code.ui.main_optimization._self.OptimizationFragment
import code.ui.main_optimization.acceleration.AccelerationFragment
import code.ui.main_optimization.acceleration.AccelerationPresenter2
import code.utils.permissions.PermissionLogic
import com.belreren.permissions_manager.ui.dialog.PermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.time.Duration

/**
 * The wait for a permission that the user grants in the system settings: from the acceleration
 * screen's permission dialog the app opens the usage access settings and starts the wait; once the
 * user grants it there, the app comes back to the front and the screen lists the running apps.
 */
@RunWith(RobolectricTestRunner::class)
class CheckPermissionsServiceTest {

    /**
     * Runs the main looper's tasks due within the given time, advancing its clock; 100 ms by
     * default.
     */
    private fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Runs the looper and sleeps 20 ms in turn until done holds, and fails with "no" and what
     * after 20 s of wall time.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue("no $what", System.currentTimeMillis() < until)
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun grantingUsageAccessFromTheAccelerationScreenBringsTheUserBackToIt() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Usage access is denied first, so the acceleration scan has to ask for it.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val pkg = "com.example.news"
        // The fake app is installed with a launcher activity, which gives it a launchable entry.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(pkg, "$pkg.Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName(pkg, "$pkg.Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val now = System.currentTimeMillis()
        // Usage stats show the app used a minute ago, with a minute in the foreground over the
        // last two hours.
        shadowOf(app.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 7_200_000L)
                .setLastTimeStamp(now - 60_000L).setLastTimeUsed(now - 60_000L).setTotalTimeInForeground(60_000L).build())

        // The Clean up tab's acceleration action, once its scan asks for the permission.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The fragment in front of the navigation host is the Clean up tab, and the acceleration
        // action is read from it.
        val action = (host.childFragmentManager.primaryNavigationFragment as OptimizationFragment).accelerationActionView
        // ordinal 2 or later stands for the scan's result state.
        idleUntil("result of the acceleration scan") { action.state.ordinal >= 2 }
        // The looper's clock moves 6 s ahead before the action is clicked.
        idle(6_000)
        action.performClick()
        idleUntil("acceleration screen") { host.childFragmentManager.primaryNavigationFragment is AccelerationFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as AccelerationFragment
        val grant = main.get().findViewById<View>(R.id.secondaryActionButton)
        // The secondary action reads the grant-permission text, since access is still denied.
        assertEquals(screen.getString(R.string.grant_permission), (grant as android.widget.TextView).text.toString())
        grant.performClick()
        idle()
        // The dialog is the single permission dialog shown by the acceleration screen.
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<PermissionDialog>().single()
        dialog.requireView().findViewById<View>(R.id.btnOk)!!.performClick()

        // The usage access settings cover the app, and the system starts the wait the app asked for.
        val settings = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action != null }
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.action)
        // The settings screen covers the app, so the main activity is paused and stopped.
        main.pause().stop()
        // The service's start intent is taken from the started services, matched by class name.
        val wait = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == CheckPermissionsService::class.java.name }
        try {
            // The service is created and started with that intent, as the system would do.
            Robolectric.buildService(CheckPermissionsService::class.java, wait).create().startCommand(0, 1)
            // Access is granted only after the service runs, so the service sees the change while
            // it waits.
            appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
            var back: Intent? = null
            // Polls until the service starts an activity.
            idleUntil("return to the app") { back = shadowOf(app).nextStartedActivity; back != null }
            assertEquals(MainActivity::class.java.name, back!!.component?.className)
            // The intent names the acceleration permission logic, so the app goes back to that
            // screen.
            assertEquals(PermissionLogic.HOME_ACCELERATION.name, back!!.getStringExtra("EXTRA_PERMISSIONS_LOGIC_CODE"))
            // MainActivity is singleTask: the system hands the intent to it and brings it to the front.
            main.newIntent(back).restart().resume()
        } finally {
            // The static running flag is cleared even when a check fails, so later tests start
            // with it off.
            CheckPermissionsService.isRunning = false
        }
        val presenter = screen.presenter as AccelerationPresenter2
        // The running apps load asynchronously once access is granted.
        idleUntil("running apps") { presenter.getProcesses().isNotEmpty() }
        assertEquals(listOf(pkg), presenter.getProcesses().map { it.appPackage })
        // With access granted the grant button is no longer shown.
        assertFalse(grant.isShown)
        assertNotNull(screen.view)
    }
}
