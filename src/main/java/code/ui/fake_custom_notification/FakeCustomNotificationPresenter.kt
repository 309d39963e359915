package code.ui.fake_custom_notification

import androidx.activity.result.ActivityResultLauncher
import code.jobs.tasks.apps.ClearAllDataByDeletedAppsTask
import code.ui._base.BasePresenter
import code.utils.tools.AppInfoCache
import code.utils.tools.FileTools
import code.utils.tools.Tools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FakeCustomNotificationPresenter(
    private val appTaskRunner: ClearAllDataByDeletedAppsTask,
) : BasePresenter<FakeCustomNotificationCallbacks>(), FakeCustomNotificationView {

    // Package name of the app whose removal was requested last
    private var pendingPackageName: String = ""

    /**
     * The package name is stored first, because onPermissionResult reads it rather than taking a
     * parameter.
     */
    override fun requestPermission(launcher: ActivityResultLauncher<String>, packageName: String) {
        runCatching {
            pendingPackageName = packageName

            if (!FileTools.isAppInstalled(packageName)) {
                // If app is already gone, we treat it as a success immediately
                onPermissionResult(true)
                return
            }

            // False means the uninstall prompt could not be started, so the user is offered a
            // retry with the same launcher and package.
            val requested = FileTools.requestUninstallApp(launcher, pendingPackageName)

            if (!requested) {
                view?.showErrorWithRetry {
                    requestPermission(launcher, packageName)
                }
            }
        }.onFailure {
            Tools.Static.logE(TAG, "Uninstall failed", it)
            view?.showErrorWithRetry {
                requestPermission(launcher, packageName)
            }
        }
    }

    override fun onPermissionResult(isUninstalled: Boolean) {
        if (isUninstalled) {
            // Clears the data of the removed app, then notifies the view on the main thread
            launchCoroutine {
                // The name is cleared only after this call, so the list still holds the removed
                // package.
                AppInfoCache.clearDeletedAppsData(listOf(pendingPackageName), this@launchCoroutine, appTaskRunner)

                // Clear the state
                pendingPackageName = ""

                withContext(Dispatchers.Main) {
                    view?.dismissFakeNotification()
                }
            }
        } else {
            // Without a retry action, the activity shows a toast instead of a snackbar.
            view?.showErrorWithRetry()
            pendingPackageName = ""
        }
    }
}
