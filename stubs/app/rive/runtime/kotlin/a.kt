// Stand-in for the acknowledge-purchase listener of the Google Play Billing Library (an outside
// service), which R8 merged into this package: it hands the result to the app's callback.
package app.rive.runtime.kotlin

class a(@JvmField val b: (Any) -> Unit) {

    fun a(result: com.android.billingclient.api.e) {
        b(result)
    }
}
