/*
 * Covers the operating-modes tab of the battery screen. Each test gets a new MainActivity, built
 * in a field initializer and moved to the battery screen in init. battery and modes are getters,
 * so they always read the current fragments rather than ones caught during construction. The
 * second test sets up Sleep in its setup dialog and schedules it with two MaterialTimePicker
 * dialogs. It then reads the alarms held by the AlarmManager shadow and sends their PendingIntents
 * itself, checking sync, Wi-Fi and ringer after each one.
 */
package code.ui.main_optimization.battery

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ContentResolver
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.BatteryPowerModeType
import code.databinding.RelativeLayoutViewBinding
import code.jobs.receivers.BatteryScheduleModeReceiver
import code.ui.dialogs.BatteryPowerModeSetupDialog
import code.ui.dialogs.OptionsMenuDialog
import code.ui.main.MainActivity
import code.ui.main_optimization.allFragments
import code.ui.main_optimization.battery._self.BatteryFragment
import code.ui.main_optimization.battery.tab_operating_modes.BatteryOperatingModesFragment
import code.ui.main_optimization.idleUntil
import code.ui.main_optimization.startApp
import code.ui.main_optimization.tapText
import code.utils.AppSettings
import com.google.android.material.timepicker.MaterialTimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.util.Calendar
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The battery screen's operating-modes tab: Save battery's Select mode for a low battery opens it with
 * a ripple on the Maximum mode, and a mode set up in its dialog is stored and applied when its
 * scheduled period begins; a period set once it has begun ends today, and its end puts back the
 * selected mode, or the one chosen for outside the period.
 */
@RunWith(RobolectricTestRunner::class)
class BatteryOperatingModesTest {

    /**
     * The let makes startApp run before the activity is built.
     */
    private val main = startApp().let { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The getter looks up the primary navigation fragment on each use, so it sees the battery
     * screen opened in init.
     */
    private val battery get() = host.childFragmentManager.primaryNavigationFragment as BatteryFragment
    /**
     * single fails if the battery screen holds no modes fragment or more than one.
     */
    private val modes get() = battery.childFragmentManager.fragments.filterIsInstance<BatteryOperatingModesFragment>().single()

    init {
        host.navController.navigate(R.id.batteryFragment)
        idleUntil(1_000)
    }

    @Test
    fun selectModeForALowBatteryOpensTheModesTabWithItsRipple() {
        main.findViewById<View>(R.id.openStatusButton)!!.performClick()
        idleUntil(1_000)
        main.findViewById<View>(R.id.openRecommendationBtn)!!.performClick()
        idleUntil(1_000)

        tapText(main.findViewById(R.id.briLowBattery)!!, "Select mode")

        // isPressed is polled for up to 3 s, since the ripple comes only after the page change.
        assertTrue(idleUntil(3_000) { (modes.binding.batteryModeMax.layout as RelativeLayoutViewBinding).containerInfo.isPressed })
        assertEquals(1, battery.getViewPager().currentItem)
    }

    @Test
    fun modeSetUpInItsDialogIsStoredAndAppliedWhenItsPeriodBeginsAndEndsToday() {
        // Notification policy access lets the modes change the ringer to silent, which is checked
        // further on.
        shadowOf(main.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        val wifi = main.getSystemService(WifiManager::class.java)!!
        val audio = main.getSystemService(AudioManager::class.java)!!
        // With a 24-hour clock, the picker's hour field takes 0 to 23 and the hour typed below
        // means exactly that hour.
        Settings.System.putString(main.contentResolver, Settings.System.TIME_12_24, "24")
        tapText(main.window.decorView, "Modes")
        (modes.binding.batteryModeSleep.layout as RelativeLayoutViewBinding).containerInfo.performClick()
        idleUntil(1_000)
        val setup = allFragments(main.supportFragmentManager).filterIsInstance<BatteryPowerModeSetupDialog>().single()
        // Turning on sync and saving must store isSyncOn in Sleep's settings. Those are read back
        // with the "_ACTUAL_SETTINGS" suffix and the "SLEEP" key.
        setup.binding.bpmSync.findViewById<View>(R.id.switchView)!!.performClick()
        setup.binding.btnSave.performClick()
        val stored = AppSettings.getBatteryPowerModeSettings(BatteryPowerModeType.SLEEP.getBatteryPowerModeSettingsByType(), "_ACTUAL_SETTINGS", "SLEEP")
        assertTrue(stored.isSyncOn)

        // Sleep within a period that begins now, the schedule switched on.
        modes.binding.bpmSwitchWithinPeriod.findViewById<View>(R.id.main)!!.performClick()
        idleUntil(1_000)
        // last takes the options menu shown most recently, in case an earlier one is still held by
        // the fragment manager.
        tapText(allFragments(main.supportFragmentManager).filterIsInstance<OptionsMenuDialog>().last().dialog!!.window!!.decorView, "Sleep")
        modes.binding.batteryScheduleModeSwitch.findViewById<View>(R.id.llContainer)!!.performClick()
        modes.binding.batteryStartTime.findViewById<View>(R.id.main)!!.performClick()
        idleUntil(1_000)
        // OK is pressed without edits, so the start keeps the time the picker opened with.
        allFragments(main.supportFragmentManager).filterIsInstance<MaterialTimePicker>().single()
            .requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        idleUntil(1_000)

        // Its end, typed two hours on, comes within those two hours, not after the next day's start.
        modes.binding.batteryEndTime.findViewById<View>(R.id.main)!!.performClick()
        idleUntil(1_000)
        val picker = allFragments(main.supportFragmentManager).filterIsInstance<MaterialTimePicker>().single().requireView()
        // The mode button switches the picker to keyboard input so that the hour can be typed.
        picker.findViewById<View>(com.google.android.material.R.id.material_timepicker_mode_button)!!.performClick()
        // The hour wraps past midnight: at 23 this types 1. The minute field keeps what it opened
        // with.
        picker.findViewById<View>(com.google.android.material.R.id.material_hour_text_input)!!
            .findViewById<EditText>(com.google.android.material.R.id.material_timepicker_edit_text)!!
            .setText("${(Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 2) % 24}")
        picker.findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        idleUntil(1_000)
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java)).scheduledAlarms
        val end = alarms.single { it.operation == BatteryScheduleModeReceiver.getPendingIntentForOutsidePeriod() }.triggerAtTime
        // The end alarm must fire between 1 ms and 7,200,000 ms from now; an end placed after the
        // next day's start would fall far later.
        assertTrue(end - System.currentTimeMillis() in 1..2 * 3_600_000L)

        // Its alarm for the next day applies Sleep's stored settings.
        ContentResolver.setMasterSyncAutomatically(false)
        // Sending the within-period PendingIntent directly plays the alarm going off.
        alarms
            .single { it.operation == BatteryScheduleModeReceiver.getPendingIntentForWithinPeriod() }.operation!!.send()
        idleUntil(1_000)
        // Master sync was turned off just before, so true here can only come from Sleep applying
        // its stored sync setting.
        assertTrue(ContentResolver.getMasterSyncAutomatically())
        // Sleep turns Wi-Fi off.
        assertFalse(wifi.isWifiEnabled)

        // With no mode outside the period, its end puts back Current, the selected mode: Wi-Fi on again.
        fun periodEnds() {
            shadowOf(main.getSystemService(AlarmManager::class.java)).scheduledAlarms
                .single { it.operation == BatteryScheduleModeReceiver.getPendingIntentForOutsidePeriod() }.operation!!.send()
            idleUntil(1_000)
        }
        periodEnds()
        assertTrue(wifi.isWifiEnabled)

        // Maximum chosen for outside it (Sleep comes back, as the period is on) applies at its end.
        modes.binding.bpmSwitchOutsidePeriod.findViewById<View>(R.id.main)!!.performClick()
        idleUntil(1_000)
        tapText(allFragments(main.supportFragmentManager).filterIsInstance<OptionsMenuDialog>().last().dialog!!.window!!.decorView, "Maximum")
        // Choosing Maximum for outside the period leaves Sleep in force, with a silent ringer,
        // until the period ends.
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
        periodEnds()
        // After the end, Maximum applies: a normal ringer, with Wi-Fi still off.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
        assertFalse(wifi.isWifiEnabled)

        // Switched off, the schedule stays off.
        modes.binding.batteryScheduleModeSwitch.findViewById<View>(R.id.llContainer)!!.performClick()
        idleUntil(1_000)
        // The default passed to getBoolean is true, so this passes only if false was actually
        // stored.
        assertFalse(AppSettings.SettingKey.BATTERY_POWER_SCHEDULE_MODE_ENABLED.getBoolean(true))
    }
}
