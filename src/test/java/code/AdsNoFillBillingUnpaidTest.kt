/*
 * Drives the ads manager and DisableAdsViewModel under Robolectric and checks how each ends. The
 * ad test waits for the consent callback, loads an interstitial, and expects a failed load
 * carrying both networks' no-fill codes, followed by a refused show. The billing test connects a
 * Play billing wrapper through the view model and waits for a purchase list. Both poll the main
 * looper under a deadline, as every result arrives through a callback.
 */
package code

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import code.billing.DisableAdsViewModel
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.belreren.ads_sdk_manager.AdsManager
import com.belreren.ads_sdk_manager.data.AdsPlacement
import com.belreren.ads_sdk_manager.data.AdsResult
import com.belreren.ads_sdk_manager.data.configs.AdEventListener
import com.belreren.ads_sdk_manager.data.configs.AdsConfig
import com.belreren.ads_sdk_manager.data.errors.AdsErrorDetails
import com.belreren.ads_sdk_manager.data.errors.InterstitialLoadException.AdErrorCode
import com.belreren.ads_sdk_manager.data.params.ConsentForEeaParams
import com.belreren.ads_sdk_manager.data.params.GeneralParams
import com.belreren.ads_sdk_manager.interfaces.AdStateController
import com.belreren.ads_sdk_manager.interfaces.AdsHost
import com.belreren.billing_google_play_wrapper.BillingViewModel
import com.belreren.billing_google_play_wrapper.PlayBillingWrapper
import com.google.android.gms.ads.j as AdMobLoadError
import com.yandex.mobile.ads.common.AdRequestError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The ads and billing paths end in "no fill" and "not purchased", as the project's own code reports them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsNoFillBillingUnpaidTest {

    /**
     * Drains the main looper, then sleeps 20 ms so work on other threads can post back; after 10 s
     * it returns quietly and the next assert reports the timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun interstitialLoadEndsInNoFillAndNothingIsShown() {
        val app = RuntimeEnvironment.getApplication()
        val errors = mutableListOf<AdsErrorDetails>()
        // The proxy implements the listener without naming its methods: onAdError calls add their
        // argument to errors, and every call returns null, which works only for methods without a
        // primitive return.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AdEventListener::class.java)) { _, m, args ->
            if (m.name == "onAdError") errors += args[0] as AdsErrorDetails; null
        } as AdEventListener
        val host = object : AdsHost, AdStateController {
            override fun getContext() = app
            override fun setCallback(adsCallback: AdsManager.AdsCallback?) {}
            override fun isOpeningPipActivity() = false
            override fun handlePipActivityOpening() {}
        }
        var consent: AdsResult? = null
        val ads = AdsManager(host)
        // Both configs share the listener, so errors gathers failures from both networks.
        ads.tryInit(AdsConfig(0, "admob-unit", listener), AdsConfig(0, "yandex-unit", listener),
            GeneralParams(false, 4, null, host), ConsentForEeaParams(resultCallback = { consent = it }))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        idleUntil { consent != null }
        // Checked first so that a consent refusal can't pass for the no-fill outcome below.
        assertEquals(true, consent?.canRequestAds)

        var loaded: Boolean? = null
        ads.tryLoadInterstitialTrueActionAd(activity) { loaded = it }
        idleUntil { loaded != null }
        assertEquals(false, loaded)
        assertTrue(errors.isNotEmpty() && errors.all { it.type == AdErrorCode.INTERSTITIAL_AD_LOAD_FAILED })
        // Compared as sets: each network's no-fill code must appear, in any order or count, and no
        // other code may.
        assertEquals(setOf(AdMobLoadError.ERROR_CODE_NO_FILL, AdRequestError.Code.NO_FILL), errors.map { it.code }.toSet())
        println("Ad load errors: $errors")

        var shown: Boolean? = null
        ads.canShowInterstitialTrueActionAd(activity, AdsPlacement("test", false)) { shown = it }
        // No idling before this assert, so the answer must arrive synchronously; a callback that
        // never runs leaves null and fails.
        assertEquals(false, shown)
    }

    @Test
    fun noAdsBillingConnectsAndFindsNoPurchase() {
        val app = RuntimeEnvironment.getApplication()
        val wrapper = PlayBillingWrapper(app)
        val model = DisableAdsViewModel(app, wrapper)
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var purchases: List<*>? = null
        model.initSubscribe(owner)
        // A null delivery leaves purchases null and the wait goes on; only a list ends it.
        BillingViewModel.observeCheckPurchases(model, owner) { purchases = it as List<*>? }
        model.initBilling2()
        idleUntil { purchases != null }
        // OK shows the client connected, so the empty list below comes from a connected client.
        assertEquals(BillingResponseCode.OK, wrapper.connectionResultLiveData.value?.responseCode)
        assertEquals(emptyList<Any>(), purchases)
    }
}
