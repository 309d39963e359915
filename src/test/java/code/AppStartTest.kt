/*
 * Walks the start path by hand, since Robolectric starts no activity by itself. The launcher
 * intent builds the splash, the test waits for the intent the splash starts, and then builds
 * MainActivity from that intent. It then draws the window to a PNG and selects each
 * bottom-navigation tab in turn, checking that a fragment becomes primary.
 */
package code

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main.MainActivity
import code.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric as its host: the Application from the manifest, the launcher
 * activity, then the activity that it opens. Writes target/start.png and prints what is showing.
 * With the replacement server's JVM settings given on the command line (README), the splash talks to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    /**
     * Runs the tasks due on the main looper; work posted later from other threads needs another
     * call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launcherReachesMainActivityWithItsFourTabs() {
        // Robolectric creates no content providers: androidx.startup's, which runs the manifest's
        // initializers before any activity, is set up as the platform would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 30_000
        // Polls for up to 30 s; nextStartedActivity removes the intent it returns, so it is kept
        // in next once seen.
        while (next == null && System.currentTimeMillis() < deadline) {
            idle()
            next = shadowOf(splash).nextStartedActivity
            if (next == null) Thread.sleep(50)
        }
        assertNotNull("the splash opened no activity", next)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment
        println("Activity: ${main.javaClass.name}")
        println("Fragment: ${fragment?.javaClass?.name}")
        val root = main.window.decorView
        // With the configured qualifiers the window is 360×640 dp at density 2, so the bitmap is
        // 720×1280 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        // target must already exist, since outputStream creates no folders; PNG ignores the
        // quality of 100.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath}")

        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)!!
        assertEquals(4, nav.menu.size())
        for (i in 0 until nav.menu.size()) {
            val item = nav.menu.getItem(i)
            // Setting selectedItemId fires the view's selection listener, and idle lets any
            // fragment change it queued finish.
            nav.selectedItemId = item.itemId
            idle()
            val shown = host.childFragmentManager.primaryNavigationFragment
            println("Tab ${item.title}: ${shown?.javaClass?.name}")
            // Checks that the selection held and that some fragment is primary, not which fragment
            // it is.
            assertEquals(item.itemId, nav.selectedItemId)
            assertNotNull(shown)
        }
    }
}
