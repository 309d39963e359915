/*
 * Splash screen activity that builds its presenter and acts on the presenter's calls. It starts
 * MainActivity for result in a cleared task, shows an update dialog or finishes. The update
 * dialog's callbacks lead back to the presenter: when the dialog is added or requested, the
 * current agreement state is sent again, and when it is removed, the next screen opens.
 */
package code.ui.splash

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Intent
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ActivitySplashBinding
import code.di.TaskFactory
import code.network.base.RestClient
import code.ui._base.BaseActivity
import code.ui._base.IPresenter
import code.ui.dialogs.SimpleDialog
import code.ui.main.MainActivity
import code.utils.AppState
import code.utils.consts.ActivityRoute
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypeListener
import code.utils.tools.Tools
import com.belreren.billing_google_play_wrapper.BillingOwner

@SuppressLint("CustomSplashScreen")
class SplashActivity: BaseActivity<ActivitySplashBinding>(), SplashView, TypeListener {

    /**
     * The activity itself serves as the billing owner.
     */
    override fun getBillingWrapper(): BillingOwner = this

    /**
     * injectDependencies must assign this before attachPresenter or getPresenter runs, otherwise
     * reading the lateinit property throws.
     */
    lateinit var presenter: SplashPresenterContract

    override fun getPresenter(): IPresenter = presenter

    @SuppressLint("InlinedApi")
    override fun showLoadingSplash() {
        // Forward the notification preferences category to the main screen if the app was opened with it
        val category = Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES
            .takeIf { intent.categories?.contains(it) == true }
        // The intent uses the application context from AppState. CLEAR_TASK together with NEW_TASK
        // clears the existing task, so MainActivity starts as the root and this splash is not left
        // behind it.
        val mainIntent = Intent(AppState.AppProvider.app, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (category != null) {
                addCategory(category)
            }
        }
        Tools.Static.openActivityForResult(this, mainIntent, ActivityRoute.MAIN_ACTIVITY.requestCode)
    }

    /**
     * For an important update, the dialog shows the important message and a close button and
     * cannot be cancelled. Otherwise it uses the other message and a cancel button and can be
     * cancelled. If show returns null, nothing is set.
     */
    override fun navigateNext(isImportantUpdate: Boolean) = with(Tools.Static) {
        SimpleDialog.show(
            parent = this@SplashActivity,
            type = DialogType.SPLASH_ACTIVITY_UPDATE,
            title = getString(R.string.update),
            message = getString(
                when (isImportantUpdate) {
                    true -> R.string.text_message_important_update_dialog
                    false -> R.string.text_message_not_important_update_dialog
                }
            ),
            btnOk = getString(R.string.action_update),
            secondButtonText = getString(
                when (isImportantUpdate) {
                    true -> R.string.close
                    false -> R.string.cancel
                }
            )
        )?.isCancelable = !isImportantUpdate
    }

    override fun onTypeRequested(type: DialogType) = when (type) {
        // The current agreement state is sent back to the presenter again.
        DialogType.SPLASH_ACTIVITY_UPDATE -> presenter.onAgreementChanged(presenter.isAgreementAccepted())
        else -> super.onTypeRequested(type)
    }

    override fun onTypeAdded(type: DialogType) = when (type) {
        DialogType.SPLASH_ACTIVITY_UPDATE -> presenter.onAgreementChanged(presenter.isAgreementAccepted())
        else -> {}
    }

    override fun onTypeRemoved(type: DialogType) = when (type) {
        // Removing the update dialog is what moves the flow on, through the presenter's
        // openScreen.
        DialogType.SPLASH_ACTIVITY_UPDATE -> presenter.openScreen(this)
        else -> {  }
    }

    override fun attachPresenter() =  presenter.attachView(this)

    override fun finishSplash() = finish()

    override fun getViewBinding() =
        ActivitySplashBinding.inflate(layoutInflater)

    /**
     * The presenter gets a new RestClient and, from the app component's providers, the network
     * service and both notification repositories.
     */
    override fun injectDependencies(taskFactory: TaskFactory) = with(taskFactory.appComponent) {
        presenter = SplashPresenterImpl(
            RestClient(),
            networkService.get(),
            notificationsHistoryRepository.get(),
            lastNotificationsRepository.get(),
        )
    }

}
