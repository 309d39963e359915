/*
 * Checks which apps the acceleration screen lists and in what order. It runs the startup
 * initializers, installs three apps used 1 h, 1 min and 10 min ago, and puts one of them in the
 * ignored list through its repository. It then navigates to the acceleration fragment and polls
 * the presenter until its process list fills.
 */
package code.ui.main_optimization.acceleration

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.data.database.app.IgnoredListAppDB
import code.ui.main.MainActivity
import code.ui.main_optimization.installUsedApps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The acceleration screen (usage access granted) lists the launchable apps used in the last day,
 * the most recently used first, leaving out the ones in the ignored list.
 */
@RunWith(RobolectricTestRunner::class)
class AccelerationAppsTest {

    @Test
    fun listsRecentlyUsedAppsMinusIgnoredOnes() {
        // This runs androidx startup's initializers, as an app launch would, before the app
        // instance and its component are used.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        listOf("com.example.news" to 3_600_000L, "com.example.chat" to 60_000L, "com.example.maps" to 600_000L).forEach { (pkg, ago) ->
            installUsedApps(app, ago, listOf(pkg))
        }
        // runBlocking waits for the database write on Dispatchers.IO to finish, so the ignored
        // entry exists before the screen builds its list.
        runBlocking(Dispatchers.IO) {
            app.appComponent.appComponentImpl.ignoredListAppRepositoryProvider.get().insert(IgnoredListAppDB(packageName = "com.example.chat"))
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.accelerationFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val presenter = (host.childFragmentManager.primaryNavigationFragment as AccelerationFragment).presenter as AccelerationPresenter2
        // Polling for up to 10 s, idling the main looper every 20 ms, lets a background load post
        // its result. If time runs out, the loop ends and the assertion fails on an empty list.
        val until = System.currentTimeMillis() + 10_000
        while (presenter.getProcesses().isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // chat, used 60,000 ms ago, is the most recent but is ignored. maps, 600,000 ms ago,
        // therefore comes before news, 3,600,000 ms ago.
        assertEquals(listOf("com.example.maps", "com.example.news"), presenter.getProcesses().map { it.appPackage })
    }
}
