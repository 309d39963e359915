/*
 * Opens the smart control panel screen inside a fully built MainActivity and drives it in two
 * ways: through its presenter's calls, and through a click on its switch followed by the
 * confirmation dialog's OK. After each action the main looper is drained, so that work the action
 * posted has run before anything is checked. The checks compare the SMART_PANEL notification's
 * shown state, AppSettings.isSmartPanelEnabled and, in the second test, the switch's checked
 * state. Each test builds its own activity through openSmartPanelScreen, so neither depends on the
 * other.
 */
package code.utils.managers

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.ui.main.MainActivity
import code.ui.dialogs.SimpleDialog
import code.ui.main_more.smart_control_panel.SmartControlPanelFragment
import code.utils.AppSettings
import code.utils.notifications.NotificationType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The smart panel settings screen: switching the panel on (notifications allowed) posts the persistent
 * panel notification through SmartPanelManager and stores it as on; switching it off removes it.
 * Turning the switch off and confirming leaves it off.
 */
@RunWith(RobolectricTestRunner::class)
class SmartPanelManagerTest {

    /** The app started as README says, its More tab's smart control panel screen opened. */
    private fun openSmartPanelScreen(): SmartControlPanelFragment {
        // Creates androidx.startup's InitializationProvider under the authority it is registered
        // with and runs its onCreate, which starts the initializers named in the manifest, before
        // the activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.more_graph)
        host.navController.navigate(R.id.smartControlPanelFragment)
        // Lets the navigation's fragment transactions run; until then the primary navigation
        // fragment may still be another screen, and the cast below would throw ClassCastException.
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as SmartControlPanelFragment
    }

    @Test
    fun switchingThePanelOnPostsItsNotificationAndOffRemovesIt() {
        val screen = openSmartPanelScreen()
        val app = AntivirusCleanerApp.getInstance()
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

        screen.presenter.setAutoMode(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(NotificationType.SMART_PANEL.isShown())
        assertTrue(AppSettings.isSmartPanelEnabled())

        // The off step calls setSensorEnabled(false), not setAutoMode(false); the test expects
        // this call to remove the notification and to clear the stored flag.
        screen.presenter.setSensorEnabled(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(NotificationType.SMART_PANEL.isShown())
        assertFalse(AppSettings.isSmartPanelEnabled())
    }

    @Test
    fun theSwitchStaysOffOnceTheUserConfirmsTurningThePanelOff() {
        val screen = openSmartPanelScreen()
        screen.presenter.setAutoMode(true)
        shadowOf(Looper.getMainLooper()).idle()
        val switch = screen.binding.switcherSmartPanelView.layout.switchView
        // Precondition: the switch shows the state set by setAutoMode(true), so the click below
        // asks to turn the panel off rather than on.
        assertTrue(switch.isChecked)

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click is expected to open exactly one SimpleDialog among the screen's child
        // fragments; single() throws if there is none or more than one.
        val confirm = screen.childFragmentManager.fragments.filterIsInstance<SimpleDialog>().single()
        confirm.binding.btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(switch.isChecked)
        assertFalse(AppSettings.isSmartPanelEnabled())
        assertFalse(NotificationType.SMART_PANEL.isShown())
    }
}
