/*
 * Helpers for the app-lock screens. They check a new key, read the result of the key-creation
 * screen, map settings to the lock state and the screen state, wire the secret-question step, and
 * keep the time of the lockout after wrong keys. All members live in the companion object and hold
 * no state of their own. Whatever persists goes to AppSettings preferences or to the lock-key
 * repository. The secret-question flow has two parts: setSecretKeyListDialog makes the selector
 * call the owner, and vCancel opens the list whose chosen index the owner receives.
 */
package code.utils.tools

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ApplockState
import code.data.LockType
import code.data.database.key.LockKeyDBRepository
import code.list.view.vpn.ViewClickDispatcher
import code.ui.dialogs.FingerprintExplainDialog
import code.ui.dialogs.SingleChoiceDialog
import code.ui.main_protection.lock._self.LockFilterOptions
import code.utils.AppSettings
import code.utils.interfaces.IndexListener
import code.utils.interfaces.TypedDialogOwner
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LockAppsTools {

    companion object Static {

        /** A pattern must join at least this many dots, a password have this many characters. */
        private const val MIN_KEY_LENGTH = 4

        /**
         * Only the length is checked: "123" fails and "1234" passes.
         */
        fun isNewGraphKeyCorrect(key: String): Boolean = key.length >= MIN_KEY_LENGTH

        fun isNewPasswordCorrect(key: String): Boolean = key.length >= MIN_KEY_LENGTH

        /**
         * Reads the lock type and key that the create-key screen returned and stores them in the
         * background. The key is the one of the returned type.
         */
        fun parseLockKeyData(scope: CoroutineScope?, data: Intent, repository: LockKeyDBRepository?): Pair<LockType, String> {
            // A missing extra, or one of another type, becomes NONE rather than failing.
            @Suppress("DEPRECATION")
            val type = data.getSerializableExtra("LOCK_TYPE") as? LockType ?: LockType.NONE
            // The key is read from the extra that matches the type. A missing extra gives "",
            // which is still returned and stored.
            val key = when (type) {
                LockType.GRAPHIC -> data.getStringExtra("GraphKeyDataKey")
                LockType.PASSWORD -> data.getStringExtra("PasswordDataKey")
                LockType.ERROR_SCREEN -> data.getStringExtra("ErrorScreenDataKey")
                else -> null
            } ?: ""
            // Nothing is saved for NONE, without a repository or without a scope, but the pair is
            // returned in every case.
            if (repository != null && type != LockType.NONE) {
                // The save runs in the background, so the pair comes back before the key is
                // written. A failed save is only logged.
                scope?.launch(Dispatchers.IO) {
                    try {
                        repository.saveKey(type.code, key)
                    } catch (e: Throwable) {
                        Tools.logE("LockAppsTools", "ERROR!!! parseLockKeyData()", e)
                    }
                }
            }
            return type to key
        }

        /** Turns unlocking by fingerprint on. */
        fun activateFingerprint() {
            AppSettings.SettingKey.PREFS_IS_FINGERPRINT_ACTIVE.setBoolean(true)
        }

        /** Explains unlocking by fingerprint; the owner turns it on when the dialog is confirmed. */
        fun showActivateFingerprintDialog(owner: TypedDialogOwner) {
            // Without a transaction the owner can't show a dialog now, so nothing happens.
            val transaction = owner.getTransaction() ?: return
            FingerprintExplainDialog().show(owner, transaction)
        }

        /** NOT_ON without a key, else ON or OFF as locking is turned on or off. */
        fun getAppLockState(visible: Boolean, enabled: Boolean): ApplockState = when {
            // A false visible decides first, whatever enabled holds.
            !visible -> ApplockState.NOT_ON
            enabled -> ApplockState.ON
            else -> ApplockState.OFF
        }

        /**
         * What the protected screen shows: nothing to enter without a key (entry 0), the key entry
         * of the lock type while the lock is up (entries 1 to 3, in LockType order), the unlocked
         * screen otherwise (entry 4).
         */
        fun getCurrentState(isIdle: Boolean, lockType: LockType): LockFilterOptions {
            // This relies on LockFilterOptions having at least five entries, and on the ordinals
            // of the locking LockTypes pointing at their key entries.
            val entries = LockFilterOptions.values()
            return when {
                lockType == LockType.NONE -> entries[0]
                // The idle check comes after the NONE check, so without a key the screen shows
                // entry 0 even when idle.
                isIdle -> entries[4]
                else -> entries[lockType.ordinal]
            }
        }

        /**
         * Wires the secret question step: the selector opens the list of questions, the chosen
         * one is shown, and the save button stores a non-blank answer before onSaved runs.
         */
        fun setSecretKeyListDialog(
            owner: IndexListener,
            answerInput: EditText,
            answerLayout: TextInputLayout,
            saveButton: View,
            questionSelector: View,
            questionView: TextView,
            hideKeyboard: () -> Unit,
            onSaved: (() -> Any?)? = null,
        ) {
            // Shows the stored question, or question 0 while none is stored.
            questionView.text = AppSettings.getSecretQuestion(AppSettings.SettingKey.PREFS_SECRET_QUESTION.getInt(0))
            // A click on the selector is passed to owner through ViewClickDispatcher.
            questionSelector.setOnClickListener(ViewClickDispatcher(4, owner))
            setSecretKeyHint(answerInput, answerLayout)
            saveButton.setOnClickListener {
                // A null or whitespace-only answer becomes empty and is rejected.
                val answer = answerInput.text?.toString()?.trim().orEmpty()
                if (answer.isEmpty()) {
                    answerLayout.error = answerLayout.context.getString(R.string.short_key_error_text)
                    return@setOnClickListener
                }
                answerLayout.error = null
                // The shown question defaults to 0 when nothing is stored, so storing 0 here keeps
                // the saved answer paired with the question the user saw.
                if (AppSettings.SettingKey.PREFS_SECRET_QUESTION.getInt(-1) < 0) {
                    AppSettings.SettingKey.PREFS_SECRET_QUESTION.putInt(0)
                }
                AppSettings.SettingKey.PREFS_SECRET_KEY.setString(answer)
                // The keyboard is hidden before onSaved runs, since onSaved may move to another
                // screen.
                hideKeyboard()
                onSaved?.invoke()
            }
        }

        /** The field's hint floats on its TextInputLayout. */
        fun setSecretKeyHint(answerInput: EditText, answerLayout: TextInputLayout) {
            // This only acts while the field still has its own hint, so a second call changes
            // nothing.
            if (answerInput.hint != null) {
                answerLayout.hint = answerInput.hint
                answerInput.hint = null
            }
        }

        /** Opens the list of secret questions; the owner gets the chosen index. */
        fun vCancel(owner: IndexListener, view: View) {
            // Nothing opens without a transaction.
            val transaction = owner.getTransaction() ?: return
            val dialog = SingleChoiceDialog()
            dialog.setArgs(Bundle().apply {
                putStringArray("EXTRA_LIST", view.resources.getStringArray(R.array.secret_questions))
            })
            dialog.show(owner, transaction)
        }

        /** When the last lockout after wrong keys began; 0 when none runs. */
        fun getErrorCountdownStartTime(): Long =
            AppSettings.getPreferences().getLong(KEY_ERROR_COUNTDOWN_START, 0L)

        /**
         * Static for Java callers.
         */
        @JvmStatic
        fun saveErrorCountdownStartTime(time: Long) {
            // apply writes to disk asynchronously, but a read right after, in the same process,
            // already sees the new value.
            AppSettings.getPreferences().edit().putLong(KEY_ERROR_COUNTDOWN_START, time).apply()
        }

        private const val KEY_ERROR_COUNTDOWN_START = "LOCK_ERROR_COUNTDOWN_START_TIME"
    }
}
