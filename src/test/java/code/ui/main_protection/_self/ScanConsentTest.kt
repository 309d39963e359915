/*
 * Walks the Protection tab's "Show result" when cloud-scan consent is missing. It initialises the
 * app through the startup provider and grants storage. It installs an app whose sourceDir is the
 * apk from cloudScanApk, clears the consent and starts the local cloud-scan server, which the
 * finally block stops even if an assertion fails. The test selects the tab and taps the button
 * once it reads "Show result". It checks the PermissionDialog, taps OK after moving the clock on,
 * and verifies the consent and the started view intent. It then waits for the results screen to
 * count one threat.
 */
package code.ui.main_protection._self

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.ui.main.MainActivity
import code.ui.main_optimization.allFragments
import code.ui.main_optimization.waitFor
import code.ui.main_protection.antivirus.AntivirusFragment
import code.utils.AppSettings
import com.belreren.permissions_manager.PermissionType
import com.belreren.permissions_manager.ui.dialog.PermissionDialog
import com.belreren.permissions_manager.utils.PermissionPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import server.cloudScanApk
import server.startCloudScanServer
import java.time.Duration

/**
 * The Protection tab's "Show result" with storage granted and no consent to the cloud scan yet: it
 * asks for that consent, whose sheet says what is agreed; agreeing records it, and back on the tab
 * the results open from a new scan that finds the bad app (the scan before the consent checked no apps).
 */
@RunWith(RobolectricTestRunner::class)
class ScanConsentTest {

    /**
     * Runs every task queued on the main looper now, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Fixes the shared helper's timeout at 30 s. It returns the value that met done, which the
     * cast and the equality below rely on.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean) = waitFor(read, 30_000, done)

    @Test
    fun showResultAsksForTheCloudScanConsentAndGoesOnOnceGiven() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val bad = "com.example.threat.alpha"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = bad
            // nonLocalizedLabel gives the app a label without any resources.
            applicationInfo = ApplicationInfo().apply { packageName = bad; nonLocalizedLabel = "Alpha"; sourceDir = cloudScanApk(bad) }
        })
        // A user who has not yet allowed the cloud scan and has seen the note on ads once.
        PermissionPreferences.PermissionKey.ALLOWED_USE_LORLEBEX.set(false)
        AppSettings.SettingKey.LAST_TIME_SHOW_APOLOGIES_FOR_AD_DIALOG.putLong(1L)
        val server = startCloudScanServer(app)
        try {
            val started = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = started.get()
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Setting selectedItemId switches the nav host to the protection graph, as a tap on
            // the bar would.
            main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.protection_graph
            idle()
            val protection = host.childFragmentManager.primaryNavigationFragment as ProtectionFragment
            waitFor({ protection.binding.actionButton.text.toString() }) { it == "Show result" }
            protection.binding.actionButton.performClick()
            idle()

            val asked = allFragments(main.supportFragmentManager).filterIsInstance<PermissionDialog>().single()
            // The dialog's EXTRA_TYPE_PERMISSION argument must name LORLEBEX, not some other
            // permission.
            assertEquals(PermissionType.LORLEBEX.name, asked.requireArguments().getString("EXTRA_TYPE_PERMISSION"))
            // The sheet says what is agreed to.
            assertEquals(app.getString(R.string.lorlebex_consent_text), asked.requireView().findViewById<TextView>(R.id.tvContent)!!.text.toString())
            // The dialog's buttons ignore taps in the first 600 ms of the clock, where the host's clock starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            asked.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
            idle()
            assertTrue(PermissionType.LORLEBEX.isGranted(app, null))
            // nextStartedActivity takes the ACTION_VIEW start that agreeing caused off the
            // shadow's queue.
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)

            // Back from the terms that the consent opened, the request goes on: the results open,
            // from a new scan that now finds the bad app.
            started.pause().resume()
            val results = waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is AntivirusFragment } as AntivirusFragment
            // A count of 1 means the new scan found the one installed app served as bad.
            assertEquals(1, waitFor({ results.binding.virusStatusView.count }) { it == 1 })
        } finally {
            // Stopping the server in finally keeps it from outliving a failed test.
            server.stop()
        }
    }
}
