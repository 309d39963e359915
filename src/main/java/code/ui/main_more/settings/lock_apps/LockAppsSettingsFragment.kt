/*
 * Shows and edits the app-lock settings screen: the lock type choice, key editing, secret
 * question, fingerprint and protect-after-install switches, and an unlock view that hides the
 * settings until the user unlocks. The presenter is created in setupComponent and attached in
 * setupLayout. It drives the screen through showLockType and showLockScreen, while clicks, unlock
 * outcomes and menu actions flow back into it. New or changed keys come back from the key screen
 * through onActivityResult, where they are parsed, shown and passed to the presenter. Each
 * showLockScreen call also publishes the lock state both as the activity result and as a fragment
 * result, so either kind of caller can read it.
 */
package code.ui.main_more.settings.lock_apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.datastore.preferences.protobuf.m0
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.ActionKeyType
import code.data.LockType
import code.databinding.FragmentLockAppsBinding
import code.list.view.LockClickListener
import code.list.view.ProtectionClickListener
import code.list.view.SettingsClickListener
import code.list.view.notifications_blocker.NotificationsBlockerClickListener
import code.ui._base.BaseFragment
import code.ui._base.DispatchingClickListener
import code.ui.dialogs.DialogClickListener
import code.ui.main_protection.lock._self.LockFilterOptions
import code.ui.main_protection.lock.create_or_change.CreateOrChangeKeyActivity
import code.ui.main_protection.lock.restore_password.RestorePasswordActivity
import code.utils.AppState
import code.utils.AppSettings
import code.utils.consts.ActivityRoute
import code.utils.interfaces.ResultHost
import code.utils.interfaces.IndexListener
import code.utils.managers.FingerprintAuthManager
import code.utils.storage.extensions.hideKeyboard
import code.utils.tools.LockAppsTools
import code.utils.tools.Tools
import code.jobs.tasks.lock.LockKeyTask
import code.di.TaskFactory

/**
 * Serves as the presenter's view, as the result host through which the lock flag is set, and as
 * the index listener for the secret question list.
 */
class LockAppsSettingsFragment :
    BaseFragment<FragmentLockAppsBinding>(),
    LockAppsView,
    ResultHost,
    IndexListener {

    /**
     * Assigned only in setupComponent, and any access before that throws. So setupComponent must
     * run before setupLayout and before any presenter callback.
     */
    private lateinit var presenter: LockAppsPresenter
    /**
     * Captured when the menu is prepared and null until then, so showLockScreen calls made earlier
     * leave the menu item untouched.
     */
    private var lockMenuItem: MenuItem? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentLockAppsBinding.bind(inflater.inflate(R.layout.fragment_settings_lock_apps, container, false))
    }

    /**
     * Mirrors the lock type onto the two buttons and shows the edit icon only beside the checked
     * one. ERROR_SCREEN and NONE clear both, and any other type leaves the views as they are.
     */
    override fun showLockType(type: LockType) {
        when (type) {
            LockType.GRAPHIC -> {
                binding.passwordBtn.isChecked = false
                binding.graphKeyBtn.isChecked = true
                binding.ivEditGraphKey.visibility = View.VISIBLE
                binding.ivEditPassword.visibility = View.INVISIBLE
            }
            LockType.PASSWORD -> {
                binding.passwordBtn.isChecked = true
                binding.graphKeyBtn.isChecked = false
                binding.ivEditGraphKey.visibility = View.INVISIBLE
                binding.ivEditPassword.visibility = View.VISIBLE
            }
            LockType.ERROR_SCREEN, LockType.NONE -> {
                binding.passwordBtn.isChecked = false
                binding.graphKeyBtn.isChecked = false
                binding.ivEditGraphKey.visibility = View.INVISIBLE
                binding.ivEditPassword.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }

    override fun getExtraBundle(): Bundle? {
        return arguments
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)

        // Each row or icon gets a click listener built from an index and this fragment; the
        // indices are passed through as they stand.
        binding.graphKeyLine.setOnClickListener(SettingsClickListener(3, this))
        binding.ivEditGraphKey.setOnClickListener(NotificationsBlockerClickListener(3, this))
        binding.pinCodeLine.setOnClickListener(ProtectionClickListener(1, this))
        binding.ivEditPassword.setOnClickListener(LockClickListener(2, this))

        // A successful unlock turns the presenter's lock flag on and a failed one turns it off.
        binding.unlockView.onSuccess = {
            getPresenter().setLockEnabled(true)
        }
        binding.unlockView.onFailure = {
            getPresenter().setLockEnabled(false)
        }
        // Dismissing the unlock view opens password recovery. Its request code has no branch in
        // onActivityResult, so that result goes to the base class.
        binding.unlockView.setDismissAction {
            RestorePasswordActivity.show(requireActivity(), ActivityRoute.RESTORE_PASSWORD.requestCode)
        }

        // Hands the secret key input, its layout, save button, question spinner and label to the
        // shared helper, along with a callback that hides the keyboard.
        LockAppsTools.setSecretKeyListDialog(
            this,
            binding.inputSecretKey,
            binding.tilInputSecretKey,
            binding.btnSaveSecretKey,
            binding.choseSecretQuestionSpinner,
            binding.visibleListItem,
            { activity?.hideKeyboard() }
        )

        val fingerprintManager = FingerprintAuthManager(this)

        // The fingerprint check runs only while app lock is on; the visibility decision below is
        // made either way.
        if (AppSettings.isLockEnabled()) {
            fingerprintManager.canUseFingerprint()
        }

        // Fingerprint is offered when biometrics can be used (or only need enrolling/updating),
        // or on older systems when fingerprint hardware is present
        val isFingerprintAccept = if (Tools.isBiometricSupported()) {
            // Without an attached context the fingerprint option is not offered.
            val activityContext = fingerprintManager.listener.getActivityContext()
            if (activityContext != null) {
                @Suppress("DEPRECATION")
                val status = BiometricManager.from(activityContext).canAuthenticate()
                status == BiometricManager.BIOMETRIC_SUCCESS ||
                    status == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ||
                    status == BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
            } else {
                false
            }
        } else {
            // On systems without biometric support, a null manager counts as no hardware.
            fingerprintManager.manager?.isHardwareDetected ?: false
        }

        if (isFingerprintAccept) {
            binding.fingerprintSwitch.visibility = View.VISIBLE
            // The switch shows the fingerprint setting that its listener writes. The state is set
            // before the listener is attached, so the initial value does not fire it.
            binding.fingerprintSwitch.isChecked = AppSettings.isFingerprintEnabled()
            binding.fingerprintSwitch.setOnCheckedChangeListener(FingerprintCheckListener())
            binding.rlFingerPrinter.setOnClickListener(DispatchingClickListener(2, this))
        } else {
            binding.fingerprintSwitch.visibility = View.GONE
        }

        // Defaults to true when the setting was never stored, so the notification switch starts
        // checked.
        val isProtectNotificationEnable = AppSettings.SettingKey.SHOW_PROTECT_APP_AFTER_INSTALL_NOTIFICATION.get(true)
        binding.notificationSwitch.isChecked = isProtectNotificationEnable
        binding.notificationSwitch.setOnCheckedChangeListener(ProtectAfterInstallCheckListener())

        binding.rlNotification.setOnClickListener(DialogClickListener(this, 1))

        // The lock item acts only while visible, which showLockScreen enables just for the locked
        // states; returning false leaves the event unconsumed.
        addMenuProvider(R.menu.menu_settings_lock, null,
            onPrepareMenu = { menu ->
                lockMenuItem = menu.findItem(R.id.action_lock)
            },
            onMenuItemSelected = { menuItem ->
                if (menuItem.itemId == R.id.action_lock && lockMenuItem?.isVisible == true) {
                    getPresenter().onMenuLockClick()
                }
                false
            }
        )
    }

    /**
     * Picks the layout by the ordinal of state. 0 and 4 show the settings and hide the lock item,
     * and 4 also hides the keyboard. 1, 2 and 3 hide the settings and load the unlock view in
     * graphic, password or error-screen mode, showing the lock item only if lock is enabled. Any
     * other ordinal changes no views.
     */
    override fun showLockScreen(state: LockFilterOptions, type: LockType, key: String) {
        when (state.ordinal) {
            0 -> {
                binding.settingsContent.visibility = View.VISIBLE
                binding.unlockView.visibility = View.GONE
                lockMenuItem?.isVisible = false
            }
            1 -> {
                binding.settingsContent.visibility = View.GONE
                binding.unlockView.updateLock(LockType.GRAPHIC, key, false)
                binding.unlockView.visibility = View.VISIBLE
                lockMenuItem?.isVisible = AppSettings.isLockEnabled()
            }
            2 -> {
                binding.settingsContent.visibility = View.GONE
                binding.unlockView.updateLock(LockType.PASSWORD, key, false)
                binding.unlockView.visibility = View.VISIBLE
                // Password and error-screen modes move focus to the password input; graphic mode
                // does not.
                binding.unlockView.requestPasswordFocus(activity, null)
                lockMenuItem?.isVisible = AppSettings.isLockEnabled()
            }
            3 -> {
                binding.settingsContent.visibility = View.GONE
                binding.unlockView.updateLock(LockType.ERROR_SCREEN, key, false)
                binding.unlockView.visibility = View.VISIBLE
                binding.unlockView.requestPasswordFocus(activity, null)
                lockMenuItem?.isVisible = AppSettings.isLockEnabled()
            }
            4 -> {
                activity?.hideKeyboard()
                binding.settingsContent.visibility = View.VISIBLE
                binding.unlockView.visibility = View.GONE
                lockMenuItem?.isVisible = false
            }
        }

        // The result below is sent on every call, whatever the state, carrying the lock-enabled
        // flag, the type's code and the key.
        val lockType = type.code
        val intent = Intent().apply {
            val settingsShowLock = presenter.isLockEnabled()
            putExtra("IS_SETTINGS_SHOW_LOCK", settingsShowLock)
            putExtra("LOCK_KEY_TYPE", lockType)
            putExtra("LOCK_KEY_VALUE", key)
        }

        // The same three values go out twice: as the activity result for a caller that started the
        // activity for a result, and as a fragment result under RETURN_LOCK_SETTINGS_KEY for a
        // listening fragment.
        activity?.setResult(Activity.RESULT_OK, intent)

        val bundle = Bundle()
        bundle.putBoolean("IS_SETTINGS_SHOW_LOCK", presenter.isLockEnabled())
        bundle.putInt("LOCK_KEY_TYPE", lockType)
        bundle.putString("LOCK_KEY_VALUE", key)
        setFragmentResult("RETURN_LOCK_SETTINGS_KEY", bundle)
    }

    override fun setupLayout() {
        // Relies on setupComponent having already assigned the presenter.
        presenter.attachView(this)
    }

    override fun setupComponent(tf: TaskFactory) {
        val appComponent = tf.appComponent
        // The task and the presenter each get a repository from the same provider.
        presenter = LockAppsPresenterImpl(
            LockKeyTask(appComponent.provideLockKeyRepository.get()),
            appComponent.provideLockKeyRepository.get()
        )
    }

    override fun getPresenter(): LockAppsPresenter = presenter

    /**
     * Opens the key screen for the given lock type; the new key comes back to onActivityResult.
     */
    fun openKeyScreen(actionType: ActionKeyType, lockType: LockType) {
        // Built on the application context; the helper starts it with this fragment as the target,
        // so the reply arrives under SAVE_LOCK_APPS_PARAMETERS.
        val intent = Intent(AppState.AppProvider.app, CreateOrChangeKeyActivity::class.java)
            .putExtra("ACTION_TYPE", actionType)
            .putExtra("LOCK_TYPE", lockType)
        Tools.startActivityForResult(this, intent, ActivityRoute.SAVE_LOCK_APPS_PARAMETERS.requestCode)
    }

    override fun onSelected(index: Int) {
        // Stores the chosen question index first, then shows the question text for that index.
        AppSettings.SettingKey.PREFS_SECRET_QUESTION.set(index)
        binding.visibleListItem.text = AppSettings.getSecretQuestion(index)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            ActivityRoute.SAVE_LOCK_APPS_PARAMETERS.requestCode -> {
                // Only an OK result with data changes the lock. The parsed pair's first value is
                // the new type, which is shown and set on the presenter, and its second value goes
                // to onPinEntered.
                if (Activity.RESULT_OK == resultCode && data != null) {
                    val lockTypeStringPair = LockAppsTools.parseLockKeyData(m0.p(this), data, getPresenter().getLockKeyRepository())
                    showLockType(lockTypeStringPair.first)
                    getPresenter().setLockType(lockTypeStringPair.first)
                    getPresenter().onPinEntered(lockTypeStringPair.second)
                }
                // Runs after every return from the key screen, including a cancel or a result
                // without data.
                getPresenter().onChangePasswordClick()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Null while the fragment is detached; the fingerprint check in onFragmentViewCreated treats
     * that as no fingerprint.
     */
    override fun getActivityContext(): Context? {
        return context
    }

    override fun setResult(result: Boolean) {
        // Passes a result received as result host straight into the presenter's lock flag.
        presenter.setLockEnabled(result)
    }
}
