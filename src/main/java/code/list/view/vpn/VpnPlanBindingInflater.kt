/*
 * Builds the binding for a VPN plan row. It inflates the layout into the given parent, then
 * fetches each required child view in a fixed order using Y.j(parent, id), and casts each result
 * to its expected type.
 */
package code.list.view.vpn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewItemVpnPlanBinding

object VpnPlanBindingInflater : (LayoutInflater, ViewGroup) -> ViewItemVpnPlanBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ViewItemVpnPlanBinding {
        // The parent passed here also becomes the binding's root.
        layoutInflater.inflate(R.layout.view_item_vpn_plan, parent)
        // id always holds the last id tried, so if a lookup returns null, the exception names that
        // view's resource.
        var id = R.id.cvRoot
        val cvRoot = Y.j(parent, id) as CardView?
        if (cvRoot != null) {
            id = R.id.llMonthPriceContainer
            val llMonthPriceContainer = Y.j(parent, id) as LinearLayoutCompat?
            if (llMonthPriceContainer != null) {
                id = R.id.tvCurrentPlan
                val tvCurrentPlan = Y.j(parent, id) as AppCompatTextView?
                if (tvCurrentPlan != null) {
                    id = R.id.tvFullPriceForPeriod
                    val tvFullPriceForPeriod = Y.j(parent, id) as AppCompatTextView?
                    if (tvFullPriceForPeriod != null) {
                        id = R.id.tvPeriodText
                        val tvPeriodText = Y.j(parent, id) as AppCompatTextView?
                        if (tvPeriodText != null) {
                            id = R.id.tvPriceMonth
                            val tvPriceMonth = Y.j(parent, id) as AppCompatTextView?
                            if (tvPriceMonth != null) {
                                id = R.id.tvProfitableText
                                val tvProfitableText = Y.j(parent, id) as AppCompatTextView?
                                if (tvProfitableText != null) {
                                    id = R.id.tvSavingText
                                    val tvSavingText = Y.j(parent, id) as AppCompatTextView?
                                    if (tvSavingText != null) {
                                        id = R.id.tvTitleMonth
                                        val tvTitleMonth = Y.j(parent, id) as AppCompatTextView?
                                        if (tvTitleMonth != null) {
                                            // This is reached only when all nine lookups are
                                            // non-null, and they are passed in the order the
                                            // binding constructor takes them.
                                            return ViewItemVpnPlanBinding(
                                                    parent,
                                                    cvRoot,
                                                    tvCurrentPlan,
                                                    tvFullPriceForPeriod,
                                                    tvPeriodText,
                                                    tvPriceMonth,
                                                    tvProfitableText,
                                                    tvSavingText,
                                                    tvTitleMonth
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvPriceMonth is missing, the nesting stops there with id =
        // R.id.tvPriceMonth, and the message shows that resource name.
        throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))
    }
}
