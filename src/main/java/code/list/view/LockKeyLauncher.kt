/*
 * Extension that builds the intent for the key creation or change screen and starts it for a
 * result from the lock settings fragment.
 */
package code.list.view

import android.content.Intent
import code.data.ActionKeyType
import code.data.LockType
import code.ui.main_more.settings.lock_apps.LockAppsSettingsFragment
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import code.utils.AppState
import code.utils.consts.ActivityRoute
import code.utils.tools.Tools

/**
 * Opens the key screen of the lock settings for the given key type; the result comes back to the
 * fragment through SAVE_LOCK_APPS_PARAMETERS.
 */
internal fun LockAppsSettingsFragment.openKeyScreen(actionType: ActionKeyType, lockType: LockType) {
    // The intent is built on the application context, so it does not depend on the fragment's
    // activity.
    val intent = Intent(AppState.AppProvider.app, CreateOrChangeKeyActivity::class.java)
    // Both enums are added as Serializable extras under these keys.
    intent.putExtra("ACTION_TYPE", actionType)
    intent.putExtra("LOCK_TYPE", lockType)
    Tools.Static.startActivityForResult(this, intent, ActivityRoute.SAVE_LOCK_APPS_PARAMETERS.requestCode)
}
