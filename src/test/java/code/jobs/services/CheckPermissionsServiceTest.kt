package code.jobs.services

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import code.AntivirusCleanerApp
import code.ui.main.MainActivity
import code.utils.consts.ActivityRoute
import code.utils.permissions.PermissionLogic
import code.utils.permissions.PermissionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The wait for a permission that the user grants in the system settings: the service, started as the
 * permission manager starts it, sees the grant, reports it and brings the user back to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class CheckPermissionsServiceTest {

    @Test
    fun grantingTheAwaitedPermissionBringsTheUserBack() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "antivirus.virus.cleaner.clean.vpn.booster.androidx-startup")
        val app = AntivirusCleanerApp.getInstance()
        CheckPermissionsService.isRunning = true
        try {
            Robolectric.buildService(CheckPermissionsService::class.java, Intent(app, CheckPermissionsService::class.java)
                .putExtra("KEY_PERMISSION_TYPE", PermissionType.OVERLAY.name)
                .putExtra("KEY_REQUESTER_CODE", ActivityRoute.EMPTY.requestCode)
                .putExtra("KEY_LOGIC_CODE", PermissionLogic.HOME_ACCELERATION.name)).create().startCommand(0, 1)

            ShadowSettings.setCanDrawOverlays(true)
            var back: Intent? = null
            val until = System.currentTimeMillis() + 10_000
            while (back == null && System.currentTimeMillis() < until) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                back = shadowOf(app).nextStartedActivity
            }
            assertEquals(MainActivity::class.java.name, back?.component?.className)
            assertEquals(PermissionLogic.HOME_ACCELERATION.name, back!!.getStringExtra("EXTRA_PERMISSIONS_LOGIC_CODE"))
            assertTrue(CheckPermissionsService.resultLiveData.value!!.let { it.permissionType == PermissionType.OVERLAY && it.isSuccess })
        } finally {
            CheckPermissionsService.isRunning = false
        }
    }
}
