/*
 * Refreshes the main menu through the presenter on any boolean activity result, true or false.
 */
package code.ui.main

import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(
    private val activity: MainActivity
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.presenter.refreshMenu()
    }
}
