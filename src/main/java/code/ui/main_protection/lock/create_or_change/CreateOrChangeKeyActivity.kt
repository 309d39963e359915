/*
 * Drives the screen where the user sets or changes an app-lock key, either as a pattern or as a
 * password followed by a secret question. The activity is the view for a
 * CreateOrChangeLockPresenter that is built in injectDependencies. Completed patterns and the
 * keyboard's Done action send their input to that presenter. onCreateAction reads the lock and
 * action types from the launching intent, sizes the step indicator and shows the matching input
 * block. showStage then moves through the stages, and openIntent returns RESULT_OK with the given
 * intent and closes the screen.
 */
package code.ui.main_protection.lock.create_or_change

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.A

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.ActionKeyType
import code.data.CreateKeyTypeStage
import code.data.LockType
import code.databinding.ActivityCreateKeyBinding
import code.di.TaskFactory
import code.list.view.notifications_blocker.ItemClickListener
import code.ui._base.BaseActivity
import code.ui._base.DispatchingClickListener
import code.ui.dialogs.file_manager._base.GuardedActionRunnable
import code.ui.widget.SetLockStageView
import code.utils.AppSettings
import code.utils.FileSizeHelper
import code.utils.interfaces.IndexListener
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools

import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.patternlockview.utils.PatternLockUtils
import com.belreren.billing_google_play_wrapper.BillingOwner

class CreateOrChangeKeyActivity : BaseActivity<ActivityCreateKeyBinding>(), CreateOrChangeLockView, IndexListener {

    companion object {
        const val ZERO_INDEX = 0
    }

    // Presenter
    private lateinit var presenter: CreateOrChangeLockPresenter
    /**
     * Exposes the base activity's layout so that EditorActionListener can read the password field.
     */
    val binding get() = layout
    /**
     * Set from the ACTION_TYPE extra in onCreateAction and null before that.
     */
    var actionType : ActionKeyType? = null

    val patternListener : PatternLockViewListener = object : PatternLockViewListener {

        override fun onStarted() {
        }

        override fun onProgress(progressPattern: MutableList<PatternLockView.Dot>?) {
        }

        // Converts the finished dot sequence to its string form with PatternLockUtils and passes
        // it to the presenter's showError; a null pattern is ignored.
        override fun onComplete(pattern: MutableList<PatternLockView.Dot>?) {
            if (pattern != null) {
                val stringPattern = PatternLockUtils.patternToString(binding.patternLockView, pattern)
                presenter.showError(stringPattern)
            }
        }

        override fun onCleared() {
        }

    }

    override fun getBillingWrapper(): BillingOwner {
        return this
    }

    /**
     * Chooses which input block is visible for the lock type: GRAPHIC shows the pattern grid
     * without the done button, PASSWORD and ERROR_SCREEN show the password field with the done
     * button, and any other value, including null, closes the activity.
     */
    override fun navigateToNext(lockType : LockType?, actionType: ActionKeyType?) {
        when (lockType){
            LockType.GRAPHIC -> {
                binding.blockGraphicKey.visibility = View.VISIBLE;
                binding.blockPassword.visibility = View.GONE;
                binding.blockChoseSecretQuestion.visibility = View.GONE;
                binding.btnDone.visibility = View.GONE;

                hideKeyboard();
                // Only the pattern branch sets the toolbar title; any other action type leaves the
                // title as it is.
                when (actionType) {
                    ActionKeyType.EDIT_KEY -> binding.titleToolbar.text = getString(R.string.title_edit_password)
                    ActionKeyType.CREATE_KEY -> binding.titleToolbar.text = getString(R.string.title_create_password)
                    else -> {}
                }
            }
            LockType.PASSWORD, LockType.ERROR_SCREEN -> {
                binding.blockGraphicKey.visibility = View.GONE;
                binding.blockPassword.visibility = View.VISIBLE;
                binding.blockChoseSecretQuestion.visibility = View.GONE;
                binding.btnDone.visibility = View.VISIBLE;
                // Show the keyboard for the password input after a short delay
                try {
                    // Posts the runnable to run 500 ms later on a handler bound to the current
                    // thread's looper; any throwable raised while posting is logged instead of
                    // propagating.
                    Handler().postDelayed(A(binding.tietPassword, 3, this), 500L)
                } catch (e: Throwable) {
                    Tools.Static.logE("BaseActivity", "ERROR!!! showKeyboard()", e)
                }
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * Hands the intent back to the caller as the RESULT_OK data instead of starting it, then hides
     * the keyboard and closes.
     */
    override fun openIntent(newActivity : Intent) {
        setResult(Activity.RESULT_OK, newActivity);
        hideKeyboard();
        finish();
    }

    override fun showMessage(textError: String) {
        Tools.Static.showToast(textError, false);
    }

    override fun attachPresenter() {
        getPresenter().attachView(this)
    }

    override fun getViewBinding(): ActivityCreateKeyBinding {
        return ActivityCreateKeyBinding.inflate(layoutInflater)
    }

    override fun onCreateAction(savedInstanceState: Bundle?) {
        super.onCreateAction(savedInstanceState)

        // Both extras are required, because a missing or mistyped LOCK_TYPE or ACTION_TYPE makes
        // the non-null cast throw.
        val type: LockType = (intent?.extras?.get("LOCK_TYPE") as LockType)

        actionType = (intent?.extras?.get("ACTION_TYPE") as ActionKeyType)
        // Editing a key gets a two-step indicator, and any other action type gets three.
        val stepsCount: SetLockStageView.StepsCount = when(actionType){
            ActionKeyType.EDIT_KEY -> SetLockStageView.StepsCount.TWO
            else -> SetLockStageView.StepsCount.THREE
        }
        binding.stepsView.setCountSteps(stepsCount)
        // The indicator always starts on step one, whatever the lock type.
        binding.stepsView.setStatus(SetLockStageView.StepStatus.ONE)

        navigateToNext(type, actionType)

        binding.patternLockView.addPatternLockListener(patternListener)

        binding.iconToolbar.setOnClickListener(ItemClickListener(5, this))

        binding.btnDone.setOnClickListener(DispatchingClickListener(3, this))

        val onEditorActionListener = EditorActionListener(this);
        binding.tietPassword.setOnEditorActionListener(onEditorActionListener);
    }

    override fun injectDependencies(taskFactory: TaskFactory) {
        // The presenter exists only after this runs, so reading it through getPresenter or
        // attachPresenter before injection makes the lateinit property throw.
        presenter = CreateOrChangeKeyPresenter(taskFactory.appComponent.lockKeyRepository.get())
    }

    override fun getPresenter(): CreateOrChangeLockPresenter {
        return presenter
    }

    /**
     * Stores the chosen secret-question index in settings and shows that question's text in the
     * visible list item.
     */
    override fun onSelected(i: Int) {
        AppSettings.SettingKey.PREFS_SECRET_QUESTION.putInt(i)
        binding.visibleListItem.setText(AppSettings.getSecretQuestion(i))
    }

    /**
     * Each handled stage clears both the pattern grid and the password field before it shows its
     * prompts, so input from the previous stage never carries over. The returned StepStatus then
     * moves the indicator; for example, REPEAT_KEY sets step TWO.
     */
    override fun showStage(stage: CreateKeyTypeStage) {
        val status: SetLockStageView.StepStatus = when (stage) {
            CreateKeyTypeStage.INPUT_KEY -> {
                binding.patternLockView.clearPattern()
                binding.tietPassword.text?.clear()
                binding.explainText.text = FileSizeHelper.getString(R.string.create_graph_key_text)
                binding.tilPassword.hint = FileSizeHelper.getString(R.string.input_password)
                SetLockStageView.StepStatus.ONE
            }
            CreateKeyTypeStage.REPEAT_KEY -> {
                binding.patternLockView.clearPattern()
                binding.tietPassword.text?.clear()
                binding.explainText.text = FileSizeHelper.getString(R.string.repeat_key_text)
                binding.tilPassword.hint = FileSizeHelper.getString(R.string.repeat_password)
                SetLockStageView.StepStatus.TWO
            }
            CreateKeyTypeStage.SECRET_KEY -> {
                // Replaces both key inputs with the question picker and the done button, and wires
                // the picker dialog through LockAppsTools; hideKeyboard runs both before and after
                // that setup.
                hideKeyboard()
                binding.patternLockView.clearPattern()
                binding.tietPassword.text?.clear()
                binding.blockChoseSecretQuestion.visibility = View.VISIBLE
                binding.blockGraphicKey.visibility = View.GONE
                binding.blockPassword.visibility = View.GONE
                binding.btnDone.visibility = View.VISIBLE
                LockAppsTools.Static.setSecretKeyListDialog(
                    this,
                    binding.inputSecretKey,
                    binding.tilPassword,
                    binding.btnDone,
                    binding.visibleListItem,
                    binding.visibleListItem,
                    this::hideKeyboard,
                    GuardedActionRunnable(2, this)
                )
                hideKeyboard()
                SetLockStageView.StepStatus.THREE
            }
            else -> return
        }
        binding.stepsView.setStatus(status)
    }
}
