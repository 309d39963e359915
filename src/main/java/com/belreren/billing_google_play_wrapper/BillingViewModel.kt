/*
 * Base ViewModel that runs in-app billing through a PlayBillingWrapper repository: it builds and
 * connects the billing client, queries one-time product details, launches the purchase screen,
 * acknowledges or consumes purchases, and ends the connection when cleared. Results never come
 * back as return values. Listener objects carry them into the repository's LiveData fields, which
 * subclasses and hosts watch through initSubscribe and the companion helpers. initBilling2 has to
 * run before the query, purchase, acknowledge and consume methods, since each reads
 * repository.playStoreBillingClient and checks its b() first. When b() is false, each of them
 * reports a fixed result to its listener instead of throwing. unSubscribe2 detaches owners and can
 * null every LiveData, and onCleared closes the client and cancels tracked jobs.
 */
package com.belreren.billing_google_play_wrapper

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.annotation.CallSuper
import androidx.lifecycle.D
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Y
import androidx.lifecycle.x

import code.ui._base.BaseActivity
import code.ui._base.CallbackAdapter
import code.ui.main_more.settings.notifications.NotificationsDispatchLambda
import code.ui.main_optimization._self.ChainedCallback

import com.android.billingclient.api.A
import com.android.billingclient.api.B
import com.android.billingclient.api.C
import com.android.billingclient.api.E
import com.android.billingclient.api.G
import com.android.billingclient.api.H
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.E1
import com.google.android.gms.internal.play_billing.G1

import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.launch
import kotlinx.coroutines.q0

/**
 * Subclasses implement onProductsLoaded and onBillingReady. The repository passed in holds the
 * billing client and every result LiveData, so initBilling2 and all later calls must share this
 * one instance.
 */
abstract class BillingViewModel<Offer, ProductType>(
    application: Application,
    @JvmField val repository: PlayBillingWrapper
) : androidx.lifecycle.AndroidViewModel(application) {

    @JvmField
    var isInitialized: Boolean = false
    @JvmField
    var isProcessing: Boolean = false
    /**
     * unSubscribe2 sets this to false each time it posts nulls to the LiveData fields.
     */
    @JvmField
    var isDataCleared: Boolean = false

    /**
     * Taken from the runtime class, so logs and observer labels carry the concrete subclass name.
     * For example, a subclass named ShopViewModel logs under "ShopViewModel", not under
     * BillingViewModel.
     */
    @JvmField
    val tag: String = this::class.java.simpleName

    /**
     * Entries may be null. onCleared skips the nulls, cancels the rest and then empties the list.
     */
    @JvmField
    val jobs: ArrayList<q0?> = arrayListOf()

    /**
     * Read from repository.purchaseResultLiveData once, at construction, rather than on each
     * access.
     */
    @JvmField
    val resultLiveData: D<PurchaseInfo> = repository.purchaseResultLiveData
    /**
     * Unlike the fields above, this LiveData belongs to the ViewModel itself. unSubscribe2
     * detaches and clears it together with the repository's fields, and observeOffers attaches to
     * it.
     */
    @JvmField
    val offersLiveData: D<Offer> = D()

    //  Methods --------------------------------------------------------------------
    fun initBilling2() {
        // Each call creates a new client around a CallbackAdapter over the repository and stores
        // it before connecting, so the connect call at the end always acts on the client made
        // here.
        retrofit2.adapter.rxjava2.d.l(tag, "initBilling()")
        val repository = this.repository
        retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "startDataSourceConnections()")
        val listener = CallbackAdapter(repository)
        // With a null repository context, setup stops with IllegalArgumentException before any
        // client is created or stored.
        val context: Context = repository.context
            ?: throw IllegalArgumentException("Please provide a valid Context.")
        repository.playStoreBillingClient = com.android.billingclient.api.b(context, listener)
        repository.connectToPlayBillingService2(true)
    }

    /**
     * Both calls hand Y.r a repository LiveData, the tag, a label, the owner and a callback
     * holding this ViewModel. An override that skips super (required by CallSuper) leaves the
     * connection and product-detail callbacks unregistered.
     */
    @CallSuper
    open fun initSubscribe(administrator: x) {
        retrofit2.adapter.rxjava2.d.l(tag, "initSubscribe($administrator)")
        val repository = this.repository
        Y.r(
            repository.connectionResultLiveData, tag, "OnSuccessBillingSetupFinished", administrator, null,
            androidx.work.n(9, this)
        )
        Y.r(
            repository.skuDetailsLiveData, tag, "OnUpdatedPurchases", administrator, null,
            NotificationsDispatchLambda(5, this)
        )
    }

    /**
     * Queries details for one-time products. The outcome reaches the listener built over the
     * repository, not this method's return, on both the success and failure paths. An empty id
     * list throws before the client is touched.
     */
    fun loadProducts2(productIds: List<String>) {
        retrofit2.adapter.rxjava2.d.o(tag, "loadProducts(${productIds.size})")
        val repository = this.repository
        retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "loadProducts(${productIds.size}, inapp)")
        retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "queryProductDetailsAsync(inapp)")
        val paramsBuilder = com.android.billingclient.api.k.a()
        // One product entry is built per id, and each one gets the type "inapp".
        val products = productIds.map { productId ->
            val productBuilder = com.android.billingclient.api.k.b.a()
            productBuilder.a = productId
            productBuilder.b = "inapp"
            if (productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            com.android.billingclient.api.k.b(productBuilder)
        }
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // Products typed play_pass_subs are left out of the type set, so they may sit next to one
        // other type. Example: ids ["a","b"] both give "inapp", the set is {"inapp"}, its size is
        // 1, and the check passes.
        val productTypes = HashSet<String>()
        for (product in products) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.a = G1.r(products)
        val params = com.android.billingclient.api.k(paramsBuilder)
        val billingClient = repository.playStoreBillingClient
        val listener = androidx.work.impl.w(repository)
        val result: com.android.billingclient.api.e
        // When the client's b() is false, r.l is recorded through f.i with the pair 2, 7. It falls
        // through to the shared call at the end, which passes it to the listener with an empty
        // list.
        if (!billingClient.b()) {
            result = com.android.billingclient.api.r.l
            billingClient.f.i(androidx.appcompat.widget.k.w(2, 7, result))
        } else {
            // With q set, task A is submitted through h with a 30000 ms limit and a second
            // callback for that limit. A null from h means the task was never submitted, so the
            // error from g() goes to the listener at once. Both cases return here, because success
            // arrives later through the listener.
            if (billingClient.q) {
                if (billingClient.h(
                        A(billingClient, params, listener), 30000L,
                        androidx.browser.customtabs.d(billingClient, 1, listener), billingClient.e()
                    ) == null
                ) {
                    val error = billingClient.g()
                    billingClient.f.i(androidx.appcompat.widget.k.w(25, 7, error))
                    listener.d(error, ArrayList<com.android.billingclient.api.g>())
                }
                return
            }
            // Without q, the client logs that product detail queries are unsupported, and r.r is
            // recorded with code 20 before the shared exit below.
            com.google.android.gms.internal.play_billing.s.e(
                "BillingClient",
                "Querying product details is not supported."
            )
            result = com.android.billingclient.api.r.r
            billingClient.f.i(androidx.appcompat.widget.k.w(20, 7, result))
        }
        // Shared exit for the two failure branches: the listener gets the chosen result and an
        // empty detail list, as it would for a query with no matches.
        listener.d(result, ArrayList<com.android.billingclient.api.g>())
    }

    /**
     * Needs product details already stored in skuDetailsList by an earlier loadProducts2 result.
     * An unknown productId only logs and returns. Once the client passes its checks, activity is
     * dereferenced with !!, so a null activity then throws NullPointerException.
     */
    fun makePurchase2(activity: BaseActivity<*>?, productId: String) {
        val tag = this.tag
        retrofit2.adapter.rxjava2.d.l(tag, "makePurchase($productId)")
        val repository = this.repository
        val productDetails = repository.skuDetailsLiveData.d()?.get(productId)
        if (productDetails == null) {
            retrofit2.adapter.rxjava2.d.m(tag, "Could not find ProductDetails to make purchase.")
            return
        }

        // Uses the first entry of productDetails.j, cast to an offer detail. When j is null or
        // empty, the log records the miss and an empty token is used, which the isBlank check
        // below then ignores.
        val offerToken: String =
            (productDetails.j?.firstOrNull() as com.android.billingclient.api.g.d?)?.a ?: run {
                retrofit2.adapter.rxjava2.d.m(tag, "Could not find offerToken to make purchase SUBSCRIPTIONS.")
                ""
            }
        retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "launchBillingFlow($productDetails, $offerToken)")
        retrofit2.adapter.rxjava2.d.l(
            BillingFlowHelper.TAG,
            "buildBillingFlowParamsBuilder($productDetails, $offerToken)"
        )

        // One-time offer token first, a non-blank subscription offer token replaces it
        val productParamsBuilder = com.android.billingclient.api.d.a.a_2()
        productParamsBuilder.a = productDetails
        val oneTimeOffer = productDetails.a()
        if (oneTimeOffer != null) {
            productParamsBuilder.b = oneTimeOffer.d
        }
        if (!offerToken.isBlank()) {
            productParamsBuilder.b = offerToken
        }
        // These throw only when the product has no one-time offer and the offer token above was
        // blank, so b is never filled in.
        if (productParamsBuilder.a == null) {
            throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
        }
        if (productParamsBuilder.b == null) {
            throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
        }

        // Only one entry is built here, so the type loop skips index 0 and the package loop
        // compares that entry's packageName with itself. Both loops pass.
        val productParamsList = ArrayList(listOf(com.android.billingclient.api.d.a(productParamsBuilder)))
        val hasProducts = !productParamsList.isEmpty()
        if (!hasProducts) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = productParamsList[0]
        for (index in 0 until productParamsList.size) {
            val params = productParamsList[index]
                ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            if (index != 0) {
                val details = params.a
                if (details.d_3 != firstParams.a.d_3 && details.d_3 != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        val packageName = firstParams.a.b.optString("packageName")
        for (params in productParamsList) {
            if (firstParams.a.d_3 != "play_pass_subs" && params.a.d_3 != "play_pass_subs"
                && packageName != params.a.b.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }

        val flowParams = com.android.billingclient.api.d()
        // Set to true when the first product's JSON has a non-empty packageName. The extra-params
        // check below counts this flag, so such a product needs k_3 on the client.
        flowParams.a = hasProducts && !productParamsList[0].a.b.optString("packageName").isEmpty()
        flowParams.b = null
        flowParams.c = null
        val hasOldPurchase = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        if (hasOldPurchase != 0 && hasExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        // Every subscription-update field is zero or null. So both d and c are 0 in the proration
        // branch below, and no "prorationMode" key is written for this flow.
        val updateParams = com.android.billingclient.api.d.b()
        updateParams.a = null
        updateParams.c = 0
        updateParams.d = 0
        updateParams.b = null
        flowParams.d = updateParams
        // f is an empty list, so skuDetailsList below is empty, skuDetails stays null, and the
        // product-params branch builds the bundle.
        flowParams.f = ArrayList<SkuDetails>()
        flowParams.g = false
        flowParams.e = G1.r(productParamsList)

        val billingClient = repository.playStoreBillingClient
        // Each refusal below follows the same pattern: record a result through f.i with its own
        // code, pass the result to the client's f, and return without launching anything.
        if (!billingClient.b()) {
            val result = com.android.billingclient.api.r.l
            billingClient.f.i(androidx.appcompat.widget.k.w(2, 2, result))
            billingClient.f(result)
            return
        }

        // skuDetailsList copies flowParams.f and productParams is e. Only the first element of
        // each list is taken, to name the sku and its type.
        val skuDetailsList = ArrayList<SkuDetails>()
        skuDetailsList.addAll(flowParams.f)
        val productParams = flowParams.e
        val skuIterator = skuDetailsList.iterator()
        val skuDetails: SkuDetails? = if (skuIterator.hasNext()) skuIterator.next() else null
        val productIterator = productParams.iterator() as E1
        val firstProductParams =
            (if (productIterator.hasNext()) productIterator.next() else null) as com.android.billingclient.api.d.a?
        val sku: String
        val skuType: String
        if (skuDetails != null) {
            sku = skuDetails.g()
            skuType = skuDetails.i()
        } else {
            // The !! holds here because productParamsList was built with one entry and skuDetails
            // is null.
            val details = firstProductParams!!.a
            sku = details.c
            skuType = details.d_3
        }

        // A product of type "subs" needs the client's i flag. Without it, the client refuses with
        // r.n and code 9.
        if (skuType == "subs" && !billingClient.i) {
            com.google.android.gms.internal.play_billing.s.e(
                "BillingClient",
                "Current client doesn't support subscriptions."
            )
            val result = com.android.billingclient.api.r.n
            billingClient.f.i(androidx.appcompat.widget.k.w(9, 2, result))
            billingClient.f(result)
            return
        }
        // Any extra field, including the packageName flag set above, needs k_3. Example: a product
        // whose JSON holds a packageName sets a to true, and a client without k_3 refuses it with
        // r.h and code 18.
        val subscriptionUpdate = flowParams.d
        if ((flowParams.b != null || flowParams.c != null || subscriptionUpdate.b != null
                    || subscriptionUpdate.c != 0 || subscriptionUpdate.d != 0 || flowParams.a || flowParams.g)
            && !billingClient.k_3
        ) {
            com.google.android.gms.internal.play_billing.s.e(
                "BillingClient",
                "Current client doesn't support extra params for buy intent."
            )
            val result = com.android.billingclient.api.r.h
            billingClient.f.i(androidx.appcompat.widget.k.w(18, 2, result))
            billingClient.f(result)
            return
        }
        if (skuDetailsList.size > 1 && !billingClient.p) {
            com.google.android.gms.internal.play_billing.s.e(
                "BillingClient",
                "Current client doesn't support multi-item purchases."
            )
            val result = com.android.billingclient.api.r.p
            billingClient.f.i(androidx.appcompat.widget.k.w(19, 2, result))
            billingClient.f(result)
            return
        }
        // Purchases described by product params, as every call here is, need q. Without it the
        // client refuses with r.r and code 20.
        if (!productParams.isEmpty() && !billingClient.q) {
            com.google.android.gms.internal.play_billing.s.e(
                "BillingClient",
                "Current client doesn't support purchases with ProductDetails."
            )
            val result = com.android.billingclient.api.r.r
            billingClient.f.i(androidx.appcompat.widget.k.w(20, 2, result))
            billingClient.f(result)
            return
        }

        // With k_3, the options go into a Bundle that task G receives. Otherwise task H gets only
        // the sku and its type. Either task then runs through h on handler c.
        val handler: Handler = billingClient.c
        val callable: Callable<*>
        if (billingClient.k_3) {
            val pendingPurchasesEnabled = billingClient.l
            val alternativeBillingEnabled = billingClient.t_2
            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", billingClient.b_3)
            val update = flowParams.d
            val replacementMode = update.d
            // A nonzero d wins over c for the same "prorationMode" key. With d=3 and c=1 the
            // bundle gets 3, with d=0 and c=1 it gets 1, and when both are 0 nothing is written.
            if (replacementMode != 0) {
                bundle.putInt("prorationMode", replacementMode)
            } else {
                val prorationMode = update.c
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode)
                }
            }
            if (!TextUtils.isEmpty(flowParams.b)) {
                bundle.putString("accountId", flowParams.b)
            }
            if (!TextUtils.isEmpty(flowParams.c)) {
                bundle.putString("obfuscatedProfileId", flowParams.c)
            }
            if (flowParams.g) {
                bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOf<String?>(null))))
            }
            if (!TextUtils.isEmpty(flowParams.d.a)) {
                bundle.putString("oldSkuPurchaseToken", flowParams.d.a)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(flowParams.d.b)) {
                bundle.putString("originalExternalTransactionId", flowParams.d.b)
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("paymentsPurchaseParams", null)
            }
            if (pendingPurchasesEnabled) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            if (alternativeBillingEnabled) {
                bundle.putBoolean("enableAlternativeBilling", true)
            }
            // SkuDetails branch: each per-item list gets one slot per item, but a list is written
            // only when at least one item has a non-empty or nonzero value. A written list
            // therefore stays index-aligned with skuDetailsList.
            if (!skuDetailsList.isEmpty()) {
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val offerIds = ArrayList<String>()
                val offerTypes = ArrayList<Int>()
                val serializedDocIds = ArrayList<String>()
                var hasOfferIdTokens = false
                var hasOfferIds = false
                var hasOfferTypes = false
                var hasSerializedDocIds = false
                for (details in skuDetailsList) {
                    val json = details.b
                    if (!json.optString("skuDetailsToken").isEmpty()) {
                        skuDetailsTokens.add(json.optString("skuDetailsToken"))
                    }
                    // When the camelCase key is empty, the snake_case "offer_id_token" key is read
                    // instead.
                    var offerIdToken = json.optString("offerIdToken")
                    if (offerIdToken.isEmpty()) {
                        offerIdToken = json.optString("offer_id_token")
                    }
                    val offerId = json.optString("offer_id")
                    val offerType = json.optInt("offer_type")
                    val serializedDocId = json.optString("serializedDocid")
                    offerIdTokens.add(offerIdToken)
                    hasOfferIdTokens = hasOfferIdTokens or !TextUtils.isEmpty(offerIdToken)
                    offerIds.add(offerId)
                    hasOfferIds = hasOfferIds or !TextUtils.isEmpty(offerId)
                    offerTypes.add(offerType)
                    hasOfferTypes = hasOfferTypes or (offerType != 0)
                    hasSerializedDocIds = hasSerializedDocIds or !TextUtils.isEmpty(serializedDocId)
                    serializedDocIds.add(serializedDocId)
                }
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (hasOfferIdTokens) {
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                }
                if (hasOfferIds) {
                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                }
                if (hasOfferTypes) {
                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                }
                if (hasSerializedDocIds) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                // The first item travels as sku and skuType, so only items from index 1 onward are
                // listed. Three items give two entries in each list.
                if (skuDetailsList.size > 1) {
                    val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                    for (index in 1 until skuDetailsList.size) {
                        additionalSkus.add(skuDetailsList[index].g())
                        additionalSkuTypes.add(skuDetailsList[index].i())
                    }
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            } else {
                // Product-params branch: the offer token list is always written, with one token
                // per entry. The additional lists start at index 1, so a single product writes
                // none, and their capacity of size - 1 is 0.
                val additionalSkus = ArrayList<String>(productParams.size - 1)
                val additionalSkuTypes = ArrayList<String>(productParams.size - 1)
                val skuDetailsTokens = ArrayList<String>()
                val offerIdTokens = ArrayList<String>()
                val serializedDocIds = ArrayList<String>()
                for (index in 0 until productParams.size) {
                    val params = productParams[index] as com.android.billingclient.api.d.a
                    val details = params.a
                    if (!details.h.isEmpty()) {
                        skuDetailsTokens.add(details.h)
                    }
                    offerIdTokens.add(params.b)
                    val serializedDocId = details.i
                    if (!TextUtils.isEmpty(serializedDocId)) {
                        serializedDocIds.add(serializedDocId)
                    }
                    if (index > 0) {
                        additionalSkus.add((productParams[index] as com.android.billingclient.api.d.a).a.c)
                        additionalSkuTypes.add((productParams[index] as com.android.billingclient.api.d.a).a.d_3)
                    }
                }
                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                if (!skuDetailsTokens.isEmpty()) {
                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                }
                if (!serializedDocIds.isEmpty()) {
                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                }
                if (!additionalSkus.isEmpty()) {
                    bundle.putStringArrayList("additionalSkus", additionalSkus)
                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                }
            }
            // The product-params branch always writes the offer token list, so a client without n
            // stops every product-params purchase here with r.q and code 21.
            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.n) {
                val result = com.android.billingclient.api.r.q
                billingClient.f.i(androidx.appcompat.widget.k.w(21, 2, result))
                billingClient.f(result)
                return
            }
            // The package name comes from the SkuDetails JSON when there is one, otherwise from
            // the first product's JSON. hasSkuPackageName then feeds the API level choice below.
            var hasSkuPackageName = false
            if (skuDetails != null && !TextUtils.isEmpty(skuDetails.b.optString("packageName"))) {
                bundle.putString("skuPackageName", skuDetails.b.optString("packageName"))
                hasSkuPackageName = true
            } else if (firstProductParams != null) {
                val details = firstProductParams.a
                if (!TextUtils.isEmpty(details.b.optString("packageName"))) {
                    bundle.putString("skuPackageName", details.b.optString("packageName"))
                    hasSkuPackageName = true
                }
            }
            if (!TextUtils.isEmpty(null)) {
                bundle.putString("accountName", null)
            }
            // A PROXY_PACKAGE extra on the activity's intent is passed along with that package's
            // version name. If the package is missing, "package not found" is recorded instead of
            // failing the launch.
            val intent = activity!!.intent
            if (intent == null) {
                com.google.android.gms.internal.play_billing.s.e("BillingClient", "Activity's intent is null.")
            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                bundle.putString("proxyPackage", proxyPackage)
                try {
                    bundle.putString(
                        "proxyPackageVersion",
                        billingClient.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    bundle.putString("proxyPackageVersion", "package not found")
                }
            }
            // Worked choice: with q and one product param, the level is 17. Without q, having o
            // and a package name gives 15. Otherwise l gives 9, and with none of these flags the
            // level is 6.
            val apiVersion = if (billingClient.q && !productParams.isEmpty()) 17
            else if (billingClient.o && hasSkuPackageName) 15
            else if (billingClient.l) 9
            else 6
            callable = G(billingClient, apiVersion, sku, skuType, flowParams, bundle)
        } else {
            callable = H(billingClient, sku, skuType)
        }

        // h gets a 5000 ms limit and no limit callback. get then blocks the calling thread for up
        // to 5000 ms. A null from h would make get throw NullPointerException, which the general
        // catch turns into r.l with code 5.
        val future = billingClient.h(callable, 5000L, null, handler)
        try {
            val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle
            // The response code and debug message are read from the returned Bundle. Any nonzero
            // code is built into a result, recorded with code 3 and handed to f, and no screen is
            // launched.
            val responseCode = com.google.android.gms.internal.play_billing.s.a(response, "BillingClient")
            val debugMessage = com.google.android.gms.internal.play_billing.s.c(response, "BillingClient")
            if (responseCode != 0) {
                com.google.android.gms.internal.play_billing.s.e(
                    "BillingClient",
                    "Unable to buy item, Error response code: $responseCode"
                )
                val resultBuilder = com.android.billingclient.api.e.b()
                resultBuilder.a = responseCode
                resultBuilder.b = debugMessage
                val result = resultBuilder.a()
                billingClient.f.i(androidx.appcompat.widget.k.w(3, 2, result))
                billingClient.f(result)
                return
            }
            // On code 0, the BUY_INTENT PendingIntent is passed to ProxyBillingActivity, which is
            // started from the caller's activity.
            val intent = Intent(activity!!, ProxyBillingActivity::class.java)
            intent.putExtra("BUY_INTENT", response.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(intent)
        } catch (e: TimeoutException) {
            onLaunchTimeout(billingClient, e)
        } catch (e: CancellationException) {
            onLaunchTimeout(billingClient, e)
        } catch (e: Exception) {
            com.google.android.gms.internal.play_billing.s.f(
                "BillingClient",
                "Exception while launching billing flow. Try to reconnect", e
            )
            val result = com.android.billingclient.api.r.l
            billingClient.f.i(androidx.appcompat.widget.k.w(5, 2, result))
            billingClient.f(result)
        }
    }

    /**
     * Records r.m with code 4 and hands it to the client's f, so timeout and cancellation report
     * the same result.
     */
    private fun onLaunchTimeout(billingClient: com.android.billingclient.api.b, e: Exception) {
        com.google.android.gms.internal.play_billing.s.f(
            "BillingClient",
            "Time out while launching billing flow. Try to reconnect", e
        )
        val result = com.android.billingclient.api.r.m
        billingClient.f.i(androidx.appcompat.widget.k.w(4, 2, result))
        billingClient.f(result)
    }

    /**
     * With a non-null administrator, its observers are removed from all seven repository LiveData
     * and from offers. destroyData posts null to each of them, as the clearLiveData() log says.
     */
    fun unSubscribe2(administrator: BillingOwner?, destroyData: Boolean) {
        retrofit2.adapter.rxjava2.d.l(tag, "unSubscribe($administrator, $destroyData)")
        val offers: MutableLiveData<Offer> = offersLiveData
        val repository = this.repository
        // With a null owner no observers are removed. So null combined with destroyData only
        // clears the values.
        if (administrator != null) {
            repository.skuDetailsLiveData.removeObservers(administrator)
            repository.connectionResultLiveData.removeObservers(administrator)
            repository.purchaseLiveData.removeObservers(administrator)
            repository.purchaseHistoryLiveData.removeObservers(administrator)
            repository.purchasesLiveData.removeObservers(administrator)
            repository.errorLiveData.removeObservers(administrator)
            repository.purchaseResultLiveData.removeObservers(administrator)
            offers.removeObservers(administrator)
        }

        if (destroyData) {
            isDataCleared = false
            retrofit2.adapter.rxjava2.d.l(PlayBillingWrapper.TAG, "clearLiveData()")
            // postValue applies the null later on the main thread, so observers still attached may
            // get a null value and must accept it.
            repository.connectionResultLiveData.postValue(null)
            repository.skuDetailsLiveData.postValue(null)
            repository.purchasesLiveData.postValue(null)
            repository.purchaseLiveData.postValue(null)
            repository.purchaseHistoryLiveData.postValue(null)
            repository.purchaseResultLiveData.postValue(null)
            repository.errorLiveData.postValue(null)
            offers.postValue(null)
        }
    }

    /**
     * Declared final, so subclasses cannot override it. The order is: end the client connection
     * through a(), stop any pending reconnect, then cancel the tracked jobs.
     */
    final override fun onCleared() {
        retrofit2.adapter.rxjava2.d.l(tag, "onCleared()")
        val repository = this.repository
        retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "endDataSourceConnections()")
        repository.playStoreBillingClient.a()
        repository.cancelReconnect()
        // Null entries are skipped. Every other entry gets cancel(null), and clearing the list
        // afterwards keeps a second call from touching those jobs again.
        jobs.forEach { job ->
            if (job == null) return@forEach
            job.cancel(null)
        }
        jobs.clear()
    }

    abstract fun onProductsLoaded(sortedPrice: ArrayList<*>)
    abstract fun onBillingReady()

    /**
     * Works on a one-element list. A purchase that is already acknowledged goes straight to
     * purchaseLiveData.i without touching the client. Otherwise the outcome reaches a
     * ChainedCallback built with the repository, 2 and the item.
     */
    fun acknowledgeNonConsumablePurchases(purchase: PurchaseInfo) {
        val repository = this.repository
        val purchases = listOf(purchase)
        retrofit2.adapter.rxjava2.d.o(
            PlayBillingWrapper.TAG,
            "acknowledgeNonConsumablePurchasesAsync(${purchases.size})"
        )
        for (item in purchases) {
            if (item.acknowledged) {
                repository.purchaseLiveData.i(item)
                continue
            }
            val onAcknowledged = ChainedCallback(repository, 2, item)
            retrofit2.adapter.rxjava2.d.o(PlayBillingWrapper.TAG, "acknowledge($item)")
            // A null token throws IllegalArgumentException. An empty token gets past this line and
            // is refused below with r.i and code 26.
            val purchaseToken = item.purchaseToken
                ?: throw IllegalArgumentException("Purchase token must be set")
            val params = androidx.appcompat.app.k()
            params.b = purchaseToken
            val billingClient = repository.playStoreBillingClient
            val listener = app.rive.runtime.kotlin.a(onAcknowledged)
            if (!billingClient.b()) {
                val result = com.android.billingclient.api.r.l
                billingClient.f.i(androidx.appcompat.widget.k.w(2, 3, result))
                listener.a(result)
            } else if (TextUtils.isEmpty(params.b as String?)) {
                com.google.android.gms.internal.play_billing.s.e(
                    "BillingClient",
                    "Please provide a valid purchase token."
                )
                val result = com.android.billingclient.api.r.i
                billingClient.f.i(androidx.appcompat.widget.k.w(26, 3, result))
                listener.a(result)
            } else if (billingClient.l) {
                // Same submit pattern as the product query: task E under a 30000 ms limit with a
                // limit callback. A null from h sends the error from g() to the listener at once.
                if (billingClient.h(
                        E(billingClient, params, listener, 0), 30000L,
                        androidx.work.impl.foreground.b(billingClient, listener, 1, false), billingClient.e()
                    ) == null
                ) {
                    val error = billingClient.g()
                    billingClient.f.i(androidx.appcompat.widget.k.w(25, 3, error))
                    listener.a(error)
                }
            } else {
                val result = com.android.billingclient.api.r.b
                billingClient.f.i(androidx.appcompat.widget.k.w(27, 3, result))
                listener.a(result)
            }
        }
    }

    /**
     * Consumes one purchase. PurchaseConsumer receives isFatalError, the repository and the
     * purchase, and every outcome reaches its onConsumeResponse together with the purchase token.
     * A null token throws before the client is touched.
     */
    fun consumePurchase2(purchaseInfo: PurchaseInfo, isFatalError: Boolean) {
        val repository = this.repository
        retrofit2.adapter.rxjava2.d.o(
            PlayBillingWrapper.TAG,
            "consumePurchase(${purchaseInfo.products.joinToString()})"
        )
        val purchaseToken = purchaseInfo.purchaseToken
            ?: throw IllegalArgumentException("Purchase token must be set")
        val params = com.android.billingclient.api.f(0)
        params.c = purchaseToken
        val billingClient = repository.playStoreBillingClient
        val listener = PurchaseConsumer(isFatalError, repository, purchaseInfo)
        // When b() is false, r.l is recorded with the pair 2, 4 and passed to the listener at
        // once.
        if (!billingClient.b()) {
            val result = com.android.billingclient.api.r.l
            billingClient.f.i(androidx.appcompat.widget.k.w(2, 4, result))
            listener.onConsumeResponse(result, params.c as String)
        } else if (billingClient.h(
                B(billingClient, params, listener, 0), 30000L,
                C(billingClient, listener, params, 0), billingClient.e()
            ) == null
        ) {
            val error = billingClient.g()
            billingClient.f.i(androidx.appcompat.widget.k.w(25, 4, error))
            listener.onConsumeResponse(error, params.c as String)
        }
    }

    companion object {

        /**
         * Each helper passes one of the receiver's LiveData, its tag, a fixed label, the owner and
         * the callback to Y.r. These are the same arguments initSubscribe uses for its own two
         * links.
         */
        @JvmStatic
        fun observeSuccessPurchase(
            receiver: BillingViewModel<*, *>,
            administrator: BillingOwner,
            calling: (Any?) -> Unit
        ) {
            with(receiver) {
                Y.r(repository.purchaseLiveData, tag, "OnSuccessPurchase", administrator, null, calling)
            }
        }

        /**
         * Unlike the other helpers, this one takes an owner of type x, the same type initSubscribe
         * accepts.
         */
        @JvmStatic
        fun observeCheckPurchases(
            receiver: BillingViewModel<*, *>,
            administrator: x,
            calling: (Any?) -> Unit
        ) {
            with(receiver) {
                Y.r(repository.purchasesLiveData, tag, "OnNeedCheckPurchases", administrator, null, calling)
            }
        }

        @JvmStatic
        fun observeOffers(
            receiver: BillingViewModel<*, *>,
            administrator: BillingOwner,
            calling: (Any?) -> Unit
        ) {
            with(receiver) {
                Y.r(offersLiveData, tag, "OnOffers", administrator, null, calling)
            }
        }

        /**
         * Runs the callback with the owner inside a coroutine launched on the scope that Y.m
         * returns for the receiver.
         */
        @JvmStatic
        fun launchWithViewModelScope(
            receiver: BillingViewModel<*, *>,
            administrator: BillingOwner,
            calling: (Any?) -> Unit
        ) {
            Y.m(receiver).launch {
                calling(administrator)
            }
        }
    }
}
