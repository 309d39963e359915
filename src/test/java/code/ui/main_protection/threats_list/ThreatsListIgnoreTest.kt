/*
 * Covers what happens to a threat found by the main screen's scan against a local cloud-scan
 * server, across three tests. withThreatRow sets up each test: it installs the bad package, stores
 * it as an app, starts the server and MainActivity, waits for the scan, and opens the threats list
 * through the Protection tab. It then passes the activity, nav host, list fragment and the bad
 * app's row to the test body inside a try that always stops the server. The tests go on to ignore
 * the threat, delete it through the uninstall intent, or have the system remove it through the
 * package receiver and the uninstall worker. Each checks both the rows shown and the stored
 * repositories.
 */
package code.ui.main_protection.threats_list

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.data.ThreatType
import code.data.database.app.AppDB
import code.jobs.receivers.InstallAndUninstallAppsBroadcastReceiver
import code.jobs.services.workers.OnUninstallAppWorker
import code.jobs.services.workers.runEnqueuedWork
import code.list.view.protection.ThreatDetailItemView
import code.list.view.protection.ThreatItemView
import code.ui.dialogs.UniversalFileDetailsDialog
import code.ui.main.MainActivity
import code.ui.main_optimization.waitFor
import code.ui.main_protection._self.ProtectionFragment
import code.ui.main_protection.antivirus.AntivirusFragment
import code.ui.main_protection.ignored_threats_list.IgnoredThreatsListFragment
import code.ui.widget.dialogs.FileDetailsFragment
import code.utils.AppSettings
import code.utils.AppState.AppProvider
import com.belreren.permissions_manager.utils.PermissionPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.cloudScanApk
import server.startCloudScanServer

/**
 * The threats list: after the scan that the main screen starts (the cloud scan finds the bad app),
 * the Protection tab's "Show result" opens the results and its virus card opens the list with the
 * bad app's row; a tap on it opens the app's details, its ignore button stores the app as ignored,
 * a rescan leaves it out, and the ignored-threats list shows it until its button gives it back;
 * its delete button uninstalls it, and the row goes as soon as the system reports back; removed
 * from the system's settings, it is gone from the list opened again and from the stored verdicts.
 */
@RunWith(RobolectricTestRunner::class)
class ThreatsListIgnoreTest {

    /**
     * Every two-argument waitFor in this class gets a 30,000 ms limit.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean) = waitFor(read, 30_000, done)

    /**
     * Getters rather than stored values, so each read goes through getInstance after the provider
     * setup that each test runs.
     */
    private val app get() = AntivirusCleanerApp.getInstance()
    private val graph get() = app.appComponent.appComponentImpl
    /**
     * The same package name serves as the installed package, the stored app row and the single
     * expected verdict.
     */
    private val bad = "com.example.threat.alpha"

    /**
     * With the bad app installed, the scan that the main screen starts finds it; the Protection
     * tab's "Show result" opens the results, and back there its virus card opens the list, where
     * [block] gets the bad app's row.
     */
    private fun withThreatRow(block: (MainActivity, NavHostFragment, ThreatsListFragment, ThreatDetailItemView) -> Unit) {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        // The shadow package manager reports the bad app as installed, with its sourceDir set to
        // the file cloudScanApk gives for that package.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = bad
            applicationInfo = ApplicationInfo().apply { packageName = bad; nonLocalizedLabel = "Alpha"; sourceDir = cloudScanApk(bad) }
        })
        runBlocking(Dispatchers.IO) { graph.appRepository.get().insert(AppDB(packageName = bad, name = "Alpha")) }
        // A user who allowed the scan and has seen the note on ads once.
        PermissionPreferences.PermissionKey.ALLOWED_USE_LORLEBEX.set(true)
        AppSettings.SettingKey.LAST_TIME_SHOW_APOLOGIES_FOR_AD_DIALOG.putLong(1L)
        // The server is started before MainActivity, because the scan the tests wait on starts
        // with the main screen.
        val server = startCloudScanServer(app)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Polls the shared scan result until it is finished, then checks that the bad app is
            // its only virus.
            val scanned = waitFor({ AppProvider.mainDataManager.antivirusScanResult.value }) { it?.isFinish() == true }!!
            assertEquals(listOf(bad), scanned.virusList.map { it.packageName })

            main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.protection_graph
            shadowOf(Looper.getMainLooper()).idle()
            // The tab's "Show result" button opens the scan's results.
            val protection = host.childFragmentManager.primaryNavigationFragment as ProtectionFragment
            // The button reads "Show result" only once the finished result has reached the tab, so
            // clicking earlier would test nothing.
            waitFor({ protection.binding.actionButton.text.toString() }) { it == "Show result" }
            protection.binding.actionButton.performClick()
            assertTrue(waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is AntivirusFragment } is AntivirusFragment)
            // Popping back returns to the Protection tab, whose virus card opens the threats list.
            host.navController.popBackStack()
            shadowOf(Looper.getMainLooper()).idle()
            (host.childFragmentManager.primaryNavigationFragment as ProtectionFragment).binding.virusStatusView.performClick()
            val threats = waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is ThreatsListFragment } as ThreatsListFragment
            val row = waitFor({ threats.binding.list.children.filterIsInstance<ThreatDetailItemView>().firstOrNull { it.model?.threat?.packagesName == bad } }) { it != null }!!
            assertEquals(bad, row.layout.subTitleView.text.toString())
            // The test body runs inside the try, so the server stays up through any rescan it
            // starts and is stopped even when an assert fails.
            block(main, host, threats, row)
        } finally {
            server.stop()
        }
    }

    /**
     * Reads only the rows currently attached to the list, giving a null package for any row
     * without a model.
     */
    private fun threatRows(threats: ThreatsListFragment) =
        threats.binding.list.children.filterIsInstance<ThreatDetailItemView>().map { it.model?.threat?.packagesName }.toList()

    @Test
    fun ignoredThreatLeavesTheScanAndShowsInTheIgnoredList() = withThreatRow { _, host, threats, row ->
        val scanned = AppProvider.mainDataManager.antivirusScanResult.value
        row.performClick()
        // The details open as a dialog under the threats fragment, with a FileDetailsFragment as
        // its only child; it is dismissed before the ignore button is used.
        val details = waitFor({ threats.childFragmentManager.fragments.filterIsInstance<UniversalFileDetailsDialog>().singleOrNull() }) { it != null }!!
        assertTrue(details.childFragmentManager.fragments.single() is FileDetailsFragment)
        details.dismiss()
        row.layout.btnIgnoreView.performClick()
        // The ignore write is asynchronous, so the ignored VIRUS entries are polled until the bad
        // package is among them.
        val ignored = waitFor({ runBlocking(Dispatchers.IO) { graph.ignoredThreatsRepository.get().getAllByTypes(listOf(ThreatType.VIRUS.value)) } }) { it.any { threat -> threat.objectId == bad } }
        assertTrue(ignored.any { it.objectId == bad })

        threats.presenter.startScan(true)
        // The !== check skips the old result, which is already finished, so only a new finished
        // scan ends the wait.
        val rescanned = waitFor({ AppProvider.mainDataManager.antivirusScanResult.value }) { it !== scanned && it?.isFinish() == true }!!
        assertTrue(rescanned.virusList.none { it.packageName == bad })
        // The row must also leave the list, not just the scan result.
        assertTrue(bad !in waitFor({ threatRows(threats) }) { bad !in it })

        // With toIgnoredList true, the ignored-threats list opens for VIRUS instead of the threats
        // list.
        threats.showThreatsOfType(ThreatType.VIRUS, toThreatsList = false, toIgnoredList = true)
        val ignoredList = waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is IgnoredThreatsListFragment } as IgnoredThreatsListFragment
        val ignoredRow = waitFor({ ignoredList.binding.recyclerView.children.filterIsInstance<ThreatItemView>().firstOrNull { it.model?.threat?.packagesName == bad } }) { it != null }
        // isShown also requires every parent to be visible, not just the row itself.
        assertTrue(ignoredRow!!.isShown)
        // Its button gives the threat back to the scans.
        ignoredRow.layout.btnFixView.performClick()
        // Polls until the ignored entry for the bad package is gone, then checks that again on the
        // list returned.
        assertTrue(waitFor({ runBlocking(Dispatchers.IO) { graph.ignoredThreatsRepository.get().getAllByTypes(listOf(ThreatType.VIRUS.value)) } }) { it.none { threat -> threat.objectId == bad } }.none { it.objectId == bad })
    }

    @Test
    fun deletedThreatLeavesTheListAtOnce() = withThreatRow { main, _, threats, row ->
        row.layout.btnFixView.performClick()
        val uninstall = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.action)
        // The system uninstalls the app and reports back.
        shadowOf(app.packageManager).deletePackage(bad)
        // The package is removed before RESULT_OK is delivered, so when the app handles the result
        // the package is already gone.
        shadowOf(main).receiveResult(uninstall.intent, Activity.RESULT_OK, null)
        assertTrue(bad !in waitFor({ threatRows(threats) }) { bad !in it })
        // The stored virus verdicts must have dropped the package too.
        assertTrue(runBlocking(Dispatchers.IO) { graph.virusThreatRepository.get().getAll() }.none { it.packageName == bad })
    }

    @Test
    fun appRemovedByTheSystemLeavesTheListAndItsStoredEntries() = withThreatRow { _, host, _, _ ->
        // Uninstalled from the system's settings: the system tells the receiver the manifest registered.
        shadowOf(app.packageManager).deletePackage(bad)
        // The app's WorkManager is taken from WorkManagerImpl so that the uninstall work can be
        // looked up by unique name and run directly.
        val workManager = WorkManagerImpl.getInstance(app)
        fun uninstallWork() = workManager.getWorkInfosForUniqueWork("NOTIFICATION_ON_UNINSTALL_APP_WORK_NAME").get()
        // Work already under that unique name is noted first, so the broadcast's new work can be
        // told apart.
        val before = uninstallWork().map { it.id }
        // The receiver is found among those registered on the app for ACTION_PACKAGE_FULLY_REMOVED
        // and called directly with a package: data URI, as the system would send it.
        shadowOf(app).registeredReceivers.single { it.broadcastReceiver is InstallAndUninstallAppsBroadcastReceiver && it.intentFilter.hasAction(Intent.ACTION_PACKAGE_FULLY_REMOVED) }
            .broadcastReceiver.onReceive(app, Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:$bad")))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless the broadcast enqueued exactly one new piece of work.
        val work = uninstallWork().single { it.id !in before }
        // Runs that work as OnUninstallAppWorker, with its id and tags, and waits for it to end.
        runBlocking { runEnqueuedWork(app, workManager, work.id, work.tags, OnUninstallAppWorker::class.java) }
        // Popping back and reopening the list makes it show what was stored after the worker ran.
        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as ProtectionFragment).binding.virusStatusView.performClick()
        val reopened = waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is ThreatsListFragment } as ThreatsListFragment
        shadowOf(Looper.getMainLooper()).idle()
        // Joining the scan result's packages with the list's rows checks both at once, and a
        // failure shows which ones remain.
        assertEquals(emptyList<String>(), AppProvider.mainDataManager.antivirusScanResult.value!!.virusList.map { it.packageName } + threatRows(reopened))
        assertTrue(runBlocking(Dispatchers.IO) { graph.virusThreatRepository.get().getAll() }.none { it.packageName == bad })
    }
}
