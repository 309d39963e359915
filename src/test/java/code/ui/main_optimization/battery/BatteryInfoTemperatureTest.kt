/*
 * Checks that the battery screen's temperature follows ACTION_BATTERY_CHANGED. A sticky broadcast
 * is sent before MainActivity starts, the battery screen is opened, and the test waits until the
 * batteryTemperature view shows that reading. A second broadcast follows, and the test waits for
 * the view to change. The expected strings come from BatteryTools.formatTemperature itself, so the
 * test does not fix a unit or rounding.
 */
package code.ui.main_optimization.battery

import android.content.Intent
import android.os.BatteryManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main.MainActivity
import code.ui.main_optimization.idleUntil
import code.ui.main_optimization.shownTexts
import code.ui.main_optimization.startApp
import code.utils.tools.BatteryTools
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The battery screen's info tab shows the temperature of the last BATTERY_CHANGED, and follows the next one. */
@RunWith(RobolectricTestRunner::class)
class BatteryInfoTemperatureTest {

    @Test
    fun infoTabShowsTheTemperatureOfTheLastBatteryChanged() {
        val app = startApp()
        // EXTRA_TEMPERATURE is in tenths of a degree, so 312 means 31.2. The broadcast is sticky,
        // so a receiver registered later still gets the last one.
        fun batteryChanged(tenthsOfDegree: Int) = app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree).putExtra(BatteryManager.EXTRA_LEVEL, 64)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_VOLTAGE, 4012))
        // formatTemperature returns a pair; it is joined with a space into the text the view is
        // expected to show.
        fun shown(degrees: Float) = BatteryTools.formatTemperature(1, degrees).let { "${it.first} ${it.second}" }
        batteryChanged(312)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.batteryFragment)
        // Until the view exists, this returns an empty list, so idleUntil keeps waiting.
        fun temperature() = main.findViewById<View>(R.id.batteryTemperature)?.let(::shownTexts).orEmpty()
        // idleUntil returns whether its condition held, so running out of time fails the
        // assertion.
        assertTrue(idleUntil { shown(31.2f) in temperature() })

        batteryChanged(355)
        assertTrue(idleUntil { shown(35.5f) in temperature() })
    }
}
