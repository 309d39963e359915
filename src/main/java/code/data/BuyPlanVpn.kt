/*
 * Builds the display fields for one VPN plan card from a purchase offer. prepare derives the
 * period label, full price, monthly price, discount and time left, and stores them in this
 * object's mutable properties. The other methods read the offer stored by prepare and assume a
 * one-month period until it is set. Prices carry a dollar sign and are rounded to two places with
 * HALF_EVEN.
 */
package code.data

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.network.Offer
import code.utils.AppSettings
import code.utils.FileSizeHelper

import java.math.BigDecimal
import java.math.RoundingMode

data class BuyPlanVpn(
    var period: String = "",
    var fullPriceForPeriod: String? = "",
    var discountPercent: String? = "",
    var isActivePlan: Boolean = false,
    var isCheaperPLan: Boolean = false,
    var priceMonthly: String = "",
    var priceCurrency: String = "",
    var expiredTime: String? = "",
    var storeId: String = "",
    var skuDetailsToken: String = "",
    var offer: Offer? = null
) {

    /**
     * Changes this object and returns it. Example: a 12-month offer at 47.88 with a base monthly
     * price of 9.99 gives 3.99 a month and a discount of 100 - 39.94, truncated to 60%.
     */
    fun prepare(currentPlanMonth: Int, basePriceMonth: Double, offer: Offer): BuyPlanVpn {
        val periodFromMonth = getPeriodByMonth(offer.vipMonth)
        val timePeriodCount = periodFromMonth.first.toDouble()
        val price = offer.price

        val newPriceMonth = price / timePeriodCount

        val isActivePlan =  offer.id.toInt() == currentPlanMonth
        // No discount is shown on the active plan or on plans of one month or less.
        val discountPercent = if (isActivePlan || periodFromMonth.first <= 1) null else {
            FileSizeHelper.getStringFormatted(R.string.vpn_discount_percent_value, "${(100.0 - ((newPriceMonth / basePriceMonth) * 100) ).toInt()}%")
        }

        val expiredTime = if (isActivePlan) FileSizeHelper.getStringFormatted(R.string.time_left_value, getTimeExpText(AppSettings.account.vpnPlanExpDate)) else null

        val newPriceMonthFix = Math.floor(newPriceMonth * 100) / 100 / timePeriodCount

        // The offer must be stored before updateFullPriceForPeriod runs, because that method reads
        // its month count from this field.
        this.offer = offer
        this.storeId = offer.storeId
        this.period = periodFromMonth.second
        this.fullPriceForPeriod = updateFullPriceForPeriod( "$${BigDecimal(price.toString()).setScale(2, RoundingMode.HALF_EVEN).toDouble()}")
        this.discountPercent = discountPercent
        this.priceMonthly = BigDecimal(newPriceMonthFix.toString()).setScale(2, RoundingMode.HALF_EVEN).toDouble().toString()
        this.priceCurrency = "$"
        this.expiredTime = expiredTime
        this.isActivePlan = isActivePlan

        return this
    }

    fun updateFullPriceForPeriod(price: String): String? {
        // Returns null for one-month plans and when no offer is set, so only multi-month plans
        // carry a per-period price.
        val timePeriodCount = getPeriodByMonth(offer?.vipMonth ?: 1).first
        return if (timePeriodCount > 1) {
            price + " " + FileSizeHelper.getString2(R.string.vpn_per_period) +
                    " " + FileSizeHelper.getResources2().getQuantityString(R.plurals.months, timePeriodCount, timePeriodCount)
        } else {
            null
        }
    }

    fun updatePriceMonthly(priceMicros: Long): String {
        val timePeriodCount = getPeriodByMonth(offer?.vipMonth ?: 1).first

        val priceVal = (priceMicros / timePeriodCount).toDouble()
        return if ((priceVal % 1000000) == 0.0) {
            (priceVal / 1000000).toString()
        } else {
            BigDecimal((priceVal / 1000000.0)).setScale(2, RoundingMode.HALF_EVEN).toString()
        }
    }

    /**
     * The first element is always the raw month count, and exactly 12 months is labelled as one
     * year.
     */
    private fun getPeriodByMonth(monthCount: Int): Pair<Int, String> {
        return if (monthCount < 12) {
            Pair(monthCount, FileSizeHelper.getResources2().getQuantityString(R.plurals.months, monthCount, monthCount))
        } else {
            if (monthCount == 12) {
                Pair(monthCount, FileSizeHelper.getResources2().getQuantityString(R.plurals.year, 1, 1))
            } else {
                Pair(monthCount, FileSizeHelper.getResources2().getQuantityString(R.plurals.year, monthCount, monthCount))
            }
        }
    }

    private fun getTimeExpText(expTime: Long): String {
        val time = (expTime) - System.currentTimeMillis()

        return when {
            // Ninety days or more shows 30-day months, three days or more shows days, an hour or
            // more shows hours, and anything shorter shows minutes. Example: 10 days left is
            // 864,000,000 ms and shows 10 days.
            time >= 7776000000L -> {
                FileSizeHelper.getResources2().getQuantityString(R.plurals.months, (time / 2592000000L).toInt(), (time / 2592000000L))
            }
            time >= 259200000L -> {
                FileSizeHelper.getResources2().getQuantityString(R.plurals.days, (time / 86400000L).toInt(), (time / 86400000L))
            }
            time >= 3600000L -> {
                FileSizeHelper.getResources2().getQuantityString(R.plurals.hours, (time / 3600000L).toInt(), (time / 3600000L))
            }
            time < 3600000L && time > 60000L -> {
                FileSizeHelper.getResources2().getQuantityString(R.plurals.minutes, (time / 60000L).toInt(), (time / 60000L))
            }
            // One minute or less, including a plan that has already expired, always shows one
            // minute.
            time <= 60000L -> {
                FileSizeHelper.getResources2().getQuantityString(R.plurals.minutes, 1, 1)
            }
            else -> {
                FileSizeHelper.getString2(R.string.vpn_exp_time_undefined)
            }
        }
    }

}
