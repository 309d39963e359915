/*
 * Passes the uninstall result to the fragment's presenter as the auto-scan setting.
 */
package code.ui.main_protection.threats_list

import androidx.activity.result.ActivityResultCallback

class UninstallResultCallback(private val fragment: ThreatsListFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        fragment.presenter.setAutoScanEnabled(result)
    }
}
