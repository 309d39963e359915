/*
 * onCreate fills the companion's lateinit fields and builds the permissions and VPN managers. It
 * then starts the startup task, the receivers, the region check and the ads. Reading those fields
 * before onCreate has run throws. The companion gives static access to the app, its graph module
 * and an AdsManager created on first use. The class is also the ads library's AdsHost and
 * AdStateController, and the Configuration.Provider that WorkManager reads.
 */
package code

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.work.Configuration
import code.di.AppComponentImpl
import code.di.AppModule
import code.jobs.receivers.BatteryChangeReceiver
import code.jobs.receivers.ScreenOnReceiver
import code.jobs.services.NotificationsBlockerService
import code.jobs.tasks.vpn.GetIPTask
import code.utils.AppSettings
import code.utils.AppState
import code.utils.managers.OptimizationStatusHolder
import code.utils.permissions.PermissionsManagerImpl
import code.utils.tools.LocationErrorHandler
import code.utils.tools.RussiaCheckCallback
import com.android.billingclient.api.v
import com.belreren.ads_sdk_manager.AdsManager
import com.belreren.ads_sdk_manager.AdsManager.AdsCallback
import com.belreren.ads_sdk_manager.data.configs.AdsConfig
import com.belreren.ads_sdk_manager.data.params.ConsentForEeaParams
import com.belreren.ads_sdk_manager.data.params.GeneralParams
import com.belreren.ads_sdk_manager.interfaces.AdStateController
import com.belreren.ads_sdk_manager.interfaces.AdsHost
import code.utils.consts.AdsEvents
import com.belreren.permissions_manager.PermissionManagerConfig
import com.belreren.permissions_manager.managers.PermissionsManager
import com.belreren.vpnlib.VpnManager
import com.belreren.vpnlib.config.VpnConfig
import com.belreren.vpnlib.utils.interfaces.ContextProvider
import com.google.firebase.FirebaseApp
import code.utils.notifications.NotificationType

/**
 * The application: builds the dependency graph and sets going what nothing else starts (the
 * startup task, the VPN manager with its notification, the permissions manager, the region check,
 * the battery and screen receivers and WorkManager with the graph's worker factory).
 */
class AntivirusCleanerApp : Application(), AdsHost, AdStateController, Configuration.Provider {

    /**
     * Static holder: application is set first in onCreate, and every lateinit here stays unset
     * until then.
     */
    companion object Static {
        @JvmStatic
        lateinit var application: AntivirusCleanerApp

        /**
         * instance and getInstance both read application. The JvmName stops the property getter
         * from clashing with the function getInstance on the JVM.
         */
        @get:JvmName("instanceOf")
        val instance: AntivirusCleanerApp
            get() = application

        @JvmStatic
        fun getInstance(): AntivirusCleanerApp = application

        @JvmStatic
        lateinit var mainDataManager: OptimizationStatusHolder

        @JvmStatic
        lateinit var vpnManagerNew: VpnManager

        /** The module the graph is built from. */
        @JvmStatic
        val diModule = AppModule()

        /**
         * Double-checked creation: one read without a lock, then a second read under the
         * AdsManager lock, so callers that race on the first call create one instance.
         */
        @JvmStatic
        fun getAdsManager(): AdsManager =
            AdsManager.instance ?: synchronized(AdsManager) {
                // creator receives application, so this throws if it is reached before onCreate
                // has set it.
                AdsManager.instance ?: AdsManager.creator(application).also { AdsManager.instance = it }
            }
    }

    /**
     * Built in onCreate from diModule; checkRegion and workManagerConfiguration read it.
     */
    lateinit var appComponent: AppComponentImpl

    /** Firebase is set up, so the fallback server lookup can use its storage. */
    var isInitialized = false

    private var adsCallback: AdsCallback? = null

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so code started below can reach the app through the companion.
        application = this
        appComponent = AppComponentImpl(diModule)
        mainDataManager = OptimizationStatusHolder()
        // FirebaseApp.getInstance throws IllegalStateException when the default app is not
        // initialized, so isInitialized becomes true only after it returns.
        FirebaseApp.getInstance()
        isInitialized = true
        // The lambda hands this app to the permissions manager whenever it asks for one; the
        // instruction animation list is empty.
        PermissionsManager.instance = PermissionsManager(
            PermissionManagerConfig(
                PermissionsManagerImpl { this },
                PermissionManagerConfig.InstructionAnimations(emptyList()),
                notificationManagerServiceClass = NotificationsBlockerService::class.java
            )
        )
        // The notification is built by v from the VPN notification id and a VpnNotificationLambda
        // bound to this app; ContextProvider returns this app on each call.
        vpnManagerNew = VpnManager(
            VpnConfig(false, 600_000L, v(NotificationType.VPN.id, VpnNotificationLambda(this))),
            ContextProvider { this }
        )
        StartupTask(this).invoke()
        // ACTION_BATTERY_CHANGED is sticky, so the receiver also gets the last battery state as
        // soon as it is registered. ACTION_SCREEN_ON reaches only receivers registered in code,
        // not ones declared in the manifest.
        registerReceiver(BatteryChangeReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(ScreenOnReceiver(), IntentFilter(Intent.ACTION_SCREEN_ON))
        checkRegion()
        initAds()
    }

    /** Starts the ad networks and the consent flow, as the settings screen does when consent is reset. */
    private fun initAds() {
        // Both networks get the same start day.
        val startDay = AppSettings.adsSettings.startDay
        // tryInit gets one config per network, each with a listener tagged by the network's name,
        // then the general params and the EEA consent params with the shared result handler.
        getAdsManager().tryInit(
            AdsConfig(startDay, "ca-app-pub-0000000000000000/0000000000", AdsEventListener("AdMob", AdsEvents.adMobListener)),
            AdsConfig(startDay, "R-M-0000000-0", AdsEventListener("Yandex", AdsEvents.yandexListener)),
            getGeneralParams(),
            ConsentForEeaParams(resultCallback = ConsentResultHandler.instance)
        )
    }

    /**
     * Built anew on each call, so the next caller sees a purchase of ad removal or a changed
     * interstitial status. The app passes itself as the last argument.
     */
    fun getGeneralParams() = GeneralParams(
        AppSettings.SettingKey.PURCHASED_DISABLE_ADS.getBoolean(false),
        AppSettings.adsSettings.trueActionInterstitialAdStatus,
        null,
        this
    )

    /** No picture-in-picture hint is tracked as opening, so ads are never held back for one. */
    override fun isOpeningPipActivity(): Boolean = false

    /**
     * Does nothing, in line with isOpeningPipActivity always returning false.
     */
    override fun handlePipActivityOpening() {}

    /** Works out from the IP location whether the device is in Russia, once it is known. */
    private fun checkRegion() {
        val key = AppSettings.SettingKey.IS_DEVICE_FROM_RUSSIA
        // previous is a stored answer, or null when the key has never been written, which is
        // different from a stored false.
        val previous = if (AppSettings.getPreferences().contains(key.name)) key.getBoolean(false) else null
        val check = RussiaCheckCallback(RussiaRegionTracker(previous))
        // Runs in AppState.scope, and check is fed on both paths: with the task's result on
        // success, and through LocationErrorHandler on error.
        GetIPTask(appComponent.appComponentImpl.apiRepository.get())
            .execute(AppState.scope, null, LocationErrorHandler(check)) { check(it.result) }
    }

    /**
     * WorkManager reads this when it initializes on demand. appComponent must be set by then, so
     * the getter fails before onCreate.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(appComponent.appComponentImpl.workerFactory.get())
            .build()

    override fun getContext(): Context = this

    /**
     * Replaces any earlier callback, and null clears it.
     */
    override fun setCallback(adsCallback: AdsCallback?) {
        this.adsCallback = adsCallback
    }

    /**
     * Reads AdsManager.instance directly without creating it, so the result is null until the
     * manager exists, unlike getAdsManager.
     */
    fun isPrivacyOptionsRequired(): Boolean? = AdsManager.instance?.isPrivacyOptionsRequired()

    /**
     * Goes through getAdsManager, so the first call creates the manager.
     */
    fun isPersonalizedAdsAllowed(): Boolean = getAdsManager().hasAllConsentPurposes()
}
