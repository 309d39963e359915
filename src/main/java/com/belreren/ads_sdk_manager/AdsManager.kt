/*
 * Loads and shows interstitial ads from AdMob and Yandex behind a UMP consent gate, and tracks the
 * current activity and network state in two LiveData fields. tryInit runs only in the main
 * process: it stores the configs, decides which networks are on and starts watching activities.
 * Each activity change then calls initConsentForEEA2 until consent allows ad requests, after which
 * onConsentInitialized runs tryInitAndLoadAds2. Loads try AdMob first and fall back to Yandex,
 * collect waiters in per-network BooleanCallbackSets, and are capped by session show counters in
 * AdsPrefs. canShowInterstitialTrueActionAd shows whichever ad is loaded, preferring AdMob, and
 * failed loads re-arm observers and timed retries.
 */
package com.belreren.ads_sdk_manager

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.internal.client.L0
import com.google.android.gms.internal.consent_sdk.f0
import com.google.android.gms.internal.consent_sdk.j0
import com.belreren.ads_sdk_manager.callbacks.BooleanCallbackSet
import com.belreren.ads_sdk_manager.callbacks.OwnedCallback
import com.belreren.ads_sdk_manager.data.AdsPlacement
import com.belreren.ads_sdk_manager.data.ConsentPurpose
import com.belreren.ads_sdk_manager.data.AdsResult
import com.belreren.ads_sdk_manager.data.configs.AdsConfig
import com.belreren.ads_sdk_manager.data.configs.ListenerProvider
import com.belreren.ads_sdk_manager.data.errors.AdsException
import com.belreren.ads_sdk_manager.data.errors.InterstitialLoadException
import com.belreren.ads_sdk_manager.data.errors.InterstitialShowException
import com.belreren.ads_sdk_manager.data.params.ConsentForEeaParams
import com.belreren.ads_sdk_manager.data.params.GeneralParams
import com.belreren.ads_sdk_manager.extensions.reportError
import com.belreren.ads_sdk_manager.extensions.reportErrorDetails
import com.belreren.ads_sdk_manager.extensions.reportTypedError
import com.belreren.ads_sdk_manager.interfaces.AdsHost
import com.belreren.ads_sdk_manager.utils.AdsLogger
import com.belreren.ads_sdk_manager.utils.AdsPrefs
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * A single AdsHost supplies every Context this class uses, and setArg swaps it.
 * connectivityManager is lazy, so it keeps the context of whichever host was current on its first
 * use, which happens in init when the network callback is registered.
 */
class AdsManager(private var activityProvider: AdsHost) : SingletonInstance<AdsHost> {

    /**
     * Passes the constructor to SingletonHolder as the factory for the shared instance, with
     * AdsHost as the argument it takes.
     */
    companion object : SingletonHolder<AdsManager, AdsHost>(::AdsManager) {
        /**
         * The companion's declaring class is AdsManager, so the tag resolves to "AdsManager". The
         * companion's own simple name is used only when the declaring class is null.
         */
        val TAG: String
            get() = Companion::class.java.declaringClass?.simpleName ?: Companion::class.java.simpleName
    }

    interface AdsCallback

    /**
     * A loaded consent form makes initConsentForEEA2 show it instead of requesting consent info
     * again. Both load methods read the three flags below to pick the consent error code, checking
     * loading, then showing, then error. isConsentLoading also blocks a second consent request
     * while one is pending.
     */
    var consentForm: com.google.android.ump.b? = null
    var isConsentLoading: Boolean = false
    var isConsentShowing: Boolean = false
    var isConsentError: Boolean = false

    /**
     * Set by tryInit. adsParams is assigned before isAdsAvailable runs because that check reads
     * isPurchasedDisableAds from it.
     */
    var adMobConfig: AdsConfig? = null
    var yandexConfig: AdsConfig? = null
    var adsParams: GeneralParams? = null
    var adsParamsCallbacks: ConsentForEeaParams? = null

    /**
     * Computed once in tryInit by isAdsAvailable. The load methods let a config with isUnstoppable
     * bypass these flags, while checkConfig needs both the config and the placement to be
     * unstoppable.
     */
    var isAdMobOn: Boolean = false
    var isYandexOn: Boolean = false

    /**
     * A non-null value means an AdMob ad is ready: the load listener sets it, and load requests
     * return READY at once while it is set. isAdMobLoading stops overlapping requests from
     * starting a second load.
     */
    var adMobInterstitialAd: com.google.android.gms.ads.interstitial.a? = null
    var isAdMobLoading: Boolean = false
    var retryRunnable: Runnable? = null
    var delayedRunnable: Runnable? = null

    /**
     * Yandex counterpart of the AdMob state. currentPlacement and yandexDismissCallback are
     * written just before show, so the event listener can count the show and report the outcome to
     * the caller.
     */
    var yandexInterstitialAd: InterstitialAd? = null
    var yandexInterstitialAdLoader: InterstitialAdLoader? = null
    var isYandexLoading: Boolean = false
    var currentPlacement: AdsPlacement? = null
    var yandexDismissCallback: ((Boolean) -> Unit)? = null

    /**
     * Created from the current activity on the first initConsentForEEA2 call and reused after
     * that. canRequestAds and isPrivacyOptionsRequired read it.
     */
    var consentInfo: f0? = null

    /**
     * Main-thread handler for the 30-second consent and load retries. retryCount starts at 5,
     * retryLoadRunnable decrements it, and ConsentResetObserver reposts only while it is above
     * zero. Unless something resets it, at most five timed load retries happen.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var retryCount = 5

    /**
     * Resolved on first use from the host that is current at that moment.
     */
    private val connectivityManager by lazy {
        activityProvider.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * adMobEnsureInit2 and yandexInit2 flip these flags with compareAndSet so each SDK
     * initialization starts once. They clear the flags again when initialization throws, so a
     * later call can retry.
     */
    val isAdMobInitializing: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the callbacks waiting on the current load of each network. The load listeners release
     * them with invokeAll and the load result, and lazy runs the factories on first access.
     */
    val adMobCallbacks: BooleanCallbackSet by lazy(MakeAdMobCallbacks())
    val rewardedAdCallbacks: BooleanCallbackSet by lazy(MakeRewardedAdCallbacks())
    val isYandexInitializing: AtomicBoolean = AtomicBoolean(false)
    val yandexCallbacks: BooleanCallbackSet by lazy(MakeYandexCallbacks())
    /**
     * canRequestAds requires this flag in addition to the consent info, and resetConsentInfo
     * clears it.
     */
    val isConsentInitialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Holds the most recently started activity with its event. The process ON_STOP observer
     * replaces it with a null activity, so currentActivity is null while the app is in the
     * background and the consent methods that need an activity return early.
     */
    val activityLiveData = MutableLiveData<Pair<Activity?, Lifecycle.Event>?>(null)
    val currentActivity: Activity?
        get() = activityLiveData.value?.first

    /**
     * Stays null until the first network callback, then holds true or false as posted by the
     * network callbacks.
     */
    val networkLiveData = MutableLiveData<Boolean?>(null)

    /**
     * Session cap on interstitial shows, 4 when no params are set. With a cap of 4, three AdMob
     * shows plus one Yandex show give 4 >= 4, which blocks further loads and shows for configs
     * that are not unstoppable. A cap of 0 or less turns interstitials off even for unstoppable
     * configs.
     */
    val adsParamsMaxCount: Int
        get() = adsParams?.totalNumberAdsBySession ?: 4

    init {
        // ProcessLifecycleOwner sends ON_STOP when the app as a whole leaves the foreground,
        // unlike the per-activity callbacks below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onBackground() {
                AdsLogger.logError(TAG, "onBackground()")
                activityLiveData.value = Pair(null, Lifecycle.Event.ON_STOP)
            }
        })

        (activityProvider.context.applicationContext as Application).registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {

                // Only a started activity that differs from the current one is published. When it
                // is another instance of the same class, a null entry is posted first, so
                // observers see two changes: with instance A current and instance B starting, the
                // values are (null, ON_START) and then (B, ON_START). Restarting the current
                // instance publishes nothing.
                override fun onActivityStarted(activity: Activity) {
                    if (currentActivity != activity && currentActivity?.javaClass?.name == activity.javaClass.name)
                        activityLiveData.value = Pair(null, Lifecycle.Event.ON_START)
                    if (currentActivity != activity)
                        activityLiveData.value = Pair(activity, Lifecycle.Event.ON_START)
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }
                override fun onActivityResumed(activity: Activity) {
                }
                override fun onActivityPaused(activity: Activity) {
                }
                override fun onActivityStopped(activity: Activity) {
                }
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }
                override fun onActivityDestroyed(activity: Activity) {
                }
            }
        )

        // Network changes are posted with postValue because these callbacks can arrive off the
        // main thread.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkLiveData.postValue(true)
            }

            // Losing one network does not mean the device is offline, so false is posted only when
            // isNetworkAvailable2 finds no usable active network.
            override fun onLost(network: Network) {
                if (!isNetworkAvailable2()) {
                    networkLiveData.postValue(false)
                }
            }

            override fun onUnavailable() {
                networkLiveData.postValue(false)
            }
        }
        // Matches networks with the internet capability over Wi-Fi or cellular; when a request
        // lists several transport types, a network with any one of them matches.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // Registration failures are swallowed, which leaves networkLiveData at null and the
        // network-driven retries idle.
        runCatching {
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

    /**
     * Every Yandex load shares this listener, which yandexInit2 attaches to the loader. Both
     * branches clear isYandexLoading before invokeAll, so a waiter that retries from its callback
     * can start a new load instead of joining the finished one.
     */
    private val yandexInterstitialTrueActionAdLoadListener = object : InterstitialAdLoadListener {
        override fun onAdFailedToLoad(error: AdRequestError) {
            AdsLogger.logError(TAG, "yandexInterstitialTrueActionAdLoadListener onAdFailedToLoad($error)")
            isYandexLoading = false
            yandexConfig?.reportErrorDetails(
                InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_LOAD_FAILED, null, error.code, null, error.description
            )
            yandexCallbacks.invokeAll(false)
        }
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            AdsLogger.logInfo(TAG, "yandexInterstitialTrueActionAdLoadListener onAdLoaded()")
            yandexInterstitialAd = interstitialAd
            isYandexLoading = false
            yandexConfig?.listener?.onAdLoaded()
            yandexCallbacks.invokeAll(true)
        }
    }

    /**
     * Lets other classes reach the same event listener that canShowInterstitialTrueActionAd
     * installs before showing a Yandex ad.
     */
    fun getYandexEventListener(): InterstitialAdEventListener = yandexInterstitialTrueActionAdEventListener

    private val yandexInterstitialTrueActionAdEventListener = object : InterstitialAdEventListener {
        // Reports success to the show caller, then drops the ad so the next load request fetches a
        // new one instead of returning READY.
        override fun onAdDismissed() {
            AdsLogger.logDebug(TAG, "yandexInterstitialTrueActionAd onAdDismissed()")
            yandexDismissCallback?.invoke(true)
            AdsLogger.logInfo(TAG, "destroyYandexInterstitial()")
            yandexInterstitialAd?.setAdEventListener(null)
            yandexInterstitialAd = null
            isYandexLoading = false
        }
        override fun onAdShown() {
            // Shows in unstoppable placements do not count towards the session cap that the load
            // and show methods check.
            if (currentPlacement?.isUnstoppableAds != true) {
                val shownCount = AdsPrefs.LongPref.NUMBER_SHOW_YANDEX_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION
                shownCount.set(shownCount.get() + 1L)
            }
            yandexConfig?.listener?.onAdShown()
            tryLoadYandexInterstitialTrueActionAd(null)
        }
        override fun onAdClicked() {
            AdsLogger.logDebug(TAG, "yandexInterstitialTrueActionAd onAdClicked()")
        }
        // Drops the failed ad and clears the loading flag so a new load can start, then reports
        // false to the show caller.
        override fun onAdFailedToShow(p0: AdError) {
            AdsLogger.logDebug(TAG, "yandexInterstitialTrueActionAd onAdFailedToShow($p0)")
            yandexInterstitialAd?.setAdEventListener(null)
            yandexInterstitialAd = null
            isYandexLoading = false
            yandexDismissCallback?.invoke(false)
        }
        override fun onAdImpression(p0: ImpressionData?) {
            AdsLogger.logDebug(TAG, "yandexInterstitialTrueActionAd onImpression($p0)")
        }
    }

    /**
     * Re-runs the consent flow on each activity change. tryInit registers it and
     * onConsentInitialized removes it once ads can be requested.
     */
    val activityObserver = Observer<Pair<Activity?, Lifecycle.Event>?> {
        initConsentForEEA2()
    }

    /**
     * Removes itself on the first online value, so each registration by handleConsentErrors2
     * drives a single consent retry.
     */
    val consentNetworkObserver: Observer<Boolean?> = Observer<Boolean?> { isOnline ->
        if (isOnline == true) {
            networkLiveData.removeObserver(consentNetworkObserver)
            initConsentForEEA2()
        }
    }

    /**
     * Posted 30 seconds after any consent error other than the internet error.
     */
    val retryConsentRunnable = Runnable {
        initConsentForEEA2()
    }

    /**
     * Retries loading on each activity change after a failed load. ConsentResetObserver removes
     * this observer and the network observer once a load succeeds.
     */
    val adLoadActivityObserver = Observer<Pair<Activity?, Lifecycle.Event>?> {
        tryLoadInterstitialTrueActionAd(callback = ConsentResetObserver(this))
    }

    /**
     * Registered on networkLiveData after a failed load, either by the default load callback or by
     * InitAllCallback.
     */
    val adLoadNetworkObserver = NetworkStatusObserver(this)

    /**
     * Posted by ConsentResetObserver after a failed retry. It decrements retryCount before trying
     * both networks again.
     */
    val retryLoadRunnable = Runnable {
        retryCount--
        tryLoadInterstitialTrueActionAd(callback = ConsentResetObserver(this))
    }

    override fun getArg(): AdsHost = activityProvider

    /**
     * Replacing the host changes the context used by later calls, except for connectivityManager,
     * which is already resolved.
     */
    override fun setArg(arg: AdsHost) {
        activityProvider = arg
    }

    fun tryLoadAdMobRewardedAd() {
        val callback: (Boolean) -> Unit = {}
        try {
            AdsLogger.logError(TAG, "tryLoadAdMobRewardedAd(adMobRewardedAdsConfig == null)")
        } catch (e: Throwable) {
            AdsLogger.logError(TAG, "ERROR!!! tryLoadAdMobRewardedAd()", e)
            rewardedAdCallbacks.callbacks.remove(callback)
        }
    }

    /**
     * Returns this when an ad is ready or a load has started or is already running, and null when
     * the request is refused. On a refusal the callback is not called, so callers such as
     * LoadInterstitialAction must report the failure themselves. The checks run in this order:
     * ready ad, config, enabled flag, session cap, consent.
     */
    fun tryLoadYandexInterstitialTrueActionAd(callback: ((Boolean) -> Unit)?): AdsManager? {
        try {
            if (yandexInterstitialAd != null) {
                AdsLogger.logInfo(TAG, "tryLoadYandexInterstitialTrueActionAd(READY)")
                // A ready ad answers the callback synchronously without adding it to
                // yandexCallbacks.
                callback?.invoke(true)
                return this
            }
            val config = yandexConfig
            if (config == null) {
                AdsLogger.logError(TAG, "tryLoadYandexInterstitialTrueActionAd(yandexConfig == null)")
                return null
            }
            val isUnstoppable = config.isUnstoppable
            // Only config.isUnstoppable is checked here. An unstoppable Yandex config therefore
            // loads even when isYandexOn is false, and it skips the session-count comparison.
            if (!isUnstoppable && !isYandexOn) {
                AdsLogger.logError(TAG, "tryLoadYandexInterstitialTrueActionAd(isYandexOn == false)")
                return null
            }
            val errorCode: InterstitialLoadException.AdErrorCode
            // A cap of zero or below disables loading even for unstoppable configs; this check
            // runs before the cap is compared with the session counters.
            if (adsParamsMaxCount <= 0) {
                AdsLogger.logError(TAG, "tryLoadYandexInterstitialTrueActionAd(INTERSTITIAL_AD_OFF_ON_CONFIG)")
                errorCode = InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_OFF_ON_CONFIG
            } else if (!isUnstoppable &&
                AdsPrefs.LongPref.NUMBER_SHOW_ADMOB_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION.get() +
                AdsPrefs.LongPref.NUMBER_SHOW_YANDEX_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION.get() >= adsParamsMaxCount
            ) {
                AdsLogger.logError(TAG, "tryLoadYandexInterstitialTrueActionAd(INTERSTITIAL_AD_CAN_NOT_SHOW_MORE)")
                errorCode = InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_CAN_NOT_SHOW_MORE
            } else if (canRequestAds()) {
                // The callback joins the set before the loading check, so all callers that arrive
                // during a load receive that one load's result.
                callback?.let { yandexCallbacks.callbacks.add(it) }
                if (isYandexLoading) {
                    AdsLogger.logInfo(TAG, "tryLoadYandexInterstitialTrueActionAd(LOADING)")
                    return this
                }
                isYandexLoading = true
                AdsLogger.logInfo(TAG, "tryLoadYandexInterstitialTrueActionAd(START)")
                // Makes sure the SDK and loader exist. Because the callback is null, the call does
                // nothing more when initialization has already begun.
                yandexInit2(null)
                AdsLogger.logInfo(
                    TAG,
                    "tryLoadYandexInterstitialTrueActionAd() adUnitId:${yandexConfig?.unitId}, yandexInterstitialAdLoader:$yandexInterstitialAdLoader"
                )
                val unitId = yandexConfig?.unitId
                // A missing unit id or loader fails every waiter, not just this caller, and resets
                // the loading flag so a later call can try again.
                if (unitId != null) {
                    val loader = yandexInterstitialAdLoader
                    if (loader != null) {
                        loader.loadAd(AdRequestConfiguration.Builder(unitId).build())
                    } else {
                        isYandexLoading = false
                        yandexCallbacks.invokeAll(false)
                    }
                } else {
                    isYandexLoading = false
                    yandexCallbacks.invokeAll(false)
                }
                return this
            } else {
                AdsLogger.logError(
                    TAG,
                    "tryLoadYandexInterstitialTrueActionAd(INTERSTITIAL_AD_NEED_REQUEST_CONSENT). Check if you call initAndRequestConsent()"
                )
                // The error code follows the first matching state: loading comes before showing,
                // which comes before a recorded error. When none of them holds, consent was never
                // requested.
                errorCode = when {
                    isConsentLoading -> InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_CONSENT_LOADING
                    isConsentShowing -> InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_CONSENT_SHOWING
                    isConsentError -> InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_CONSENT_ERROR_PROCESSING
                    else -> InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_NEED_REQUEST_CONSENT
                }
            }
            // Only the refusal branches reach this point, and each of them has set errorCode. The
            // caller's callback is not called.
            config.reportErrorDetails(errorCode)
            return null
        } catch (e: Throwable) {
            AdsLogger.logError(TAG, "ERROR!!! tryLoadYandexInterstitialTrueActionAd()", e)
            yandexConfig?.reportErrorDetails(InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_ERROR_TRY_LOAD, e)
            // Only this caller's callback is removed, so a later invokeAll from the shared
            // listener does not call it.
            callback?.let { yandexCallbacks.callbacks.remove(it) }
            return null
        }
    }

    // Builds a readable summary of the consent state for logging
    fun consentInfoToString(consentInfo: com.google.android.ump.c): String {
        // The cast throws for any other consent information type, and the exception reaches the
        // caller. The status comes from getInt under consent_status when info.c() is true, and is
        // 0 otherwise. Values 0 to 3 become names and any other value is printed as its number;
        // privacy options values 1 to 3 become names and others print as null.
        val info = consentInfo as f0
        val storage = info.a
        val consentStatus = if (!info.c()) 0 else storage.b.getInt("consent_status", 0)
        val consentStatusName = when (consentStatus) {
            0 -> "UNKNOWN"
            1 -> "NOT_REQUIRED"
            2 -> "REQUIRED"
            3 -> "OBTAINED"
            else -> (if (!info.c()) 0 else storage.b.getInt("consent_status", 0)).toString()
        }
        val canRequestAds = info.a()
        val isConsentFormAvailable = info.c.c.get() != null
        val privacyOptionsStatus = info.b()
        val privacyOptionsStatusName = when (privacyOptionsStatus) {
            1 -> "UNKNOWN"
            2 -> "NOT_REQUIRED"
            3 -> "REQUIRED"
            else -> "null"
        }
        return "{canRequestAds=$canRequestAds, consentStatus=$consentStatusName, isConsentFormAvailable=$isConsentFormAvailable, privacyOptionsRequirementStatus=$privacyOptionsStatusName}"
    }

    /**
     * Must be called on the main thread, because observeForever asserts it.
     */
    fun tryInit(
        adMobConfig: AdsConfig?,
        yandexConfig: AdsConfig?,
        adsParams: GeneralParams?,
        consentParams: ConsentForEeaParams?
    ) {
        AdsLogger.logInfo(TAG, "tryInit(showLogs:false)")
        val context = activityProvider.context
        val packageName = context.packageName
        val myPid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may be null, which leaves processName null and skips the whole
        // setup.
        val processName = activityManager.runningAppProcesses?.firstOrNull { it.pid == myPid }?.processName
        // Only the main process sets up the ads
        if (packageName == processName) {
            // The session counters read by the load and show checks live in this preferences file,
            // so it is set before anything else.
            AdsPrefs.prefs = activityProvider.context
                .getSharedPreferences("com.belreren.ads_sdk_manager.PREFS_NAME", Context.MODE_PRIVATE)
            this.adMobConfig = adMobConfig
            this.yandexConfig = yandexConfig
            this.adsParams = adsParams
            this.adsParamsCallbacks = consentParams
            AdsLogger.enabled = false
            isAdMobOn = isAdsAvailable(adMobConfig)
            AdsLogger.logDebug(TAG, "checkIsRewardedAdsAvailable(null)")
            isYandexOn = isAdsAvailable(this.yandexConfig)
            AdsLogger.logDebug(TAG, "runObserverToStartInitConsent()")
            AdsLogger.logWarning(TAG, "resetConsentObserverOnChangeNetworkStatus()")
            // Clears any earlier consent error and its pending network observer before the flow
            // restarts.
            isConsentError = false
            networkLiveData.removeObserver(consentNetworkObserver)
            // Removing before adding keeps a single registration across repeated tryInit calls.
            // observeForever delivers the current value at once, so consent starts immediately if
            // an activity has already started.
            activityLiveData.removeObserver(activityObserver)
            activityLiveData.observeForever(activityObserver)
        }
    }

    /**
     * True only when the active network has the internet and validated capabilities and uses
     * cellular, Wi-Fi or Ethernet. No active network, missing capabilities or any exception all
     * give false.
     */
    fun isNetworkAvailable2(): Boolean {
        return try {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities?.let { networkCapabilities ->
                val hasNetwork = networkCapabilities.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
                networkCapabilities.run {
                    hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                            hasNetwork
                }
            } ?: false
        } catch (e: Throwable) {
            AdsLogger.logError(TAG, "ERROR!!! isNetworkAvailable()", e)
            false
        }
    }

    // True when the privacy options requirement status is REQUIRED
    fun isPrivacyOptionsRequired(): Boolean {
        // With no consent info yet the status is 0, so the result is false.
        val status = consentInfo?.b() ?: 0
        return status == 3
    }

    /**
     * Requires both that ads can be requested and that all three listed purposes appear in the
     * stored IAB TCF purpose consents.
     */
    fun hasAllConsentPurposes(): Boolean {
        return canRequestAds() && getStoredConsentPurposes().containsAll(
            listOf(
                ConsentPurpose.STORE_AND_ACCESS_INFO_ON_DEVICE,
                ConsentPurpose.CREATE_PROFILES_FOR_PERSONALISED_AD,
                ConsentPurpose.USE_PROFILES_TO_SELECT_PERSONALISED_AD
            )
        )
    }

    fun canRequestAds(): Boolean {
        return isConsentInitialized.get() && consentInfo?.a() == true
    }

    /**
     * Reads the IAB TCF purpose consent string from the app's default shared preferences file.
     * Character index i stands for purpose i + 1, and '1' means consent. For "1101" the purposes
     * with bits 1, 2 and 4 are returned if ConsentPurpose defines them; bits without a matching
     * entry are skipped, and a missing string gives an empty set.
     */
    fun getStoredConsentPurposes(): Set<ConsentPurpose> {
        val prefs = activityProvider.context.getSharedPreferences(
            activityProvider.context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )
        val consentString = prefs.getString("IABTCF_PurposeConsents", null)
        AdsLogger.logDebug(TAG, "IABTCF_PurposeConsents=$consentString")
        return consentString?.let { str ->
            buildSet {
                str.forEachIndexed { index, ch ->
                    if (ch == '1') {
                        ConsentPurpose.values().find { it.bit == index + 1 }?.let { add(it) }
                    }
                }
            }
        } ?: setOf()
    }

    /**
     * Returns false for a missing config, a daysToStart of -1, purchased ad removal, or too few
     * whole days since first install. Each refusal and any exception is reported on the config,
     * except when the config itself is null.
     */
    fun isAdsAvailable(adsConfig: AdsConfig?): Boolean {
        AdsLogger.logDebug(TAG, "checkIsAdsAvailable($adsConfig)")
        return try {
            val daysToStart = adsConfig?.daysToStart ?: -1
            if (adsConfig == null || daysToStart == -1) {
                adsConfig?.let {
                    it.reportError(AdsException.AdFailureReason.AD_OFF_ON_CONFIG, null)
                }
                false
            } else if (adsParams?.isPurchasedDisableAds == true) {
                adsConfig.reportError(AdsException.AdFailureReason.PURCHASED_DISABLE_ADS, null)
                false
            } else {
                val packageManager = activityProvider.context.packageManager
                val installationTime = packageManager.getPackageInfo(activityProvider.context.packageName, 0).firstInstallTime
                val currentTime = System.currentTimeMillis()
                // Days are counted as whole days by integer division. An install 50 hours ago
                // gives 180,000,000 / 86,400,000 = 2, so a daysToStart of 3 is refused and 2
                // passes.
                val differenceInDays = (currentTime - installationTime) / (1000 * 60 * 60 * 24)
                if (differenceInDays >= daysToStart) {
                    true
                } else {
                    adsConfig.reportError(AdsException.AdFailureReason.NOT_ENOUGH_DAYS, null)
                    false
                }
            }
        } catch (e: Throwable) {
            AdsLogger.logError(TAG, "ERROR!!! checkIsAdsAvailable()", e)
            adsConfig?.let {
                it.reportError(AdsException.AdFailureReason.CHECK_IS_AD_ON_FAILED, e)
            }
            false
        }
    }

    /**
     * Runs the action on the AdMob config first, then the Yandex config, skipping networks that
     * are off or have no config.
     */
    fun invokeForEnabledConfigs(action: (ListenerProvider) -> Unit) {
        if (isAdMobOn) {
            adMobConfig?.let { action(it) }
        }
        if (isYandexOn) {
            yandexConfig?.let { action(it) }
        }
    }

    /**
     * Returns whether this network may show, plus an error code to report when both networks are
     * refused; a null code means the refusal is not reported. Unlike the load methods, unstoppable
     * status here needs both the config and the placement flag.
     */
    fun checkConfig(
        name: String,
        config: AdsConfig?,
        isOn: Boolean,
        placement: AdsPlacement
    ): Pair<Boolean, InterstitialShowException.ShowErrorCode?> {
        try {
            if (config == null) {
                AdsLogger.logError(TAG, "checkConfig $name(config == null)")
                return Pair(false, null)
            }
            val isUnstoppable = config.isUnstoppable && placement.isUnstoppableAds
            if (!isOn && !isUnstoppable) {
                AdsLogger.logError(TAG, "checkConfig $name(isOn == false OR isUnstoppable == false)")
                return Pair(false, null)
            }
            if (adsParamsMaxCount <= 0) {
                AdsLogger.logError(TAG, "checkConfig $name(INTERSTITIAL_AD_OFF_ON_CONFIG)")
                return Pair(false, InterstitialShowException.ShowErrorCode.INTERSTITIAL_AD_OFF_ON_CONFIG)
            }
            if (!isUnstoppable &&
                AdsPrefs.LongPref.NUMBER_SHOW_ADMOB_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION.get() +
                AdsPrefs.LongPref.NUMBER_SHOW_YANDEX_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION.get() >= adsParamsMaxCount
            ) {
                AdsLogger.logError(TAG, "checkConfig $name(INTERSTITIAL_AD_CAN_NOT_SHOW_MORE)")
                return Pair(false, InterstitialShowException.ShowErrorCode.INTERSTITIAL_AD_CAN_NOT_SHOW_MORE)
            }
            return Pair(true, null)
        } catch (e: Throwable) {
            AdsLogger.logError(TAG, "ERROR!!! checkConfig $name()", e)
            return Pair(false, InterstitialShowException.ShowErrorCode.INTERSTITIAL_AD_ERROR_CHECK_CAN_SHOW)
        }
    }

    /**
     * Callers register these observers again right after the removals, so each one stays
     * registered only once.
     */
    fun resetLoadAdObserverOnChangeNetworkStatus() {
        AdsLogger.logWarning(TAG, "resetLoadAdObserverOnChangeNetworkStatus()")
        networkLiveData.removeObserver(adLoadNetworkObserver)
    }

    fun resetAdsObserverOnChangeCurrentActivityOnLifecycle() {
        AdsLogger.logWarning(TAG, "resetLoadAdObserverOnChangeCurrentActivity()")
        activityLiveData.removeObserver(adLoadActivityObserver)
    }

    /**
     * Does nothing without a current activity. If ads can already be requested, it finishes the
     * consent step; if a form is loaded, it shows it. Otherwise, unless a request is already
     * pending, it requests fresh consent information, whose result arrives in
     * ConsentInfoUpdateSuccessListener or ConsentInfoUpdateFailureListener rather than here.
     */
    fun initConsentForEEA2() {
        val activity = currentActivity ?: return
        var info = consentInfo
        if (info == null) {
            info = com.google.android.gms.internal.consent_sdk.a.a(activity).b()
            consentInfo = info
        }
        AdsLogger.logDebug(TAG, "initConsentForEEA(activity:${activity.javaClass.name}, consentInfo:${consentInfoToString(info)})")
        if (canRequestAds()) {
            onConsentInitialized(
                AdsResult(true, AdsResult.ConsentReason.ALREADY_INITIALIZED, null)
            )
        } else if (consentForm != null) {
            tryShowConsentForm2(info)
        } else if (!isConsentLoading) {
            AdsLogger.logDebug(TAG, "loadConsentForm(consentInfo:${consentInfoToString(info)})")
            // Set before the request is sent, so activity changes while it is pending do not send
            // another. This method does not clear it.
            isConsentLoading = true
            val paramsBuilder = com.google.android.ump.d.a()
            paramsBuilder.a = false
            adsParamsCallbacks?.let { params ->
                val isEeaDebugGeography = params.isEeaDebugGeography
                val testDeviceHashedIds = params.testDeviceHashedIds
                // Debug settings are built only when test device ids are given or a debug
                // geography is chosen; otherwise the request carries none.
                if (!testDeviceHashedIds.isNullOrEmpty() || isEeaDebugGeography != null) {
                    val debugSettings = com.google.android.ump.a.a(activity)
                    testDeviceHashedIds?.forEach { debugSettings.a.add(it) }
                    if (isEeaDebugGeography != null) {
                        // Debug geography: 1 = EEA, 2 = not EEA
                        debugSettings.c = if (isEeaDebugGeography) 1 else 2
                    }
                    paramsBuilder.b = debugSettings.a()
                }
            }
            val requestParams = com.google.android.ump.d(paramsBuilder)
            val onSuccess = ConsentInfoUpdateSuccessListener(this, info, activity)
            val onFailure = ConsentInfoUpdateFailureListener(this, info)
            synchronized(info.d) {
                info.f = true
            }
            info.h = requestParams
            val consentLoader = info.b
            // The request goes through execute, so this method returns before any consent result
            // exists.
            consentLoader.c.execute(j0(consentLoader, activity, requestParams, onSuccess, onFailure))
        }
    }

    /**
     * After a reset, canRequestAds is false until consent is initialized again, which also blocks
     * both load methods.
     */
    fun resetConsentInfo() {
        consentInfo?.reset()
        isConsentInitialized.set(false)
    }

    /**
     * Tells the app the result, stops re-running consent on activity changes, and then initializes
     * and loads both networks.
     */
    fun onConsentInitialized(result: AdsResult) {
        AdsLogger.logInfo(TAG, "onSuccessConsentInitialized(${result.reason.name})")
        adsParamsCallbacks?.resultCallback?.invoke(result)
        AdsLogger.logWarning(TAG, "resetConsentObserverOnChangeCurrentActivity()")
        activityLiveData.removeObserver(activityObserver)
        tryInitAndLoadAds2()
    }

    /**
     * Each network path feeds one result into InitAllCallback, whose counter starts at 2, so both
     * results have arrived when it reaches 0. A network that initialized calls
     * tryLoadInterstitialTrueActionAd, which itself tries AdMob and then Yandex. Example: AdMob is
     * off and Yandex initializes and loads. AdMob reports false (counter 1) and Yandex reports
     * true (counter 0), so no retry observers are registered.
     */
    fun tryInitAndLoadAds2() {
        AdsLogger.logInfo(TAG, "tryInitAndLoadAds()")
        val isAnyInitialized = AtomicBoolean(false)
        val isAnyLoaded = AtomicBoolean(false)
        val remaining = AtomicInteger(2)
        val onLoaded = InitAllCallback(isAnyLoaded, remaining, isAnyInitialized, this)
        val onAdMobInitialized = { isSuccess: Boolean ->
            isAnyInitialized.set(isAnyInitialized.get() || isSuccess)
            if (isSuccess) {
                tryLoadInterstitialTrueActionAd(callback = onLoaded)
            } else {
                onLoaded(false)
            }
        }
        // A network that is off, or not allowed to request ads, is reported with the current value
        // of its initializing flag. A network whose initialization has already begun is therefore
        // treated as initialized and still triggers a load.
        if (!isAdMobOn || isAdMobInitializing.get() || !canRequestAds()) {
            onAdMobInitialized(isAdMobInitializing.get())
        } else {
            adMobEnsureInit2(onAdMobInitialized)
        }
        val onYandexInitialized = { isSuccess: Boolean ->
            isAnyInitialized.set(isAnyInitialized.get() || isSuccess)
            if (isSuccess) {
                tryLoadInterstitialTrueActionAd(callback = onLoaded)
            } else {
                onLoaded(false)
            }
        }
        // Same rule as for AdMob, with the condition written the other way round.
        if (isYandexOn && !isYandexInitializing.get() && canRequestAds()) {
            yandexInit2(onYandexInitialized)
        } else {
            onYandexInitialized(isYandexInitializing.get())
        }
    }

    /**
     * Marks the consent UI as showing, which also changes the consent error code the load methods
     * report, and then opens the privacy options form. The purposes stored beforehand go to
     * PrivacyOptionsFormListener together with the callback.
     */
    fun showPrivacyOptions2(activity: Activity, resultCallback: ((isSuccess: Boolean) -> Unit)?) {
        AdsLogger.logDebug(TAG, "showPrivacyOptions(activity:${activity.javaClass.name})")
        val storedPurposes = getStoredConsentPurposes()
        isConsentShowing = true
        com.google.android.ump.f.a(activity, PrivacyOptionsFormListener(this, { resultCallback?.invoke(it) }, storedPurposes))
    }

    /**
     * Returns early while a consent form is showing or when there is no current activity. With a
     * loaded form, it marks showing and opens the form, choosing the call by isConsentLoading.
     * Without one, it records error code 0, which schedules a 30-second consent retry, and reports
     * SHOW_FORM_FAILED with the same value canRequestAds reads from the consent info.
     */
    fun tryShowConsentForm2(consentInfo: com.google.android.ump.c) {
        val activity = currentActivity
        AdsLogger.logDebug(
            TAG,
            "tryShowConsentForm(activity:${activity?.javaClass?.name}, consentFormHas:${consentForm != null}, consentInfo:${consentInfoToString(consentInfo)})"
        )
        if (isConsentShowing) {
            return
        }
        val formActivity = currentActivity ?: return
        val form = consentForm
        if (form != null) {
            val listener = ConsentFormDismissListener(this, consentInfo as com.google.android.ump.ConsentInformation)
            isConsentShowing = true
            if (isConsentLoading) {
                form.a(formActivity, listener)
            } else {
                com.google.android.ump.f.a(formActivity, listener)
            }
            return
        }
        handleConsentErrors2(errorCode = 0)
        adsParamsCallbacks?.resultCallback?.invoke(
            AdsResult((consentInfo as f0).a(), AdsResult.ConsentReason.SHOW_FORM_FAILED, 0)
        )
    }

    fun handleConsentErrors2(errorCode: Int) {
        AdsLogger.logDebug(TAG, "ERROR!!! handleConsentErrors($errorCode)")
        isConsentError = true
        // 2 is the UMP internet error code: wait for the network to come back
        if (errorCode == 2) {
            networkLiveData.removeObserver(consentNetworkObserver)
            networkLiveData.observeForever(consentNetworkObserver)
        } else {
            // Any code other than 2 schedules retryConsentRunnable after 30 seconds, and each such
            // error posts it again.
            mainHandler.postDelayed(retryConsentRunnable, 30000)
        }
    }

    /**
     * The first caller wins the compareAndSet and starts initialization; later callers get true at
     * once, even while initialization is still running. Success reaches the callback through
     * AdMobInitListener. A throw clears the flag, reports through AdMobInitErrorHandler when AdMob
     * is on, and answers false.
     */
    fun adMobEnsureInit2(callback: ((isSuccess: Boolean) -> Unit)?) {
        AdsLogger.logDebug(TAG, "adMobEnsureInit()")
        if (isAdMobInitializing.compareAndSet(false, true)) {
            val testDeviceIds = adsParams?.adMobTestDeviceIds
            AdsLogger.logDebug(TAG, "adMobInit(testDeviceIds:$testDeviceIds)")
            try {
                isAdMobInitializing.set(true)
                AdsLogger.logDebug(TAG, "AdMob v${com.google.android.gms.ads.MobileAds.a()}")
                com.google.android.gms.ads.MobileAds.b(activityProvider.context, AdMobInitListener(callback))
                // Test device ids from adsParams are copied into a new list, which is empty when
                // none are set, and applied after initialization has been started.
                val tempTestDeviceIds = ArrayList<String>()
                tempTestDeviceIds.clear()
                testDeviceIds?.let {
                    tempTestDeviceIds.addAll(it)
                }
                val requestConfiguration = com.google.android.gms.ads.m(tempTestDeviceIds)
                val adsClient = L0.c()
                synchronized(adsClient.e) {
                    adsClient.g = requestConfiguration
                }
                if (isAdMobOn) {
                    adMobConfig?.let { it.listener?.onInitialized() }
                }
            } catch (e: Throwable) {
                isAdMobInitializing.set(false)
                val onInitError = AdMobInitErrorHandler(e)
                if (isAdMobOn) {
                    adMobConfig?.let { onInitError(it) }
                }
                AdsLogger.logError(TAG, "ERROR!!! adMobInit()", e)
                callback?.invoke(false)
            }
        } else {
            callback?.invoke(true)
        }
    }

    /**
     * Uses the same once-only pattern as adMobEnsureInit2. The callback fires from
     * MobileAds.initialize's completion, while the loader and its load listener are created
     * synchronously. After the first call that does not throw, a loader therefore exists even
     * before initialization completes.
     */
    fun yandexInit2(callback: ((isSuccess: Boolean) -> Unit)?) {
        if (isYandexInitializing.compareAndSet(false, true)) {
            AdsLogger.logDebug(TAG, "yandexInit()")
            try {
                val context = activityProvider.context
                isYandexInitializing.set(true)
                MobileAds.initialize(context) {
                    callback?.invoke(true)
                }
                yandexInterstitialAdLoader = InterstitialAdLoader(activityProvider.context).also {
                    it.setAdLoadListener(yandexInterstitialTrueActionAdLoadListener)
                }
                yandexConfig?.let { it.listener?.onInitialized() }
            } catch (e: Throwable) {
                isYandexInitializing.set(false)
                yandexConfig?.let {
                    it.reportError(AdsException.AdFailureReason.INIT_ERROR, e)
                }
                AdsLogger.logError(TAG, "ERROR!!! init()", e)
                callback?.invoke(false)
            }
        } else {
            callback?.invoke(true)
        }
    }

    /**
     * Reports false through onResult as soon as a check fails; once the checks pass, the result
     * comes later from the shown ad's callbacks. Passing needs only one network to pass
     * checkConfig and any ad to be loaded. The ad shown is AdMob's when one is loaded, otherwise
     * Yandex's.
     */
    fun canShowInterstitialTrueActionAd(
        activity: Activity?,
        placement: AdsPlacement,
        onResult: (Boolean) -> Unit
    ) {
        AdsLogger.logDebug(TAG, "canShowInterstitialTrueActionAd(isAdMobOn:${isAdMobOn}; isYandexOn:${isYandexOn}; placement:${placement.name})")
        try {
            if (activity == null) {
                AdsLogger.logError(TAG, "ERROR!!! canShowInterstitialTrueActionAd(activity == NULL)", Throwable())
                invokeForEnabledConfigs(CanShowActivityErrorHandler)
                onResult(false)
                return
            }
            val adMobResult = checkConfig("AdMob", adMobConfig, isAdMobOn, placement)
            val yandexResult = checkConfig("Yandex", yandexConfig, isYandexOn, placement)
            if (!adMobResult.first && !yandexResult.first) {
                AdsLogger.logError(TAG, "canShowInterstitialTrueActionAd(resultAdMobConfig=false AND resultYandexConfig=false)")
                // Refusal codes are reported only when both networks are refused, each on its own
                // config.
                adMobResult.second?.let { errorCode -> adMobConfig?.reportTypedError(errorCode) }
                yandexResult.second?.let { errorCode -> yandexConfig?.reportTypedError(errorCode) }
                onResult(false)
                return
            }
            if (adMobInterstitialAd == null && yandexInterstitialAd == null) {
                AdsLogger.logError(TAG, "canShowInterstitialTrueActionAd(INTERSTITIAL_AD_NOT_READY)")
                onResult(false)
                return
            }
            // A missing handlerOfOverlayViews is handled like the isOpeningPipActivity case and
            // blocks the show.
            val adStateController = adsParams?.handlerOfOverlayViews
            if (adStateController == null || adStateController.isOpeningPipActivity()) {
                AdsLogger.logError(TAG, "ERROR!!! is opening pip activity", Throwable())
                adStateController?.handlePipActivityOpening()
                invokeForEnabledConfigs(PipActivityErrorHandler)
                onResult(false)
                return
            }
            AdsLogger.logInfo(TAG, "canShowInterstitialTrueActionAd(TRUE)")
        } catch (e: Throwable) {
            AdsLogger.logError(TAG, "ERROR!!! canShowInterstitialTrueActionAd()", e)
            invokeForEnabledConfigs(CanShowErrorHandler)
            onResult(false)
            return
        }
        val showActivity: Activity = activity ?: return
        if (adMobInterstitialAd != null) {
            // For AdMob, the outcome travels inside InterstitialAdCallback, which receives the
            // placement, the activity and onResult.
            adMobInterstitialAd?.c(InterstitialAdCallback(this, placement, showActivity, onResult))
            adMobInterstitialAd?.e(showActivity)
        } else {
            yandexInterstitialAd?.apply {
                // Placement and callback are stored before show because onAdShown reads the
                // placement for the session counter, and the dismiss and failure callbacks report
                // through yandexDismissCallback.
                currentPlacement = placement
                yandexDismissCallback = onResult
                setAdEventListener(yandexInterstitialTrueActionAdEventListener)
                show(showActivity)
            }
        }
    }

    /**
     * AdMob is tried first. If it refuses outright, Yandex is tried at once; if its load fails
     * later, LoadAdCallback moves on to Yandex. Success at either network ends the chain with
     * true. lifecycleOwner is handed to OwnedCallback together with the callback.
     */
    fun tryLoadInterstitialTrueActionAd(
        lifecycleOwner: LifecycleOwner? = null,
        callback: ((isSuccess: Boolean) -> Unit)? = null
    ) {
        AdsLogger.logDebug(TAG, "tryLoadInterstitialTrueActionAd(owner=$lifecycleOwner)")
        // Without a caller callback, a failure re-registers the network and activity observers,
        // removing each one first, so loading is retried on the next network or activity change.
        val finalCallback = callback ?: { isSuccess: Boolean ->
            if (!isSuccess) {
                resetLoadAdObserverOnChangeNetworkStatus()
                networkLiveData.observeForever(adLoadNetworkObserver)
                resetAdsObserverOnChangeCurrentActivityOnLifecycle()
                activityLiveData.observeForever(adLoadActivityObserver)
            }
        }
        val ownedCallback = OwnedCallback(lifecycleOwner, finalCallback)
        val loadYandexAction = LoadInterstitialAction(this, ownedCallback)
        if (tryLoadAdMobInterstitial(LoadAdCallback(ownedCallback, loadYandexAction)) == null) {
            loadYandexAction()
        }
    }

    /**
     * Runs the same checks as the Yandex loader, except that the callback joins adMobCallbacks
     * only after every check passes. Cap and consent refusals are reported on the config. A null
     * return means the callback will not be called.
     */
    fun tryLoadAdMobInterstitial(
        callback: (isSuccess: Boolean) -> Unit
    ): AdsManager? {
        try {
            if (adMobInterstitialAd != null) {
                AdsLogger.logInfo(TAG, "tryLoadAdMobInterstitialTrueActionAd(READY)")
                callback(true)
                return this
            }
            val config = adMobConfig
            if (config == null) {
                AdsLogger.logError(TAG, "tryLoadAdMobInterstitialTrueActionAd(adMobConfig == null)")
                return null
            }
            val isUnstoppable = config.isUnstoppable
            if (!isUnstoppable && !isAdMobOn) {
                AdsLogger.logError(TAG, "tryLoadAdMobInterstitialTrueActionAd(isAdMobOn == false)")
                return null
            }
            if (adsParamsMaxCount <= 0) {
                AdsLogger.logError(TAG, "tryLoadAdMobInterstitialTrueActionAd(INTERSTITIAL_AD_OFF_ON_CONFIG)")
                config.reportErrorDetails(InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_OFF_ON_CONFIG)
                return null
            }
            if (!isUnstoppable &&
                AdsPrefs.LongPref.NUMBER_SHOW_ADMOB_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION.get() +
                AdsPrefs.LongPref.NUMBER_SHOW_YANDEX_INTERSTITIAL_TRUE_ACTION_AD_IN_SESSION.get() >= adsParamsMaxCount
            ) {
                AdsLogger.logError(TAG, "tryLoadAdMobInterstitialTrueActionAd(INTERSTITIAL_AD_CAN_NOT_SHOW_MORE)")
                config.reportErrorDetails(InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_CAN_NOT_SHOW_MORE)
                return null
            }
            if (!canRequestAds()) {
                AdsLogger.logError(
                    TAG,
                    "tryLoadAdMobInterstitialTrueActionAd(INTERSTITIAL_AD_NEED_REQUEST_CONSENT). Check if you call initAndRequestConsent()"
                )
                config.reportErrorDetails(
                    when {
                        isConsentLoading -> InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_CONSENT_LOADING
                        isConsentShowing -> InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_CONSENT_SHOWING
                        isConsentError -> InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_CONSENT_ERROR_PROCESSING
                        else -> InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_NEED_REQUEST_CONSENT
                    }
                )
                return null
            }
            adMobCallbacks.callbacks.add(callback)
            if (isAdMobLoading) {
                AdsLogger.logInfo(TAG, "tryLoadAdMobInterstitialTrueActionAd(LOADING)")
                return this
            }
            isAdMobLoading = true
            AdsLogger.logInfo(TAG, "tryLoadAdMobInterstitialTrueActionAd(START)")
            // Starts SDK initialization if it has not begun and issues the load request straight
            // away, without waiting for initialization to finish.
            adMobEnsureInit2(null)
            val context = activityProvider.context
            val unitId = config.unitId
            val adRequestBuilder = com.google.android.gms.ads.e.a()
            com.google.android.gms.ads.interstitial.a.b(
                context,
                unitId,
                com.google.android.gms.ads.e(adRequestBuilder),
                object : com.google.android.gms.ads.interstitial.b() {
                    // Both handlers clear isAdMobLoading before invokeAll, so a waiter that
                    // retries from its callback can start a new load.
                    override fun Y(error: com.google.android.gms.ads.j) {
                        AdsLogger.logError(TAG, "AdMobInterstitialTrueActionAd onAdFailedToLoad($error)")
                        adMobInterstitialAd = null
                        isAdMobLoading = false
                        config.reportErrorDetails(
                            InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_LOAD_FAILED,
                            null,
                            error.a,
                            error.c,
                            error.b
                        )
                        adMobCallbacks.invokeAll(false)
                    }

                    override fun a0(ad: com.google.android.gms.ads.interstitial.a) {
                        AdsLogger.logInfo(TAG, "AdMobInterstitialTrueActionAd onAdLoaded()")
                        adMobInterstitialAd = ad
                        isAdMobLoading = false
                        config.listener?.onAdLoaded()
                        adMobCallbacks.invokeAll(true)
                    }
                }
            )
            return this
        } catch (e: Throwable) {
            AdsLogger.logError(TAG, "ERROR!!! tryLoadAdMobInterstitialTrueActionAd()", e)
            adMobConfig?.reportErrorDetails(InterstitialLoadException.AdErrorCode.INTERSTITIAL_AD_ERROR_TRY_LOAD, e)
            // Only this caller's callback is removed, as in the Yandex loader.
            adMobCallbacks.callbacks.remove(callback)
            return null
        }
    }
}
