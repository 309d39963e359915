/*
 * Runs the settings screen. It inflates and checks the layout, then wires each settings row to one
 * of four things: a navigation action, an activity, a share or mail intent, or a presenter call.
 * Rows are updated when the presenter calls back through the SettingsSelfView methods. The
 * presenter is created in setupComponent and attached in setupLayout; click handlers that call it
 * assume both have run, because reading the lateinit field earlier throws. Dialog events come back
 * through isHandled, which forwards them to the presenter.
 */
package code.ui.main_more.settings._self

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Y
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.appbar.AppBarLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.AntivirusCleanerApp
import code.data.OptionsMenuItem
import code.data.ThreatType
import code.databinding.SettingsBinding
import code.di.TaskFactory
import code.network.base.RestClient
import code.ui._base.BaseFragment
import code.ui.main_more.settings.manage_app_data.ManageAppDataActivity
import code.ui.widget.settings.SettingsItemView
import code.utils.AppState
import code.utils.FileSizeHelper as Res
import code.utils.consts.ActivityRoute
import code.utils.extensions.setOnSingleClickListener
import code.utils.interfaces.DialogType
import code.utils.interfaces.HandlerHost
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.managers.RatingState
import code.utils.tools.Tools
import java.util.Locale

class SettingsFragment : BaseFragment<SettingsBinding>(), SettingsSelfView, HandlerHost {

    /**
     * The JVM getter is renamed because its default name, getPresenter, would clash with the
     * getPresenter() override declared below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: SettingsSelfPresenter

    override fun getPresenter(): SettingsSelfPresenter = presenter

    /**
     * Each call begins a new transaction on the parent fragment manager, so the caller must add
     * its operations to that instance and commit it.
     */
    override fun getTransaction(): androidx.fragment.app.FragmentTransaction = parentFragmentManager.beginTransaction()

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // The version label is formatted from a string resource. It gets the version name, the
        // version code as text and the default locale's language code, such as en; tapping the
        // label copies this text.
        val text = getString(
            R.string.label_item_version_information_setting, Tools.getVersionName(), Tools.getVersionCode().toString(),
            Locale.getDefault().language,
            ""
        )
        binding.versionView.text = text

        binding.antivirusItemView.setOnSingleClickListener {
            navigate(
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_antivirusSettingsFragment)
            )
        }

        binding.notificationsItemView.setOnSingleClickListener {
            openNotificationsSettings()
        }

        binding.ignoredAppsItemView.setOnSingleClickListener {
            val action = ActionSettingsFragmentToIgnoredAppsListFragment(true)
            navigate(action)
        }

        binding.ignoredUnusedAppsItemView.setOnSingleClickListener {
            val action = ActionSettingsFragmentToIgnoredUnusedAppsListFragment(true)
            navigate(action)
        }

        binding.lockAppItemView.setOnSingleClickListener {
            openLockAppsSettings()
        }

        // The no-argument constructor navigates with afterDialog set to false.
        binding.noAdsItemView.setOnSingleClickListener {
            navigate(
                DisableAdsAction()
            )
        }

        binding.shareItemView.setOnSingleClickListener {
            // Sharing needs a context, so a tap while the fragment is detached does nothing.
            context?.let { context ->
                Tools.shareApp(context)
            }

        }

        binding.clearCacheAndDataItemView.setOnSingleClickListener {
            // Starts the data-management activity through Tools with the request code from
            // ActivityRoute, so its result can be matched to this request.
            Tools.startActivityForResult(
                this,
                Intent(AppState.AppProvider.app, ManageAppDataActivity::class.java),
                ActivityRoute.MANAGE_APP_DATA_ACTIVITY.requestCode
            )
        }

        binding.ignoredThreats.setOnSingleClickListener {
            // Opens the ignored-threats list with type IGNORED and showAppBar false.
            navigate(
                IgnoredThreatsAction(
                    ThreatType.IGNORED,
                    false
                )
            )
        }

        binding.rateAppItemView.setOnSingleClickListener {
            RatingState.showRatingDialog2(this, false)
        }
        // The rating row's visibility is decided once, when the view is created, from whether
        // enough days have passed since install.
        binding.rateAppItemView.visibility =
            if (RatingState.isDaysSinceInstallEnough(true)) View.VISIBLE else View.GONE

        binding.contactUsItemView.setOnSingleClickListener {
            // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps. The body
            // starts with two blank lines for the user's message, then a tech block such as
            // "Device: <maker> <model>, Android <release>" and "App v<name> (<code>), <language>".
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SENDTO
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                putExtra(
                    Intent.EXTRA_TEXT, "\n" +
                            "\n" +
                            "-----------\n" +
                            "Tech data:\n" +
                            "Device: ${Build.MANUFACTURER} ${Build.MODEL}, " +
                            "Android ${Build.VERSION.RELEASE}" +
                            "\nApp v" +
                            "${Tools.getVersionName()} " +
                            "(${Tools.getVersionCode()}), " +
                            Locale.getDefault().language +
                            "\n"
                )
            }

            // Verify that the intent will resolve to an Activity
            if (sendIntent.resolveActivity(AppState.AppProvider.packageManager) != null) {
                // Without a matching mail app the tap is ignored, instead of startActivity
                // throwing ActivityNotFoundException.
                startActivity(sendIntent)
            }
        }


        binding.agreementItemView.setOnSingleClickListener {
            navigate(
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_termsFragment)
            )
        }

        // The == true test shows the privacy-options row only when the app reports exactly true;
        // any other result hides it.
        binding.adsPrivacyOptionsItemView.visibility =
            if (AntivirusCleanerApp.getInstance().isPrivacyOptionsRequired() == true) View.VISIBLE else View.GONE
        binding.adsPrivacyOptionsItemView.setOnSingleClickListener {
            presenter.onResetClick()
        }

        binding.versionView.setOnSingleClickListener {
            // Copies the text the label currently displays, so the clipboard matches what the user
            // sees, and passes the copy confirmation string along.
            Tools.copyToClipboard(
                binding.versionView.text.toString(),
                getString(R.string.text_copy_to_clipboard)
            )
        }

        binding.changeLanguageItemView.setOnSingleClickListener {
            openLanguageSelection(false)
        }

        binding.changeTemperatureUnit.setOnSingleClickListener {
            // The presenter decides the new unit; the row's label changes only when
            // showTemperatureUnit is called.
            presenter.onTemperatureUnitClick()
        }
    }

    /**
     * Writes the given text unchanged into the language row's value.
     */
    override fun showLanguage(language: String) {
        binding.changeLanguageItemView.setValue(language)
    }

    override fun showTemperatureUnit(celsius: Boolean) {
        // Chooses the label by the flag: true gives the Celsius string, false gives the Fahrenheit
        // string.
        val text = getString(
            if (celsius) R.string.celsius else R.string.fahrenheit
        )
        binding.changeTemperatureUnit.setValue(text)
    }

    /**
     * Navigates to language selection. The language item click always passes false.
     */
    override fun openLanguageSelection(afterChangeLanguage: Boolean) {
        // The first argument is always true here; only the second varies with the caller.
        val action = ActionSettingsFragmentToSelectLanguageFragment(true, afterChangeLanguage)
        this.navigate(action)
    }

    /**
     * The lock-app item is visible only when visible is true.
     */
    override fun setLockAppVisible(visible: Boolean) {
        binding.lockAppItemView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // This screen shows no progress bar.
    override fun setProgress(progress: Int) = Unit

    override fun showPrivacyOptionsFailed() {
        // The error text is fetched through Res, the FileSizeHelper alias imported above, then
        // shown with showMessage.
        val text = Res.getString(R.string.error_open_privacy_settings_failed, true)
        showMessage(text, false)
    }

    override fun openLockAppsSettings() {
        // Like the ignored-apps, unused-apps and notifications actions, this one is built with
        // true.
        val action = ActionSettingsFragmentToLockAppsSettingsFragment(true)
        this.navigate(action)
    }

    override fun openNotificationsSettings() {
        val action = ActionSettingsFragmentToNotificationsSettingsFragment(true)
        this.navigate(action)
    }

    override fun showItemsDialog(type: DialogType, itemsList: List<OptionsMenuItem>, title: String, data: Any?) {
        // Forwards to the dialog helper, passing this fragment as the host and reordering the
        // arguments to host, type, data, title, items.
        TypedItemsDialogListener.Helper.showItemsDialog(
            this,
            type,
            data,
            title,
            itemsList
        )
    }

    override fun onItemsConfirmed(title: String, items: List<Any?>, data: Any?) {
        throw NullPointerException()
    }

    override fun setupComponent(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        // Builds the concrete SettingsPresenter from app-component dependencies, each taken with
        // get(), plus a new RestClient on every call; the field exposes it only as
        // SettingsSelfPresenter.
        presenter = SettingsPresenter(
            appComponent.profileViewModelFactory.get(),
            RestClient(),
            appComponent.networkService.get(),
            appComponent.lockKeyRepository.get()
        )
    }

    override fun setupLayout() {
        // Attaching registers this fragment as the presenter's view, so calls such as showLanguage
        // and setLockAppVisible can reach it; setupComponent must have set the field first.
        presenter.attachView(this)
    }

    override fun isHandled(type: DialogType, position: Int, data: Any?): Boolean {
        // Ignores data, forwards the dialog type and the tapped position to the presenter's
        // long-click handler, and always reports the event as handled.
        presenter.onItemLongClick(type, position);
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        // Inflates without attaching to the container; the root must be a ConstraintLayout, or the
        // cast that builds the binding throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.adsPrivacyOptionsItemView
        // On success, the return inside run leaves inflateBinding with the binding. return@run
        // only exits this block, which leads to the error below.
        run {
            val adsPrivacyOptionsItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.agreementItemView
            val agreementItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.antivirusItemView
            val antivirusItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.appBar
            // The app bar must be present, yet it is not stored in the binding.
            Y.j(view, missingId) as AppBarLayout? ?: return@run
            missingId = R.id.changeLanguageItemView
            val changeLanguageItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.changeTemperatureUnit
            val changeTemperatureUnit = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.clearCacheAndDataItemView
            val clearCacheAndDataItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.contactUsItemView
            val contactUsItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.ignoredAppsItemView
            val ignoredAppsItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.ignoredThreats
            val ignoredThreats = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.ignoredUnusedAppsItemView
            val ignoredUnusedAppsItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.lockAppItemView
            val lockAppItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.noAdsItemView
            val noAdsItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.notificationsItemView
            val notificationsItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.rateAppItemView
            val rateAppItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.shareItemView
            val shareItemView = Y.j(view, missingId) as SettingsItemView? ?: return@run
            missingId = R.id.versionView
            val versionView = Y.j(view, missingId) as AppCompatTextView? ?: return@run
            // Positional arguments follow the binding constructor: the root first, then the views
            // in alphabetical id order.
            return SettingsBinding(
                view as ConstraintLayout, adsPrivacyOptionsItemView,
                agreementItemView, antivirusItemView, changeLanguageItemView, changeTemperatureUnit,
                clearCacheAndDataItemView, contactUsItemView, ignoredAppsItemView, ignoredThreats,
                ignoredUnusedAppsItemView, lockAppItemView, noAdsItemView, notificationsItemView,
                rateAppItemView, shareItemView, versionView
            )
        }
        // Reached only after a failed lookup; getResourceName yields a full name such as
        // <package>:id/versionView for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
