/*
 * Arms the VPN expiry alarms from a stored expiry time and then fires them by hand. The expiry is
 * written to shared preferences before VpnManager sets up its alarms. The scheduled alarms are
 * read back from Robolectric's shadow AlarmManager and keyed by their receiver's class name.
 * Sending two of the PendingIntents and draining the main looper lets the receivers run, after
 * which the started services and the manager's expirationScheduled flag are checked.
 */
package com.belreren.vpnlib

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import com.belreren.vpnlib.utils.PreferencesHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The VPN's expiry alarms: the extend offer is armed ten minutes and the exact stop one minute before
 * the stored expiry; when the exact-stop alarm fires, its receiver tells the VPN service to start the
 * stop timer, and the extend alarm marks the expiry as scheduled.
 */
@RunWith(RobolectricTestRunner::class)
class VpnExpiryAlarmsTest {

    @Test
    fun expiryArmsExtendAndExactStopAlarmsAndTheStopAlarmStartsTheServiceTimer() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // One hour ahead (3,600,000 ms), so that both alarm times derived from it, ten minutes and
        // one minute earlier, still lie in the future.
        val expiry = System.currentTimeMillis() + 3_600_000L
        // commit() writes synchronously, so the manager reads this expiry when setting up its
        // alarms.
        PreferencesHolder.sharedPreferences.edit().putLong("EXPIRED_TIME_USE_VPN", expiry).commit()
        val manager = VpnManager.instance

        manager.setupVpnAlarms2()
        manager.setupExactStopAlarm()

        // Keys each alarm by the simple class name of its PendingIntent's target component; an
        // alarm with no component gets a null key, and a later alarm for the same receiver
        // replaces an earlier one.
        val byReceiver = alarms.scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.component?.className?.substringAfterLast('.') }
        // Worked example: 600,000 ms is ten minutes and 60,000 ms one minute before the expiry.
        // Only receivers whose names contain VpnWork are compared, so other alarms the app arms
        // cannot break the equality.
        assertEquals(mapOf("ExtendVpnWorkReceiver" to expiry - 600_000L, "StartExactStopVpnWorkTimerReceiver" to expiry - 60_000L),
            byReceiver.filterKeys { it?.contains("VpnWork") == true }.mapValues { it.value.triggerAtTime })

        // Empties the record of services started so far, so that only the starts caused by the two
        // alarms are counted below.
        generateSequence { shadowOf(app).nextStartedService }.toList()
        byReceiver["StartExactStopVpnWorkTimerReceiver"]!!.operation!!.send()
        byReceiver["ExtendVpnWorkReceiver"]!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one service start is expected, from the exact-stop alarm; the extend alarm is
        // expected to start none.
        assertEquals(listOf("START_EXACT_STOP_VPN_WORK_TIMER"),
            generateSequence { shadowOf(app).nextStartedService }.map { it.getStringExtra("ACTION_EXTRA") }.toList())
        assertTrue(manager.expirationScheduled)
    }
}
