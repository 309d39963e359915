/*
 * Shows a settings screen that reports and clears the app's cache and stored data, with
 * ManageAppDataPresenter doing the work and calling back into the view methods here to set button
 * labels and the refresh spinner. Button taps, pull-to-refresh and the delete-data dialog result
 * all go to the presenter. An unlock view covers the screen, showAppInfo picks which lock it
 * displays, and a successful unlock tells the presenter to refresh its state.
 */
package code.ui.main_more.settings.manage_app_data

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.LockType
import code.databinding.ActivityManageAppDataBinding
import code.di.PresenterComponent
import code.di.PresenterComponentImpl
import code.di.TaskFactory
import code.ui._base.BaseActivity
import code.ui.dialogs.SimpleDialog
import code.ui.main_protection.lock._self.LockFilterOptions
import code.ui.main_protection.lock.restore_password.RestorePasswordActivity
import code.utils.consts.ActivityRoute
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypeListener
import com.belreren.billing_google_play_wrapper.BillingOwner

class ManageAppDataActivity : BaseActivity<ActivityManageAppDataBinding>(),
        ManageAppDataView,
        SwipeRefreshLayout.OnRefreshListener,
        TypeListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The JVM getter is renamed so this property does not clash with the getPresenter() override
     * below, which has the same JVM signature.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: ManageAppDataPresenter

    private val binding get() = layout

    override fun getPresenter(): ManageAppDataPresenter = presenter

    override fun getBillingWrapper(): BillingOwner {
        return this
    }

    /**
     * The presenter passes a label such as "Delete (12 MB)", built from the localized delete
     * string and the size of the data directory.
     */
    override fun deleteAppData(text: String) {
        binding.manageAppData.buttonText = text
    }

    override fun setupLayout() {
        presenter.attachView(this@ManageAppDataActivity)
    }

    override fun showError(text: String?) {
        binding.manageAppCache.buttonText = text
    }

    override fun onCreateAction(savedInstanceState: Bundle?) {
        super.onCreateAction(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Posting delays the focus request until the toolbar is laid out, so the toolbar takes the
        // first focus.
        binding.toolbar.post { binding.toolbar.requestFocus() }

        // Tapping the cache button makes the presenter delete the cache directories at once, with
        // no confirmation, and the empty lambda is never called.
        binding.manageAppCache.setOnActionPressed { presenter.showConfirmDialog { } }
        // Deleting all data asks first, and the dialog's result comes back through onTypeRemoved
        // under this DialogType.
        binding.manageAppData.setOnActionPressed {
            SimpleDialog.show(
                    this,
                    DialogType.MANAGE_APP_DATA_ACTIVITY_DELETE_APP,
                    getString(R.string.clear_data_dialog_title),
                    getString(R.string.clear_data_dialog_message),
                    getString(R.string.ok),
                    getString(R.string.cancel))
        }

        // Only a successful unlock has an effect, because setCacheEnabled ignores false.
        // Dismissing the view opens password recovery with the RESTORE_PASSWORD request code.
        binding.unlockView.apply {
            onSuccess = { presenter.setCacheEnabled(true) }
            onFailure = { presenter.setCacheEnabled(false) }
            setDismissAction { RestorePasswordActivity.show(this@ManageAppDataActivity, ActivityRoute.RESTORE_PASSWORD.requestCode) }
        }

        // Pulling down calls onRefresh, which recounts the sizes, and the presenter later clears
        // the spinner through setLoadingVisible.
        binding.refreshLayout.setDistanceToTriggerSync(390)
        binding.refreshLayout.setColorSchemeResources(R.color.accent)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.white)

    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.refreshLayout.isRefreshing = visible
    }

    override fun getViewBinding(): ActivityManageAppDataBinding {
        return ActivityManageAppDataBinding.inflate(layoutInflater)
    }

    /**
     * This assigns the lateinit presenter, and any access before this point throws
     * UninitializedPropertyAccessException.
     */
    override fun setupComponent(appComponent: TaskFactory) {
        val presenterComponent: PresenterComponent = PresenterComponentImpl(appComponent.appComponent)
        presenterComponent.inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRefresh() {
        presenter.onClearCacheClick()
    }

    /**
     * Only the delete-data dialog is handled, and it wipes all app data through the presenter.
     */
    override fun onTypeRemoved(type: DialogType) {
        when (type) {
            DialogType.MANAGE_APP_DATA_ACTIVITY_DELETE_APP -> {
                presenter.clearAppData { }
            }
            else -> {
            }
        }
    }

    /**
     * States 0 and 4 hide the overlay and the keyboard, 1 shows a pattern lock, 2 a password lock
     * and 3 the error screen. States 2 and 3 also move focus to the password field.
     */
    override fun showAppInfo(state: LockFilterOptions, key: String) {
        // lock states are matched by their position in LockFilterOptions
        when (state.ordinal) {
            0 -> {
                hideKeyboard()
                binding.unlockView.visibility = View.GONE
            }
            1 -> {
                binding.unlockView.updateLock(LockType.GRAPHIC, key, false)
                binding.unlockView.visibility = View.VISIBLE
            }
            2 -> {
                binding.unlockView.updateLock(LockType.PASSWORD, key, false)
                binding.unlockView.visibility = View.VISIBLE
                binding.unlockView.requestPasswordFocus(this, null)
            }
            3 -> {
                binding.unlockView.updateLock(LockType.ERROR_SCREEN, key, false)
                binding.unlockView.visibility = View.VISIBLE
                binding.unlockView.requestPasswordFocus(this, null)
            }
            4 -> {
                hideKeyboard()
                binding.unlockView.visibility = View.GONE
            }
        }
    }

}
