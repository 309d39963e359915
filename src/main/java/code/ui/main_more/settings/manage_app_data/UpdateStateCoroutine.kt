package code.ui.main_more.settings.manage_app_data

import code.utils.tools.LockAppsTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the current lock type and key and shows the resulting lock state on the main thread.
 */
class UpdateStateCoroutine(private val presenter: ManageAppDataPresenterImpl) {

    suspend fun run() {
        // Read on the caller's dispatcher; only the view update switches to main.
        val data = presenter.lockKeyRepository.getTypeAndKey()
        withContext(Dispatchers.Main) {
            presenter.view?.showAppInfo(LockAppsTools.getCurrentState(presenter.isIdle, data.first), data.second)
        }
    }

}
