/*
 * Applies one view's styled attributes from a TypedArray the caller obtained. The cast throws if
 * the target is any other type of view.
 */
package code.ui.main_more.settings.lock_apps

import android.content.res.TypedArray
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.widget.battery.BatteryRecommendationItemView

/**
 * Reads the styled attributes of a BatteryRecommendationItemView (kind 3): icon, title, text and
 * label.
 */
class BlockedViewCallback(private val kind: Int, private val target: Any) : (TypedArray) -> Unit {

    override fun invoke(array: TypedArray) {
        (target as BatteryRecommendationItemView).run {
            // The icon keeps its current value when the attribute is missing. The three strings
            // become null when theirs are missing.
            iconRes = array.getResourceId(R.styleable.BatteryRecommendationItemView_iconRes, iconRes)
            title = array.getString(R.styleable.BatteryRecommendationItemView_titleText)
            text = array.getString(R.styleable.BatteryRecommendationItemView_text)
            label = array.getString(R.styleable.BatteryRecommendationItemView_label)
        }
    }
}
