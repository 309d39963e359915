/*
 * Runs one of several unrelated actions chosen by the integer kind, applied to a target fixed at
 * construction. The actions are: forward a switch state to the fragment's presenter, copy styled
 * attributes from a TypedArray into a view, apply optimization progress to a status, set a
 * placeholder or hint, or cancel a Retrofit call. Each branch casts both p1 and target to the
 * types it expects, so a kind paired with the wrong target or argument throws ClassCastException.
 */
package code.ui.main_more.settings.notifications

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import code.data.OptimizationProcessStatus
import code.data.OptimizationTaskProgress
import code.ui.widget.battery.BatteryRecommendationItemPointView
import code.ui.widget.dialogs.ExpandableBottomSheetDialogLayout
import code.ui.widget.sort.SortByView
import code.utils.notifications.NotificationType
import com.yandex.div.core.view2.divs.widgets.k
import com.yandex.div.core.view2.divs.widgets.x
import com.yandex.mobile.ads.R
import retrofit2.Call

class NotificationsSettingsCallback(
    val kind: Int,
    val target: Any
) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val bool: Boolean = p1 as Boolean
                val instance = target as NotificationsSettingsFragment
                instance.presenter.setNotificationEnabled(
                    NotificationType.AFTER_INSTALL_APP,
                    bool
                )
            }
            1 -> {
                // Attribute indices used: 1 holds the explain text, 0 the action button text and 2
                // the icon resource; when index 2 is absent the view's current iconRes is kept.
                val array = p1 as TypedArray
                val string = array.getString(1)
                val instance = target as BatteryRecommendationItemPointView
                instance.explainText = string
                instance.actionBtnText = array.getString(0)
                instance.iconRes = array.getResourceId(2, instance.iconRes)
            }
            2 -> {
                val array = p1 as TypedArray
                val string = array.getString(0)
                val instance = target as ExpandableBottomSheetDialogLayout
                instance.title = string
            }
            3 -> {
                val array = p1 as TypedArray
                val string = array.getString(1)
                val instance = target as SortByView
                instance.title = string
                // asc falls back to false when the attribute at index 0 is not set.
                instance.asc = array.getBoolean(0, false)
            }
            4 -> {
                val progress = p1 as OptimizationTaskProgress
                val instance = target as OptimizationProcessStatus
                // This is the only branch that returns a value of its own; every other branch ends
                // at the final return of Unit.
                return progress.applyTo(instance)
            }
            5 -> {
                val drawable = p1 as Drawable
                val instance = target as k
                // The placeholder is set only when h() returns false and the image_loaded_flag tag
                // is not Boolean false; a missing tag is null, which also passes the check.
                if (!instance.h() && instance.getTag(R.id.image_loaded_flag) != false)
                    instance.setPlaceholder(drawable)
            }
            6 -> {
                val string = p1 as String
                val instance = target as x
                instance.setHint(string)
            }
            else -> {
                // Reached for every kind outside 0 to 6; p1 must still be a Throwable or the cast
                // fails before the call is cancelled.
                val p1 = p1 as Throwable
                val instance = target as Call<*>
                instance.cancel()
            }
        }
        return Unit
    }

}
