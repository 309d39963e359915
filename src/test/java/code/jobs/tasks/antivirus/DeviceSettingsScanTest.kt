/*
 * Runs the full antivirus scan twice through the view model, once with USB debugging on and once
 * off, and compares the finished results. scanWithAdb writes the setting, restarts the scan and
 * idles the main looper until the view model reports no scan running and the shared result is
 * finished, or 30 seconds pass. The ADB entry in the vulnerability list flips from unsafe to safe,
 * and the found count drops by exactly that one entry.
 */
package code.jobs.tasks.antivirus

import android.os.Looper
import android.provider.Settings
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.data.AntivirusScanResult
import code.data.ThreatType
import code.utils.AppState.AppProvider
import code.view_model.AntivirusViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The antivirus scan as the protection screen restarts it through its view model: after the privacy
 * check of the apps, the device-settings checks run, and the finished result marks ADB as unsafe
 * while USB debugging is on and as safe once it is off.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsScanTest {

    @Test
    fun scanReportsAdbUnsafeWhileOnAndSafeWhenOff() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val graph = app.appComponent.appComponentImpl
        // The view model comes from the app graph's factory, so its dependencies are the app's
        // own.
        val viewModel = graph.viewModelFactory.get().create(AntivirusViewModel::class.java)
        fun scanWithAdb(on: Boolean): AntivirusScanResult {
            // The platform keeps adb_enabled in Settings.Global and answers Secure reads of it from
            // there; Robolectric keeps the two apart, so the value goes where the check reads it.
            Settings.Secure.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, if (on) 1 else 0)
            // restartScan starts a fresh scan whose result is published on the shared main data
            // manager.
            viewModel.restartScan()
            val end = System.currentTimeMillis() + 30_000
            // The do-while idles at least once before checking, so the restarted scan has begun
            // before its state is read; both the view model and the published result must show it
            // done.
            do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            while ((viewModel.isScanRunning() || AppProvider.mainDataManager.antivirusScanResult.value?.isFinish() != true)
                && System.currentTimeMillis() < end)
            // Throws if no result was published within the 30 seconds.
            return AppProvider.mainDataManager.antivirusScanResult.value!!
        }

        val withAdb = scanWithAdb(true)
        assertTrue(withAdb.isFinish())
        assertEquals(false, withAdb.vulnerabilityList.single { it.type == ThreatType.VULNERABILITIES_ADB_ENABLED }.isSafe)

        val withoutAdb = scanWithAdb(false)
        assertTrue(withoutAdb.isFinish())
        assertEquals(true, withoutAdb.vulnerabilityList.single { it.type == ThreatType.VULNERABILITIES_ADB_ENABLED }.isSafe)
        // The second scan finds exactly one vulnerability fewer, e.g. 3 with ADB on gives 2 with
        // it off.
        assertEquals(withAdb.vulnerability.found - 1, withoutAdb.vulnerability.found)
    }
}
