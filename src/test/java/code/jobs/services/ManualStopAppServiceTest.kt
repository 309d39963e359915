/*
 * Checks the manual force-stop flow under Robolectric: a package is installed already in the
 * stopped state, the polling service is created and handed that package, and the activity it then
 * starts is inspected. Activities started earlier are drained first and the main looper is idled
 * after the call, so the one read at the end is the service's result and anything posted to the
 * main thread has run.
 */
package code.jobs.services

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Manual force stop: once the chosen app is in the stopped state, the polling service reports success
 * with its package, and the result receiver opens the main screen with MANUAL_STOP_RESULT.
 */
@RunWith(RobolectricTestRunner::class)
class ManualStopAppServiceTest {

    @Test
    fun stoppedAppIsReportedToTheMainScreen() {
        // Runs androidx.startup's InitializationProvider under the app's authority, so its
        // initializers run as at app start before the application instance is used.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            // FLAG_STOPPED puts the package in the stopped state the service waits for, so it is
            // already stopped on the first check.
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game"; flags = ApplicationInfo.FLAG_STOPPED }
        })
        // generateSequence ends at the first null, so this drains every activity started so far,
        // such as any from startup, and the next read returns only the service's.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

        val service = Robolectric.buildService(ManualStopAppService::class.java).create().get()
        // Calls onHandleIntent directly on the test thread, with the package under the key the
        // service reads.
        service.onHandleIntent(Intent(app, ManualStopAppService::class.java).putExtra("KEY_APP_PACKAGE", "com.example.game"))
        shadowOf(Looper.getMainLooper()).idle()

        // The first activity started after the drain.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("MANUAL_STOP_RESULT", started.action)
        assertEquals(true, started.getBooleanExtra("EXTRA_MANUAL_STOP_APP_SUCCESS", false))
        assertEquals("com.example.game", started.getStringExtra("EXTRA_MANUAL_STOP_APP_PACKAGE"))
    }
}
