/*
 * Runs a two-step key entry in which the user enters a key and then repeats it. On a match it
 * either moves on to a secret-key stage (create) or finishes at once (edit). Unlock patterns
 * arrive through showError, and passwords or error-screen keys through setKey. Both share keyStage
 * and the three key fields. onCreate must run first so that the lock and action types are read
 * from the launching intent. onConfirm puts the keys that are set into a result intent, starts
 * LockAppUsageStatsService with the chosen key and hands the intent to the view.
 */
package code.ui.main_protection.lock.create_or_change

import android.content.Intent
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ActionKeyType
import code.data.CreateKeyTypeStage
import code.data.LockType
import code.data.database.key.LockKeyDBRepository
import code.jobs.services.LockAppUsageStatsService
import code.ui._base.BasePresenter
import code.utils.AppState
import code.utils.FileSizeHelper as Res
import code.utils.tools.LockAppsTools

class CreateOrChangeKeyPresenter(lockKeyDBRepository: LockKeyDBRepository) :
    BasePresenter<CreateOrChangeLockView>(),
    CreateOrChangeLockPresenter {

    private var graphKey = ""
    private var password = ""
    private var errorScreenKey = ""

    private var keyStage = CreateKeyTypeStage.INPUT_KEY
    private var lockType: LockType? = null
    private var actionType: ActionKeyType? = null

    override fun onCreate() {
        super.onCreate()
        // reset runs before the types are read; on a fresh presenter keyStage is still INPUT_KEY,
        // so it only clears the keys and shows the first stage.
        reset()
        lockType = view?.activity?.intent?.extras?.get("LOCK_TYPE") as LockType
        actionType = view?.activity?.intent?.extras?.get("ACTION_TYPE") as ActionKeyType
    }

    private fun reset() {
        graphKey = ""
        password = ""
        errorScreenKey = ""
        // Only when the secret-key stage was reached does reset also tell the view to navigate on,
        // passing the current lock and action types.
        if (keyStage == CreateKeyTypeStage.SECRET_KEY) {
            view?.navigateToNext(lockType, actionType)
        }
        keyStage = CreateKeyTypeStage.INPUT_KEY
        view?.showStage(keyStage)
    }

    private fun proceedAfterKeyConfirmed() {
        // CREATE_KEY continues to the secret-key stage, EDIT_KEY finishes straight away through
        // onConfirm, and a null action type does nothing.
        when (actionType) {
            ActionKeyType.CREATE_KEY -> {
                keyStage = CreateKeyTypeStage.SECRET_KEY
                view?.showStage(keyStage)
            }
            ActionKeyType.EDIT_KEY -> {
                onConfirm()
            }
            else -> {}
        }
    }

    override fun onConfirm() {
        val returnIntent = Intent()
        var lockKey: String
        returnIntent.putExtra("LOCK_TYPE", lockType)
        // The last non-empty key wins: error screen over password over unlock pattern
        if (graphKey.isNotEmpty()) {
            returnIntent.putExtra("GraphKeyDataKey", graphKey)
            lockKey = graphKey
        } else {
            lockKey = ""
        }
        if (password.isNotEmpty()) {
            returnIntent.putExtra("PasswordDataKey", password)
            lockKey = password
        }
        if (errorScreenKey.isNotEmpty()) {
            returnIntent.putExtra("ErrorScreenDataKey", errorScreenKey)
            lockKey = errorScreenKey
        }

        // The service gets LockType.NONE when no type was read, and an empty lockKey when all
        // three keys are empty.
        LockAppUsageStatsService.start(AppState.AppProvider.app,
                lockType ?: LockType.NONE, lockKey)

        view?.openIntent(returnIntent)
    }

    // Handles an entered unlock pattern
    override fun showError(key: String) {
        when (keyStage) {
            CreateKeyTypeStage.INPUT_KEY -> {
                // A valid first pattern is held in graphKey until the repeat matches it; a
                // rejected pattern or a wrong repeat calls reset, which clears every key and
                // starts over.
                if (LockAppsTools.isNewGraphKeyCorrect(key)) {
                    graphKey = key
                    keyStage = CreateKeyTypeStage.REPEAT_KEY
                    view?.showStage(keyStage)
                } else {
                    view?.showMessage(Res.getString(R.string.short_key_error_text))
                    reset()
                }
            }
            CreateKeyTypeStage.REPEAT_KEY -> {
                if (key == graphKey) {
                    proceedAfterKeyConfirmed()
                } else {
                    view?.showMessage(Res.getString(R.string.error_repeat_one_more_text))
                    reset()
                }
            }
            else -> {
            }
        }
    }

    // Handles an entered password or error screen key
    override fun setKey(key: String) {
        when (keyStage) {
            CreateKeyTypeStage.REPEAT_KEY -> {
                // The repeat is checked against whichever field the first entry filled, chosen by
                // the same ERROR_SCREEN test used when it was stored.
                val savedKey = if (lockType == LockType.ERROR_SCREEN) errorScreenKey else password
                if (savedKey == key) {
                    proceedAfterKeyConfirmed()
                } else {
                    // On a mismatch the stage stays at REPEAT_KEY and the first key is kept, so
                    // only the repeat has to be entered again.
                    view?.showMessage(Res.getString(R.string.error_repeat_one_more_text))
                }
            }
            else -> {
                // Every stage other than REPEAT_KEY, including SECRET_KEY, treats the key as a new
                // first entry.
                if (LockAppsTools.isNewPasswordCorrect(key)) {
                    if (lockType == LockType.ERROR_SCREEN) {
                        errorScreenKey = key
                    } else {
                        password = key
                    }
                    keyStage = CreateKeyTypeStage.REPEAT_KEY
                    view?.showStage(keyStage)
                } else {
                    view?.showMessage(Res.getString(R.string.short_key_error_text))
                }
            }
        }
    }

    override fun getTAG(): String = CreateOrChangeKeyPresenter::class.java.simpleName

}
