package code.ui.main_protection._self

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.ui.main.MainActivity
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
import java.time.Duration

/**
 * The Protection tab's "Show result" with storage granted and no consent to the cloud scan yet: it
 * asks for that consent (its scan permissions listed storage only, so nothing was asked and the grant
 * callback called the check again and again); agreeing records it, and back on the tab the results open.
 */
@RunWith(RobolectricTestRunner::class)
class ScanConsentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean) = waitFor(read, 30_000, done)

    @Test
    fun showResultAsksForTheCloudScanConsentAndGoesOnOnceGiven() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // A user who has not yet allowed the cloud scan and has seen the note on ads once.
        PermissionPreferences.PermissionKey.ALLOWED_USE_LORLEBEX.set(false)
        AppSettings.SettingKey.LAST_TIME_SHOW_APOLOGIES_FOR_AD_DIALOG.putLong(1L)
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = started.get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.protection_graph
        idle()
        val protection = host.childFragmentManager.primaryNavigationFragment as ProtectionFragment
        waitFor({ protection.binding.actionButton.text.toString() }) { it == "Show result" }
        protection.binding.actionButton.performClick()
        idle()

        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val asked = all(main.supportFragmentManager).filterIsInstance<PermissionDialog>().single()
        assertEquals(PermissionType.LORLEBEX.name, asked.requireArguments().getString("EXTRA_TYPE_PERMISSION"))
        // The dialog's buttons ignore taps in the first 600 ms of the clock, where the host's clock starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        asked.requireView().findViewById<View>(R.id.btnOk)!!.performClick()
        idle()
        assertTrue(PermissionType.LORLEBEX.isGranted(app, null))

        // Back from the screen that the consent opened, the request goes on: the results open.
        started.pause().resume()
        assertTrue(waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is AntivirusFragment } is AntivirusFragment)
    }
}
