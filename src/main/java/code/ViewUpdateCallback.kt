/*
 * A single-argument callback whose behavior is fixed by id, with each branch casting the argument
 * and superConsumer to the types it needs. The branches report a consent result that forbids ad
 * requests, save the update notification switch, copy styled attributes into three custom views,
 * and pop the deque's last element for one argument subtype. The final branch builds a SELECT over
 * raw_json from a set of ids and passes it to the argument. For example, the ids a and b become
 * "('a', 'b')". Only that final branch returns something other than Unit, namely the result of
 * that call.
 */
package code

import android.content.res.TypedArray
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.ui.main_more.settings.notifications.NotificationsSettingsFragment
import code.ui.widget.battery.BatteryPowerModeParameterView
import code.ui.widget.common.LabeledInfoItemView
import code.ui.widget.dialogs.RatingView
import code.utils.notifications.NotificationType
import com.belreren.ads_sdk_manager.data.AdsResult as ConsentResult
import com.yandex.div2.t
import kotlin.jvm.internal.Lambda

class ViewUpdateCallback(@JvmField val id: Int, @JvmField val superConsumer: Any) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (this.id) {
            0 -> {
                val result = p1 as ConsentResult
                // The consumer receives the error text only when ads cannot be requested.
                if (!result.canRequestAds) {
                    val errorMessage = "Error: canRequestAds false"
                    (this.superConsumer as (String) -> Any?).invoke(errorMessage)
                }
                Unit
            }
            1 -> {
                val enabled = p1 as Boolean
                (this.superConsumer as NotificationsSettingsFragment).presenter.setNotificationEnabled(NotificationType.UPDATE, enabled)
                Unit
            }
            2 -> {
                val attrs = p1 as TypedArray
                val title = attrs.getString(1)
                val view = this.superConsumer as BatteryPowerModeParameterView
                view.title = title
                // Attribute index 1 holds the title and index 0 the icon resource, which falls
                // back to the view's current icon when unset.
                view.iconRes = attrs.getResourceId(0, view.iconRes)
                Unit
            }
            3 -> {
                val attrs = p1 as TypedArray
                val view = this.superConsumer as LabeledInfoItemView
                // These colors are resolved first as fallbacks: the title and text colors default
                // to text_light and the action tint defaults to accent.
                val defaultTextColor = ContextCompat.getColor(view.context, R.color.text_light)
                val defaultAccentColor = ContextCompat.getColor(view.context, R.color.accent)
                // Indexes 0 to 6 map to tint, action icon, title color, icon, text color, title
                // and text.
                view.text = attrs.getString(6)
                view.title = attrs.getString(5)
                view.iconRes = attrs.getResourceId(3, view.iconRes)
                view.actionIconRes = attrs.getResourceId(1, view.actionIconRes)
                view.titleColor = attrs.getColor(2, defaultTextColor)
                view.textColor = attrs.getColor(4, defaultTextColor)
                view.actionTint = attrs.getColor(0, defaultAccentColor)
                Unit
            }
            4 -> {
                // A missing attribute gives an initial rating of 0.
                val initialValue = (p1 as TypedArray).getInteger(0, 0)
                (this.superConsumer as RatingView).rating = initialValue
                Unit
            }
            5 -> {
                val div = p1 as t
                if (div is t.n) {
                    (this.superConsumer as kotlin.collections.ArrayDeque<*>).removeLast()
                }
                Unit
            }
            else -> {
                (p1 as com.yandex.div.storage.database.e).Q(
                    "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n ".plus(
                        (this.superConsumer as Set<*>).joinToString(separator = "', '", prefix = "('", postfix = "')") {
                            // Quotes inside ids are doubled so they stay inside the SQL literal
                            it.toString().replace("'", "''")
                        }
                    ),
                    emptyArray<String>()
                )
            }
        }
    }
}
