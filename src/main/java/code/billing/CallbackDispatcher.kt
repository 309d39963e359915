/*
 * Routes one callback value to one of several targets, chosen by the selector fixed at
 * construction. Each branch casts both the argument and the target to the types that branch
 * expects, so pairing a selector with the wrong target or argument fails with a ClassCastException
 * when invoked. Selectors outside 0 to 7 cancel the target as a Retrofit call.
 */
package code.billing

import android.location.Address
import code.ui.main_more._common.image_viewer.ImageViewerPresenter
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.widget.lock.UnlockView
import code.utils.notifications.NotificationType
import com.belreren.billing_google_play_wrapper.PurchaseInfo
import com.yandex.div.core.view2.divs.u0
import com.yandex.div.core.view2.divs.widgets.C
import com.yandex.div.core.view2.divs.widgets.H
import com.yandex.div.core.view2.divs.widgets.u

class CallbackDispatcher(
    private val selector: Int,
    private val target: Any
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (selector) {
            // Each purchase whose products include the no-ads subscription goes to
            // DisableAdsViewModel.processPurchase; a null list does nothing.
            0 -> (p1 as List<PurchaseInfo>?)?.let { entities ->
                for (item in entities) {
                    if ("antivirus.virus.cleaner.clean.vpn.booster.pay.subscription_no_ads.offer_1" in item.products) {
                        (target as DisableAdsViewModel).processPurchase(item)
                    }
                }
            }
            1 -> (p1 as List<Address>).let { list ->
                val presenter = target as ImageViewerPresenter
                // Shows the first line of the first address, or an empty string when the lookup
                // returned no addresses.
                if (list.isNotEmpty()) {
                    val address = list[0].getAddressLine(0)
                    presenter.view?.showAddress(address)
                } else {
                    presenter.view?.showAddress("")
                }
            }
            2 -> (target as NotificationsSettingsFragment).getPresenter().setNotificationEnabled(
                NotificationType.REAL_TIME_PROTECTION_TREATS,
                p1 as Boolean
            )
            3 -> (p1 as Boolean).let { result ->
                (target as UnlockView).setResult(result)
            }
            // Selector 4 ignores its argument and just runs the stored function.
            4 -> (target as Function0<Unit>).invoke()
            5 -> (p1 as Exception).let { exception ->
                (target as Function2<Exception, Any?, Unit>).invoke(exception, u0.e)
            }
            6 -> (p1 as Boolean).let { flag ->
                (target as u).setOnInterceptTouchEventListener(
                    if (flag) H.a else null
                )
            }
            7 -> (p1 as Number).toInt().let { color ->
                (target as C).divider.setBackgroundColor(color)
            }
            else -> (target as retrofit2.Call<*>).cancel()
        }
    }
}
