/*
 * Loads the stored lock type and key on each start. showState then decides whether the view shows
 * the key entry or the settings. The decision combines isUnlocked, set once the key is entered,
 * with the need for a lock, which comes from the isNeedLock extra or from a lock requested through
 * the menu. LockAppsTools turns that and the lock type into the state that the view and
 * isLockEnabled read.
 */
package code.ui.main_more.settings.lock_apps

import code.data.LockType
import code.data.database.key.LockKeyDBRepository
import code.jobs.services.LockAppUsageStatsService
import code.jobs.tasks.lock.LockKeyTask
import code.ui._base.BasePresenter
import code.ui.main_protection.lock._self.LockFilterOptions
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools

/**
 * The app lock settings. Opened with isNeedLock, the settings stay behind the key entry until the
 * key is entered; the lock menu item locks them again.
 */
class LockAppsPresenterImpl(
    private val lockKeyTask: LockKeyTask,
    private val lockKeyRepository: LockKeyDBRepository
) : BasePresenter<LockAppsView>(), LockAppsPresenter {

    private var lockType = LockType.NONE
    private var lockKey = ""
    private var isUnlocked = false
    private var isLockRequested = false
    /**
     * NO_KEY until the first showState runs.
     */
    private var state = LockFilterOptions.NO_KEY

    override fun onStart() {
        super.onStart()
        loadKey()
    }

    private fun loadKey() {
        // A failure is only logged. showState is not called then, so the view keeps what it last
        // showed.
        lockKeyTask.execute(this, null, onFailure = {
            Tools.logE(tag, "ERROR!!! loadKey(): $it")
        }, onSuccess = { success ->
            success.result?.let { (type, key) ->
                lockType = type
                // A null result keeps the type and key already held.
                lockKey = key
            }
            showState()
        })
    }

    private fun showState() {
        val view = view ?: return
        // A missing bundle or extra counts as true, so the lock applies unless the opener passes
        // isNeedLock false. A menu lock makes it needed whatever the extra says.
        val needLock = isLockRequested || (view.getExtraBundle()?.getBoolean("isNeedLock", true) ?: true)
        // For example, with the extra false and no menu lock, the first argument is true even
        // before any key is entered.
        state = LockAppsTools.getCurrentState(isUnlocked || !needLock, lockType)
        view.showLockType(lockType)
        view.showLockScreen(state, lockType, lockKey)
    }

    /** The key was entered (true) or not (false). */
    override fun setLockEnabled(enable: Boolean) {
        // A failed entry changes nothing, and the key entry stays.
        if (!enable) return
        isUnlocked = true
        showState()
    }

    override fun setLockType(lockType: LockType) {
        // The type is only stored; the view is not refreshed until the next showState.
        this.lockType = lockType
    }

    /** A new key was stored; the lock service starts using it. */
    override fun onPinEntered(pin: String) {
        lockKey = pin
        // The service starts only when an activity is available; the key held here changes either
        // way.
        view?.getActivity()?.let { LockAppUsageStatsService.start(it, lockType, pin) }
    }

    override fun onChangePasswordClick() {
        showState()
    }

    override fun onMenuLockClick() {
        // Clearing the unlock and setting the request together force the key entry, whatever the
        // extra said.
        isUnlocked = false
        isLockRequested = true
        showState()
    }

    /** The settings are behind the key entry now. */
    override fun isLockEnabled(): Boolean = state != LockFilterOptions.NO_KEY && state != LockFilterOptions.UNLOCKED

    override fun getLockKeyRepository(): LockKeyDBRepository = lockKeyRepository
}
