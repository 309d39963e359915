/*
 * Fills a list row from a BatteryDrainingApp model. The row shows the process icon, its display
 * name and its package, plus an optional elapsed-time subtitle and an optional energy figure.
 * initContent reads the bound model and formats its time into the largest fitting unit from
 * seconds up to years. It then shows or hides the subtitle and consumption views depending on
 * whether a value was produced.
 */
package code.list.view.battery

import android.content.Context
import android.util.AttributeSet

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.BatteryDrainingApp
import code.databinding.ViewBatteryDrainingAppItemBinding
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setInvisible
import code.utils.extensions.setVisible

class BatteryDrainingItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ModelBoundView<BatteryDrainingApp, ViewBatteryDrainingAppItemBinding>(context, attrs, defStyleAttr), ListenerAware<BatteryDrainingApp> {

    /**
     * Assigned by the owner of the row; initContent does not read it.
     */
    override var listener: ListenerAware.OnItemActionListener? = null

    public override fun initContent() {
        // Until a model is set nothing is bound and the views keep whatever they showed before.
        val model = this.model ?: return

        val processInfo = model.processInfo

        layout.iconView.fileItem = processInfo.getFileIconItem(null)
        layout.titleView.text = processInfo.getDisplayName()
        layout.subTextView.text = processInfo.appPackage


        val time = model.time
        // A zero time hides the subtitle, while a non-zero time with no positive milliseconds
        // shows it with empty text.
        val subTitle = when {
            time.isZero -> null
            else -> {
                val millis = time.toMillis()
                if (millis <= 0L) ""
                else {
                    val resources = FileSizeHelper.getResources()
                    // Branches are tested in order, so 60000 matches the first one and reads as 60
                    // seconds; 90000 reads as 1 minute because the division truncates.
                    when (millis) {
                        in 0L..60000L -> {
                            // 500 ms divides to 0 seconds, which coerceAtLeast raises to 1.
                            resources.getString(R.string.seconds_short_value, (millis / 1000L).coerceAtLeast(1))
                        }
                        in 60000L..3600000L -> {
                            "${(millis / 60000L).coerceAtLeast(1)} ${resources.getString(R.string.minutes_short)}"
                        }
                        in 3600000L..86400000L -> {
                            val hours = (millis / 3600000L).coerceAtLeast(1)
                            resources.getQuantityString(R.plurals.hours, hours.toInt(), hours)
                        }
                        in 86400000L..2592000000L -> {
                            val days = (millis / 86400000L).coerceAtLeast(1)
                            resources.getQuantityString(R.plurals.days, days.toInt(), days)
                        }
                        in 2592000000L..31104000000L -> {
                            val months = (millis / 2592000000L).coerceAtLeast(1)
                            resources.getQuantityString(R.plurals.months, months.toInt(), months)
                        }
                        else -> {
                            // Values past the month range are divided by a 365-day year, and
                            // coerceAtLeast reports at least one year.
                            val years = (millis / 31536000000L).coerceAtLeast(1)
                            resources.getQuantityString(R.plurals.year, years.toInt(), years)
                        }
                    }
                }
            }
        }

        val subTitleIconView = layout.subTitleIconView
        val subTitleView = layout.subTitleView
        // The icon is shown and hidden together with the subtitle text.
        if (subTitle != null) {
            subTitleView.text = subTitle
            subTitleView.setVisible()
            subTitleIconView.setVisible()
        } else {
            subTitleView.setInvisible()
            subTitleIconView.setInvisible()
        }


        // Reads the view's own resources rather than FileSizeHelper's; a consumption of zero or
        // less hides the view.
        val consumption = when {
            model.consumption > 0 -> resources.getString(R.string.energy_value, model.consumption)
            else -> null
        }


        val consumptionView = layout.consumptionView
        if (consumption != null) {
            consumptionView.text = consumption
            consumptionView.setVisible()
        } else {
            consumptionView.setGone()
        }


    }
}
