/*
 * Keeps two untyped values and casts them differently in each entry point, so one instance serves
 * only one role. The roles are a stored-value reader with an error collector, a traced component
 * factory, an ads SDK initialization listener, or a purchase-history listener. A method called on
 * an instance built for another role can fail with ClassCastException.
 */
package com.google.firebase.tracing

import android.os.Trace
import code.jobs.tasks.antivirus.AntivirusActionHandler
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.belreren.ads_sdk_manager.AdsManager
import com.belreren.ads_sdk_manager.utils.AdsLogger
import com.belreren.billing_google_play_wrapper.ErrorKind
import com.belreren.billing_google_play_wrapper.PurchaseVerifier
import com.belreren.billing_google_play_wrapper.PlayBillingWrapper
import com.belreren.billing_google_play_wrapper.PurchaseHistoryInfo
import com.yandex.div.core.expression.d
import com.yandex.div.core.expression.storedvalues.c
import com.yandex.div.storage.n
import com.yandex.div.storage.o
import com.yandex.div.storage.r
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.common.MobileAds
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback holding two values; which of the callbacks applies depends on
 * what the values are.
 */
@Suppress("UNCHECKED_CAST")
class a(
    @JvmField val b_3: Any?,
    @JvmField val c_4: Any?,
) : ComponentFactory<Any?>, InitializationListener, PurchaseHistoryResponseListener {

    /**
     * Swaps the argument order so productType lands in b_3 and the wrapper in c_4, matching the
     * casts in onPurchaseHistoryResponse.
     */
    constructor(wrapper: PlayBillingWrapper, productType: String) : this(productType, wrapper)

    /** Reads the stored value [name], removing it from storage once it has expired. */
    fun a(name: String): Any? {
        val provider = b_3 as d
        val errorCollector = c_4 as com.yandex.div.core.view2.errors.b
        val controller: c = provider.f
        // For example, the name "x" gives the key "stored_value_x"; the same key is used for the
        // lookup and for the expiry call below.
        val key = "stored_value_" + name
        val storage = controller.a_5
        // Looks up a one-key list, and every error in the result's b list goes to the collector
        // before the data is used.
        val result: r = (storage.value as n).b(listOf(key))
        for (error: o in result.b) {
            errorCollector.a(error)
        }
        // Only the first entry is used; with none, data is null and the method returns null.
        val rawJson: com.yandex.div.storage.rawjson.a? = result.a_5.firstOrNull()
        val storedValue: com.yandex.div.data.d?
        val data: JSONObject? = rawJson?.data
        if (data != null) {
            // A value with no expiration_time never expires; with expiration_time 1000 and a
            // current time of 1000, the >= test treats it as expired and returns null.
            if (data.has("expiration_time")) {
                val expirationTime = data.getLong("expiration_time")
                if (System.currentTimeMillis() >= expirationTime) {
                    (storage.value as n).a(AntivirusActionHandler(8, key))
                    return null
                }
            }
            storedValue = try {
                val typeStrValue = data.getString("type")
                // Known type names map to codes 1 to 6; any other name maps to 0, which marks an
                // unknown type.
                val type = when (typeStrValue) {
                    "string" -> 1
                    "integer" -> 2
                    "boolean" -> 3
                    "number" -> 4
                    "color" -> 5
                    "url" -> 6
                    else -> 0
                }
                if (type != 0) {
                    c.b(data, type, name)
                } else {
                    errorCollector.a(
                        com.yandex.div.core.expression.storedvalues.a(
                            "Stored value '$name' declaration failed because of unknown type '$typeStrValue'"
                        )
                    )
                    null
                }
            } catch (e: JSONException) {
                // A missing type field, or a JSONException thrown inside c.b, is reported together
                // with the exception, and no value is produced.
                errorCollector.a(
                    com.yandex.div.core.expression.storedvalues.a(
                        androidx.activity.result.d.h("Stored value '", name, "' declaration failed: ")
                            .append(e.message).toString(),
                        e,
                    )
                )
                null
            }
        } else {
            storedValue = null
        }
        // The b() conversion runs only when a value was parsed.
        return storedValue?.b()
    }

    override fun create(container: ComponentContainer): Any? {
        val name = b_3 as String
        val component = c_4 as Component<*>
        // Wrapping the call in finally ensures endSection runs even if the factory throws, which
        // keeps trace sections balanced.
        try {
            Trace.beginSection(name)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun onInitializationCompleted() {
        val adsManager = b_3 as AdsManager
        val userConsent = adsManager.hasAllConsentPurposes()
        AdsLogger.logDebug(AdsManager.TAG, "Yandex initialized, userConsent=$userConsent")
        // Consent is passed to the SDK before the optional callback runs; the callback then gets
        // true.
        MobileAds.setUserConsent(userConsent)
        val onInitialized = c_4 as ((Boolean) -> Any?)?
        onInitialized?.invoke(true)
    }

    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchases: List<PurchaseHistoryRecord>?,
    ) {
        val wrapper = c_4 as PlayBillingWrapper
        val productType = b_3 as String
        // The rest of the method runs only when this check returns non-null.
        if (PurchaseVerifier.isBillingResultSuccess(
                billingResult,
                ErrorKind.GET_PURCHASE_HISTORY,
                wrapper.errorLiveData,
            ) != null
        ) {
            val purchasesText = purchases?.joinToString()
            val message = androidx.activity.e.n(
                StringBuilder("purchaseHistory result(").append(productType).append(": ")
                    .append(billingResult).append(":"),
                purchasesText,
                ")",
            )
            retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, message)
            // A null or empty history is logged but not posted; otherwise the product type is
            // paired with the records, each wrapped in a PurchaseHistoryInfo.
            if (!purchases.isNullOrEmpty()) {
                wrapper.purchaseHistoryLiveData.i(Pair(productType, purchases.map { PurchaseHistoryInfo(it) }))
            }
        }
    }
}
