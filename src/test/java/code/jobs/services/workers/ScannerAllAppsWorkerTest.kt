/*
 * Runs the all-apps scan three times against a shadow package manager and checks the app table
 * after each. Each scan goes through the launcher, finds the one new work id under its tag, and
 * runs that work with runEnqueuedWork using the stored input. Every installed package gets a small
 * text file as its APK, so the MD5 the scan stores can be computed in the test. The second scan
 * keeps the app count at 11 to hit the skip rule, and the third is forced to apply the changes.
 */
package code.jobs.services.workers

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import code.AntivirusCleanerApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

/**
 * The all-apps scan as its launcher enqueues it, built by WorkManager's worker factory with the
 * enqueued input and run: the first scan enters every installed app (added 1, with its APK's MD5); a
 * scan within 30 minutes with the same app count is skipped; a forced scan drops the removed app,
 * enters the new one and updates the upgraded one.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerAllAppsWorkerTest {

    @Test
    fun entersInstalledAppsSkipsARecentRescanAndAppliesChangesOnAForcedOne() = runBlocking {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        // The table is cleared first so rows left from earlier runs cannot satisfy the assertions.
        val apps = app.appComponent.appComponentImpl.appRepository.get().apply { deleteAll() }
        val workManager = WorkManagerImpl.getInstance(app)
        val pm = shadowOf(app.packageManager)
        fun install(pkg: String, version: Long) = pm.installPackage(PackageInfo().apply {
            packageName = pkg; longVersionCode = version
            applicationInfo = ApplicationInfo().apply {
                // The APK text names the package and version, so its MD5 is known in advance and
                // changes with the version, e.g. app2 holds "com.example.app2 v1" until it is
                // upgraded.
                packageName = pkg; sourceDir = File(app.filesDir, "$pkg.apk").apply { writeText("$pkg v$version") }.path
            }
        })
        // Lower-case hex MD5 of the text, two digits per byte, as compared against the stored
        // value.
        fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        suspend fun scan(force: Boolean) {
            val tag = ScannerAllAppsWorker.launcher.getTAG()
            // The ids under the tag before starting let the one new id be picked out afterwards,
            // even when earlier work with the same tag remains.
            val before = workManager.getWorkInfosByTag(tag).get().map { it.id }
            ScannerAllAppsWorker.launcher.startScan(force)
            // single fails if startScan enqueued no new work or more than one.
            val id = workManager.getWorkInfosByTag(tag).get().map { it.id }.single { it !in before }
            runEnqueuedWork(app, workManager, id, listOf(tag), ScannerAllAppsWorker::class.java)
        }
        (1..11).forEach { install("com.example.app$it", 1) }
        fun installed() = app.packageManager.getInstalledApplications(0).map { it.packageName }.toSet()

        scan(false)
        assertEquals(installed(), apps.getAll().map { it.packageName }.toSet())
        assertTrue(apps.getAll().all { it.dateAdded == 1L })
        assertEquals(md5("com.example.app2 v1"), apps.getAll().single { it.packageName == "com.example.app2" }.md5)

        // Removing one app and adding one keeps the count unchanged, and this scan follows the
        // first within 30 minutes without force, so it is skipped and the old rows stay.
        pm.removePackage("com.example.app1")
        install("com.example.new", 1)
        scan(false)
        assertTrue("com.example.app1" in apps.getAll().map { it.packageName } && "com.example.new" !in apps.getAll().map { it.packageName })

        install("com.example.app2", 2)
        // The forced scan ignores the 30-minute rule, so the removal, the new app and app2's
        // upgrade to version 2 are all applied.
        scan(true)
        assertEquals(installed(), apps.getAll().map { it.packageName }.toSet())
        assertTrue(apps.getAll().single { it.packageName == "com.example.new" }.dateAdded > 1L)
        val upgraded = apps.getAll().single { it.packageName == "com.example.app2" }
        assertEquals(2L to md5("com.example.app2 v2"), upgraded.versionCode to upgraded.md5)
    }
}
