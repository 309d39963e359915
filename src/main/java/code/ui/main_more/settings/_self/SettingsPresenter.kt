/*
 * Backs the settings screen: it sends the screen's analytics event, reopens the ads
 * privacy-options form and records consent changes, shows and saves the temperature unit, runs
 * debug actions from a test dialog, and shows or hides the lock-app entry. Dialog choices come
 * back through onItemLongClick as a dialog type plus an index, which is matched against a list in
 * the same order as the dialog. onStart handles pending navigation requests from the shared
 * OpenActionViewModel and refreshes the labels. onResume reads the stored lock type on the IO
 * dispatcher and updates the view on Main.
 */
package code.ui.main_more.settings._self

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.AdsEventListener as AdsListener
import code.AntivirusCleanerApp
import code.data.LockType
import code.data.OptionsMenuItem
import code.data.database.key.LockKeyDBRepository
import code.network.ApiRepository
import code.network.base.RestClient
import code.ui._base.BasePresenter
import code.ui._base.ActionsInterface
import code.utils.AppState
import code.utils.AppSettings
import code.utils.FileSizeHelper as StringResources
import code.utils.consts.AdsEvents
import code.utils.consts.AnalyticsEvents.PrivacyChoice as ConsentSettings
import code.utils.consts.AnalyticsEvents.PrivacyChoice.Choice as ConsentStatus
import code.utils.interfaces.DialogType
import code.utils.managers.AnalyticsManager
import code.utils.tools.FileTools
import code.utils.tools.LanguageHelper
import code.utils.tools.LogFileWriter
import code.utils.tools.Tools
import code.view_model.OpenActionViewModel
import code.view_model.ViewStateUtils

import com.google.android.gms.internal.measurement.W1
import com.belreren.ads_sdk_manager.AdsManager
import com.belreren.ads_sdk_manager.data.configs.AdsConfig
import com.belreren.ads_sdk_manager.data.params.ConsentForEeaParams

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * viewModelFactory is used only to build the OpenActionViewModel, and lockKeyDBRepository is
 * queried on each resume.
 */
class SettingsPresenter(
    viewModelFactory: ViewModelProvider.Factory,
    client: RestClient?, 
    apiRepository: ApiRepository,
    private val lockKeyDBRepository: LockKeyDBRepository,
) : BasePresenter<SettingsSelfView>(),
    SettingsSelfPresenter,
    ActionsInterface
{

    val screenType: AnalyticsManager.AnalyticsEvent = AnalyticsManager.AnalyticsEvent.SETTINGS

    // Scoped to the activity, so other screens in that activity share this instance. Kotlin's lazy
    // also caches a null result, so a first read with no attached view or baseActivity leaves this
    // null for the presenter's lifetime.
    private val viewModel: OpenActionViewModel? by lazy {
        view?.baseActivity?.let {
            ViewModelProvider(it, viewModelFactory)[OpenActionViewModel::class.java]
        }
    }

    // Debug options shown in the test dialog
    private val temperatureOptions: List<OptionsMenuItem> by lazy {
        // onItemLongClick maps the SETTINGS_TEST_ACTIONS index onto this list with getOrNull, so
        // the list order must match the order of entries in that dialog.
        listOf(
            OptionsMenuItem.TEST_RESET_ADS_CONSENT,
            OptionsMenuItem.TEST_REQUEST_ADS_CONSENT,
            OptionsMenuItem.TEST_ACTION,
            OptionsMenuItem.TEST_WRITE_LOG_FILE,
            OptionsMenuItem.TEST_SHARE_LOG_FILE
        )
    }

    // Sends the SETTINGS event held in screenType.
    override fun trackScreen() {
        screenType.send()
    }

    // Consent is read before and after the form, and an event is tracked only when it changed. For
    // example, false before and true after tracks ALLOW, and true before and false after tracks
    // DENY_ALL. Nothing happens while no activity is attached.
    override fun onResetClick() {
        val adsManager: AdsManager = AntivirusCleanerApp.getAdsManager()
        val activity = view?.activity
        if (activity != null) {
            val isPurposesConsent = adsManager.hasAllConsentPurposes()
            adsManager.showPrivacyOptions2(activity) {
                if (it) {
                    val purposesConsent = adsManager.hasAllConsentPurposes()
                    if (isPurposesConsent != purposesConsent) {
                        ConsentSettings.track(
                            if (purposesConsent) ConsentStatus.ALLOW
                            else ConsentStatus.DENY_ALL
                        )
                    }
                    // Once the form succeeds, both ad loads are requested again under the consent
                    // state that is now current.
                    adsManager.tryLoadInterstitialTrueActionAd(null)
                    adsManager.tryLoadAdMobRewardedAd()
                } else {
                    view?.showPrivacyOptionsFailed()
                }
            }
        }
    }

    // The chosen index comes back in onItemLongClick under SETTINGS_CHANGE_TEMPERATURE, where it
    // is mapped against a list in this same order.
    override fun onTemperatureUnitClick() {
        view?.showItemsDialog(
            DialogType.SETTINGS_CHANGE_TEMPERATURE,
            arrayListOf(
                OptionsMenuItem.TEMPERATURE_UNIT_CELSIUS,
                OptionsMenuItem.TEMPERATURE_UNIT_FAHRENHEIT
            ),
            StringResources.getString(R.string.text_choose_temperature_units),
            data = null
        )
    }

    override fun onStart() {
        super.onStart()
        // The lambda returns true for the three navigation states it acts on and false for any
        // other state.
        ViewStateUtils.resetIfMatches(viewModel) { viewState->
            when (viewState) {
                is OpenActionViewModel.OpenNotificationsSettings -> {
                    view?.openNotificationsSettings()
                    true
                }
                is OpenActionViewModel.OpenLockSettings -> {
                    view?.openLockAppsSettings()
                    true
                }
                is OpenActionViewModel.OpenLanguageScreen -> {
                    view?.openLanguageSelection(true)
                    true
                }
                else -> false
            }
        }
        // Runs on every start, so a language or unit changed on another screen shows up when the
        // user returns.
        view?.showLanguage(LanguageHelper.getAppLanguage().title)
        view?.showTemperatureUnit(AppSettings.useCelsius().value)
    }

    // Handles results for two dialog types and ignores any other type. It returns true on every
    // path, including the early returns and the null-activity case.
    override fun onItemLongClick(
        type: DialogType,
        which: Int
    ): Boolean {
        when (type) {
            DialogType.SETTINGS_TEST_ACTIONS -> {
                // An index outside the five options gives null and falls through to the logging
                // branch.
                val option = temperatureOptions.getOrNull(which)
                when (option) {

                    OptionsMenuItem.TEST_RESET_ADS_CONSENT -> {
                        AppState.AppProvider.app
                    }

                    OptionsMenuItem.TEST_REQUEST_ADS_CONSENT -> {
                        // The consent forms need an activity. When none is attached, this branch
                        // skips the block and shows the error toast instead.
                        val activity = view?.activity
                        if (activity != null) {
                            val app = AppState.AppProvider.app
                            // Shows a toast only for a non-null message. The privacy-options path
                            // passes null, so it shows nothing.
                            val onComplete: (String?) -> Unit = { message ->
                                if (message != null) {
                                    Tools.showToast(message, false)
                                }
                            }
                            val adsManager: AdsManager = AntivirusCleanerApp.getAdsManager()
                            // Consent already given: only the privacy options form is shown
                            if (adsManager.isPrivacyOptionsRequired()) {
                                adsManager.showPrivacyOptions2(activity) { onComplete(null) }
                                return true
                            }
                            // Clears stored consent and initialises the ads SDK again with both
                            // network configs, which makes the consent flow run from the start. An
                            // error is shown by the name of its reason.
                            adsManager.resetConsentInfo()
                            val adMobConfig = AdsConfig(
                                AppSettings.adsSettings.startDay,
                                "ca-app-pub-0000000000000000/0000000000",
                                AdsListener("AdMob", AdsEvents.adMobListener)
                            )
                            val yandexConfig = AdsConfig(
                                AppSettings.adsSettings.startDay,
                                "R-M-0000000-0",
                                AdsListener("Yandex", AdsEvents.yandexListener)
                            )
                            adsManager.tryInit(
                                adMobConfig,
                                yandexConfig,
                                app.getGeneralParams(),
                                ConsentForEeaParams { error -> onComplete(error.reason.name) }
                            )
                            return true
                        }
                        Tools.showToast("Error: Activity null", false)
                    }

                    OptionsMenuItem.TEST_WRITE_LOG_FILE -> {
                        LogFileWriter.INSTANCE.writeLogToFile2()
                    }

                    // Shares the log file as a text/plain SEND intent through a chooser, passing
                    // the file's Uri as the stream extra. Any Throwable is logged rather than
                    // thrown, such as a failure to build the Uri or a missing handling activity.
                    OptionsMenuItem.TEST_SHARE_LOG_FILE -> {
                        val context = view?.activity
                        if (context != null) {
                            val pathFile = LogFileWriter.logFilePath
                            try {
                                val intent = Intent("android.intent.action.SEND")
                                intent.type = "text/plain"
                                intent.putExtra(
                                    "android.intent.extra.STREAM",
                                    FileTools.getFileUri(context, File(pathFile))
                                )
                                context.startActivity(Intent.createChooser(intent, "share log file"))
                            } catch (e: Throwable) {
                                Tools.logE(W1.r(Tools), "ERROR!!! shareTxtFile($pathFile)", e)
                            }
                        }
                    }

                    OptionsMenuItem.TEST_ACTION -> {
                    }

                    else -> {
                        // Reached when getOrNull returned null or the option has no case here.
                        Tools.logW(tag, "Unhandled main option $which")
                    }
                }
            }

            DialogType.SETTINGS_CHANGE_TEMPERATURE -> {
                // The index comes from the dialog built in onTemperatureUnitClick, so this list must
                // keep the same order; an out-of-range index gives null and is logged.
                arrayListOf(
                    OptionsMenuItem.TEMPERATURE_UNIT_CELSIUS,
                    OptionsMenuItem.TEMPERATURE_UNIT_FAHRENHEIT
                ).getOrNull(which)
                    .also {
                        when (it) {
                            OptionsMenuItem.TEMPERATURE_UNIT_CELSIUS -> {
                                AppSettings.useCelsius().set(true)

                            }

                            OptionsMenuItem.TEMPERATURE_UNIT_FAHRENHEIT -> {
                                AppSettings.useCelsius().set(false)

                            }

                            else -> {
                                Tools.logW(tag, "Unhandled main option $which")
                            }
                        }
                    }
                // Runs after every choice, including an unmatched index, so the label always
                // matches the stored setting.
                view?.showTemperatureUnit(AppSettings.useCelsius().value)
            }

            else -> {}
        }

        return true
    }

    // Runs on every resume, so a lock type set on another screen changes the entry's visibility on
    // return.
    override fun onResume() {
        super.onResume()
        // If no lifecycle scope is available, the lookup is skipped and visibility stays as it
        // was. The database read runs on IO, and the view update is switched to Main.
        getLifecycleScope()?.launch(Dispatchers.IO){
            val storageData = lockKeyDBRepository.getTypeAndKey()
            withContext(Dispatchers.Main){
                // The entry is visible only when the stored lock type is not LockType.NONE.
                view?.setLockAppVisible(LockType.NONE != storageData.first)
            }
        }
    }
}
