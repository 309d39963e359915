/*
 * Sends the package-added and package-fully-removed broadcasts to the app's install and uninstall
 * receiver and runs the work they enqueue. broadcastAndRun records the unique work's ids before
 * each broadcast, finds the one new item, checks it is enqueued and tagged with its worker class,
 * and hands it to runEnqueuedWork. The install half installs a fake app that has been granted
 * contacts access and runs the cloud scan server while the worker runs. It then checks the stored
 * findings, the threat status and the found-threats counter. The uninstall half puts a name in the
 * app list and checks that the posted notice uses it.
 */
package code.jobs.receivers

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import code.AntivirusCleanerApp
import code.data.database.antivirus.AntivirusAppStatus
import code.data.database.antivirus.RtpDBType
import code.data.database.app.AppDB
import code.jobs.services.workers.OnInstallAppWorker
import code.jobs.services.workers.OnUninstallAppWorker
import code.jobs.services.workers.runEnqueuedWork
import code.utils.AppSettings.SettingKey
import code.utils.notifications.NotificationType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.cloudScanApk
import server.startCloudScanServer

/**
 * The package broadcasts the app's receiver takes enqueue the install and uninstall work under their
 * unique names; that work, built by WorkManager's worker factory with the enqueued input, checks the
 * new app with real-time protection on (the cloud scan's verdict on it, never scanned before, and its
 * granted contacts access are stored as findings) and reports the removed app by the name the app
 * list holds.
 */
@RunWith(RobolectricTestRunner::class)
class InstallAndUninstallAppsTest {

    @Test
    fun packageBroadcastsEnqueueWorkThatChecksTheNewAppAndReportsTheRemovedOne() = runBlocking {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val graph = app.appComponent.appComponentImpl
        val workManager = WorkManagerImpl.getInstance(app)
        // The result of runEnqueuedWork is returned for the caller to assert on.
        suspend fun broadcastAndRun(action: String, pkg: String, workName: String, worker: Class<*>): ListenableWorker.Result {
            // Ids already under the unique name are recorded, so earlier work left by other tests
            // is not picked up.
            val before = workManager.getWorkInfosForUniqueWork(workName).get().map { it.id }
            // Robolectric registers the manifest's receivers by their actions alone (no "package" data scheme), so
            // the system's package broadcast goes straight to the receiver the manifest registered for the action.
            shadowOf(app).registeredReceivers.single { it.broadcastReceiver is InstallAndUninstallAppsBroadcastReceiver && it.intentFilter.hasAction(action) }
                .broadcastReceiver.onReceive(app, Intent(action, Uri.parse("package:$pkg")))
            // The receiver's enqueue is completed on the main looper before the work is looked up.
            shadowOf(Looper.getMainLooper()).idle()
            // single fails if the broadcast enqueued no new item, or more than one.
            val info = workManager.getWorkInfosForUniqueWork(workName).get().single { it.id !in before }
            // The worker's class name among the tags marks which worker class the work names.
            assertEquals(WorkInfo.State.ENQUEUED to true, info.state to (worker.name in info.tags))
            return runEnqueuedWork(app, workManager, info.id, info.tags, worker)
        }

        // With real-time protection off the install work has nothing to check.
        SettingKey.REAL_TIME_PROTECTION_ENABLE.setBoolean(true)
        val spy = "com.example.threat.alpha"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = spy
            requestedPermissions = arrayOf(Manifest.permission.READ_CONTACTS)
            // The permission is granted as well as requested, which gives the confidentiality
            // finding.
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
            applicationInfo = ApplicationInfo().apply { packageName = spy; nonLocalizedLabel = "Spy"; sourceDir = cloudScanApk(spy) }
        })
        // The server must answer while the worker runs, and is stopped in finally even when the
        // worker's assertion fails.
        val server = startCloudScanServer(app)
        try {
            assertEquals(ListenableWorker.Result.success(), broadcastAndRun(Intent.ACTION_PACKAGE_ADDED, spy,
                "NOTIFICATION_ON_INSTALL_APP_WORK_NAME", OnInstallAppWorker::class.java))
        } finally {
            server.stop()
        }
        val found = graph.rtpRepository.get().getAll().filter { it.objectId == spy }
        // Two findings in this order: the cloud scan's virus verdict, then the granted contacts
        // access.
        assertEquals(listOf(RtpDBType.VIRUS.value, RtpDBType.CONFIDENTIALITY.value), found.map { it.type })
        assertEquals("Android.Trojan.SmsSend.Test", found.first().threat)
        assertEquals(listOf(AntivirusAppStatus.STATUS_NOT_SAFE.value), graph.virusThreatRepository.get().getAllByParams(listOf(spy)).map { it.status })
        // Both findings count toward the new-threats setting, so it reads 2.
        assertEquals(2, SettingKey.REAL_TIME_PROTECTION_FOUND_NEW_THREATS.getInt(0))

        // The removed app's name comes from the app list, so the row is stored before the
        // broadcast.
        graph.appRepository.get().insert(AppDB(packageName = "com.example.gone", name = "Gone Game"))
        assertEquals(ListenableWorker.Result.success(), broadcastAndRun(Intent.ACTION_PACKAGE_FULLY_REMOVED, "com.example.gone",
            "NOTIFICATION_ON_UNINSTALL_APP_WORK_NAME", OnUninstallAppWorker::class.java))
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(NotificationType.AFTER_UNINSTALL_APP.id)
        // The notice's title is the name stored above, not the package name.
        assertEquals("Gone Game", notice?.extras?.getString(Notification.EXTRA_TITLE))
    }
}
