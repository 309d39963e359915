/*
 * When the result arrives, takes the value stored under the install-request setting and reports it
 * to the fragment's callback, but only if package info can be read for it.
 */
package code.ui.widget.dialogs

import androidx.activity.result.ActivityResultCallback
import code.utils.AppSettings
import code.utils.AppState
import code.utils.tools.Tools

class InstallResultListener(private val fragment: FileDetailsFragment) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        val pendingUri = AppSettings.SettingKey.REQUESTED_TO_INSTALL_NEW_APP_PACKAGE_FROM_FILE_DETAILS
            .getString()
        // The value is cleared before the check, so a failed lookup discards it as well, and each
        // stored value is handled once.
        AppSettings.SettingKey.REQUESTED_TO_INSTALL_NEW_APP_PACKAGE_FROM_FILE_DETAILS
            .setString(null)
        pendingUri?.also { uri ->
            if (Tools.getPackageInfo(AppState.AppProvider.packageManager, uri, false) != null) {
                val callback = fragment.resultCallback
                callback?.onPackageInstalled(uri)
            }
        }
    }
}
