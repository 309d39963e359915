package code.ui.main_protection.lock

import android.app.Activity
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.data.LockType
import code.data.database.app.AppDB
import code.jobs.services.LockAppUsageStatsService
import code.list.view.lock.LockAppItemView
import code.ui.main.MainActivity
import code.ui.main_more.settings.lock_apps.LockAppsSettingsFragment
import code.ui.main_optimization.waitFor
import code.ui.main_protection._self.ProtectionFragment
import code.ui.main_protection.lock._self.SectionAppLockFragment
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * The app lock: choosing the password in the lock settings opens the key screen; the key typed
 * twice (and the secret answer) comes back to the settings, which store it in LockKeyDB. The lock
 * list from the Protection tab opens with that key, names the apps, and one tap locks one; the lock
 * service that the tap starts reads the key and, once the list's switch turns the lock on, opens
 * the lock screen over the locked app when it comes to the front, and that screen refuses a wrong
 * key and lets the right one through: the app stays open until another app comes to the front, and a
 * lock screen closed without the key leaves it locked. The lock settings then show the fingerprint
 * switch as its setting stands, off.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockKeyTest {

    @Test
    fun storedKeyOpensTheLockScreenAndAWrongOneDoesNot() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        val graph = app.appComponent.appComponentImpl
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.protection_graph)
        host.navController.navigate(R.id.lockAppsSettingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as LockAppsSettingsFragment).binding.pinCodeLine.performClick()
        val keyIntent = shadowOf(main).nextStartedActivityForResult.intent

        val keyScreen = Robolectric.buildActivity(CreateOrChangeKeyActivity::class.java, keyIntent).setup().get()
        repeat(2) { keyScreen.binding.tietPassword.setText("24680"); keyScreen.binding.btnDone.performClick() }
        keyScreen.binding.inputSecretKey.setText("Rex")
        keyScreen.binding.btnDone.performClick()
        assertTrue(keyScreen.isFinishing)
        shadowOf(main).receiveResult(keyIntent, Activity.RESULT_OK, shadowOf(keyScreen).resultIntent)
        val stored = waitFor({ runBlocking(Dispatchers.IO) { graph.lockKeyDBRepositoryProvider.get().getTypeAndKey() } }) { it.first != LockType.NONE }
        assertEquals(LockType.PASSWORD to "24680", stored)
        // The key goes to the lock service in a broadcast that names this app, for no other app to read.
        val keyBroadcasts = shadowOf(app).broadcastIntents.filter { it.hasExtra("EXTRA_LOCK_KEY_VALUE_M") }
        assertTrue(keyBroadcasts.isNotEmpty() && keyBroadcasts.all { it.`package` == app.packageName })

        runBlocking(Dispatchers.IO) { graph.appRepository.get().insert(AppDB(packageName = "com.example.mail", name = "Mail")) }
        host.navController.popBackStack(R.id.protectionFragment, false)
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.primaryNavigationFragment as ProtectionFragment).binding.lockAppCardView.layout.btnAction.performClick()
        val lockList = waitFor({ host.childFragmentManager.primaryNavigationFragment }) { it is SectionAppLockFragment } as SectionAppLockFragment
        lockList.binding.unlockView.layout.run { tietPassword.setText("24680"); btnDone.performClick() }
        val row = waitFor({ lockList.binding.list.children.filterIsInstance<LockAppItemView>().firstOrNull { it.model?.item?.process?.appPackage == "com.example.mail" } }) { it != null }!!
        assertEquals("Mail", row.layout.lockAppNameView.text.toString())
        shadowOf(app).clearStartedServices()
        row.performClick()
        val locked = waitFor({ runBlocking(Dispatchers.IO) { graph.lockDBRepositoryProvider.get().getAllPackageNames() } }) { "com.example.mail" in it }
        assertTrue("com.example.mail" in locked)
        val monitor = waitFor({ shadowOf(app).peekNextStartedService() }) { it != null }!!
        assertEquals(LockAppUsageStatsService::class.java.name, monitor.component?.className)
        fun monitors() = Thread.getAllStackTraces().keys.count { t -> t.stackTrace.any { it.methodName == "monitorLockState" } }
        val monitorsBefore = monitors()
        // Each change of the lock list starts the service again; one thread watches the apps all the same.
        val service = Robolectric.buildService(LockAppUsageStatsService::class.java, monitor).create().startCommand(0, 1).startCommand(0, 2)
        waitFor({ monitors() }) { it > monitorsBefore }
        Thread.sleep(100)
        assertEquals(monitorsBefore + 1, monitors())
        waitFor({ service.get().lockKeyValue }) { it.isNotEmpty() }
        Thread.sleep(200)
        // Stamped a little ahead, so that the monitor's next query window holds it whenever it last queried.
        fun comesToTheFront(pkg: String, ahead: Long = 500) = shadowOf(app.getSystemService(UsageStatsManager::class.java))
            .addEvent(pkg, System.currentTimeMillis() + ahead, UsageEvents.Event.ACTIVITY_RESUMED)
        fun mailComesToTheFront() = comesToTheFront("com.example.mail", 600)
        fun lockScreen() = waitFor({ shadowOf(app).nextStartedActivity }, 2_000) { it?.component?.className == LockActivity::class.java.name }
        // The app lock switch is off: the locked app opens with no lock screen; switched on, it locks.
        assertEquals("App lock is off", lockList.binding.lockStatusSwitch.text.toString())
        mailComesToTheFront()
        assertEquals(null, lockScreen())
        lockList.binding.lockStatusSwitch.performClick()
        mailComesToTheFront()
        val lockIntent = lockScreen()!!

        val lock = Robolectric.buildActivity(LockActivity::class.java, lockIntent).setup().get()
        val entry = lock.layout.unlockView.layout
        entry.tietPassword.setText("13579"); entry.btnDone.performClick()
        assertFalse(lock.isFinishing)
        entry.tietPassword.setText("24680"); entry.btnDone.performClick()
        assertTrue(lock.isFinishing)
        // Unlocked, the app stays open until another app comes to the front.
        shadowOf(Looper.getMainLooper()).idle()
        mailComesToTheFront()
        assertEquals(null, lockScreen())
        comesToTheFront("com.example.other"); mailComesToTheFront()
        val relock = Robolectric.buildActivity(LockActivity::class.java, lockScreen()!!).setup().get()
        // A lock screen closed without the key leaves the app locked.
        relock.layout.closeBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        mailComesToTheFront()
        assertTrue(lockScreen() != null)
        // The lock stays on and the fingerprint off: the lock settings show the fingerprint switch off.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        host.navController.navigate(R.id.lockAppsSettingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fingerprint = (host.childFragmentManager.primaryNavigationFragment as LockAppsSettingsFragment).binding.fingerprintSwitch
        assertEquals(View.VISIBLE to false, fingerprint.visibility to fingerprint.isChecked)
        service.destroy()
    }
}
