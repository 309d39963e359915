/*
 * Lets the user reset the lock key after checking a secret answer. resetPassword reads the stored
 * lock type on the IO dispatcher, then on the main thread opens the key editor in EDIT_KEY mode
 * and waits for its result.
 */
package code.ui.main_protection.lock.restore_password

import android.content.Intent
import code.data.ActionKeyType
import code.data.LockType
import code.data.database.key.LockKeyDBRepository
import code.ui._base.BasePresenter
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import code.utils.AppSettings
import code.utils.AppState
import code.utils.consts.ActivityRoute
import code.utils.tools.Tools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RestorePasswordPresenterImpl(val lockKeyDBRepository: LockKeyDBRepository)
    : BasePresenter<RestorePasswordView>(),
        RestorePasswordPresenter {

    override fun resetPassword() {
        // If getLifecycleScope returns null, nothing is launched and no screen opens.
        getLifecycleScope()?.launch(Dispatchers.IO) {
            val lockTypeResult = LockType.parse(lockKeyDBRepository.getLockKeyType())
            // The intent is built and the activity started on the main dispatcher after the
            // database read.
            withContext(Dispatchers.Main) {
                val intent = Intent(AppState.AppProvider.app, CreateOrChangeKeyActivity::class.java)
                intent.putExtra("ACTION_TYPE", ActionKeyType.EDIT_KEY)
                intent.putExtra("LOCK_TYPE", lockTypeResult)
                Tools.startActivityForResult(view, intent, ActivityRoute.SAVE_LOCK_APPS_PARAMETERS.requestCode)
            }
        }
    }

    override fun isSecretKeyValid(answer: String): Boolean {
        // Plain string equality, so case and any surrounding spaces must match exactly.
        return answer == AppSettings.SettingKey.PREFS_SECRET_KEY.getString("")
    }

    override fun getLockKeyRepository(): LockKeyDBRepository? = lockKeyDBRepository

    override fun getTAG(): String = RestorePasswordPresenter::class.java.simpleName

}
