/*
 * Opens the fake notification activity for a found virus and walks through its dialogs: the mascot
 * dialog's button starts removal of a package that is not installed, the test waits until the
 * deleted dialog appears, and that dialog's button closes the screen. Dialogs are found by
 * fragment tag, which is the DialogType name.
 */
package code.ui.fake_custom_notification

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.ui.dialogs.FindVirusMascotDialog
import code.ui.dialogs.SimpleMascotDialog
import code.utils.interfaces.DialogType
import code.utils.notifications.NotificationType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The found-virus notification shown as an activity: its mascot dialog's button removes the app
 * (here one already gone), and the screen stays to say that it was deleted until that is seen.
 */
@RunWith(RobolectricTestRunner::class)
class FakeCustomNotificationTest {

    @Test
    fun removedVirusAppIsReportedDeleted() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        // The payload gives the app name, the threat text and a package that is not installed, so
        // removal finds it already gone.
        val payload = Bundle().apply {
            putString("EXTRA_INSTALLED_APP_NAME", "Alpha")
            putString("TEXT", "Trojan")
            putString("EXTRA_PACKAGE_NAME", "com.example.threat.removed")
        }
        // The type name selects which notification the activity renders, here FIND_VIRUS.
        val intent = Intent(AntivirusCleanerApp.getInstance(), FakeCustomNotificationActivity::class.java)
            .putExtra("TYPE_NOTIFICATION", NotificationType.FIND_VIRUS.name)
            .putExtra("PAYLOAD_NOTIFICATION", payload)
        val activity = Robolectric.buildActivity(FakeCustomNotificationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mascot = activity.supportFragmentManager.findFragmentByTag(DialogType.FIND_VIRUS.name) as FindVirusMascotDialog
        mascot.binding.actionButton.performClick()
        val until = System.currentTimeMillis() + 10_000
        // Removal finishes asynchronously, so the loop idles every 20 ms for up to 10 seconds
        // until the deleted dialog appears.
        while (activity.supportFragmentManager.findFragmentByTag(DialogType.SIMPLE_MASCOT_COOL.name) == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        val deleted = activity.supportFragmentManager.findFragmentByTag(DialogType.SIMPLE_MASCOT_COOL.name) as SimpleMascotDialog?
        assertNotNull(deleted)
        // The activity stays open while the deleted message is on screen.
        assertFalse(activity.isFinishing)
        // Its OK closes the screen.
        deleted!!.getBinding().actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing shows finish() was called after the OK.
        assertTrue(activity.isFinishing)
    }
}
