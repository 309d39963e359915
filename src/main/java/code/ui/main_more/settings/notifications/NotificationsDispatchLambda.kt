/*
 * Handles one callback value by kind. Kind 5 expects a map whose ProductDetails values become
 * prices; every other kind expects a TypedArray for a SimpleAppBarView. A value of the wrong type
 * makes the cast throw.
 */
package code.ui.main_more.settings.notifications

import android.content.res.TypedArray
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.widget.common.SimpleAppBarView
import com.android.billingclient.api.ProductDetails
import com.belreren.billing_google_play_wrapper.BillingViewModel
import com.belreren.billing_google_play_wrapper.ProductPrice

/**
 * Reads the styled attributes of a SimpleAppBarView (kind 3): its title and whether the close
 * button shows a back arrow. Kind 5 hands the loaded product details of a BillingViewModel on
 * as prices sorted by amount.
 */
class NotificationsDispatchLambda(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                // Values that are not ProductDetails are dropped. Sorting by micros puts the
                // cheapest first, for example 990000 before 4990000.
                val details = (value as Map<*, *>).values.filterIsInstance<ProductDetails>()
                (target as BillingViewModel<*, *>).onProductsLoaded(
                    ArrayList(details.map { ProductPrice(it) }.sortedBy { it.priceAmountMicros })
                )
            }
            else -> {
                val array = value as TypedArray
                (target as SimpleAppBarView).run {
                    // A missing title becomes null, and useArrow is false when unset.
                    title = array.getString(R.styleable.SimpleAppBarView_titleText)
                    useArrow = array.getBoolean(R.styleable.SimpleAppBarView_useArrow, false)
                }
            }
        }
    }
}
