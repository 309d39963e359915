/*
 * Shows one recommendation point: an icon, an explanation text and an optional action button.
 * initContent pushes the current property values into the bound layout, and each property setter
 * keeps its view in step afterwards. A null button text hides the button.
 */
package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import code.StyleableIds
import code.databinding.ButtonImageRowBinding
import code.ui.main_more.settings.notifications.NotificationsSettingsCallback
import code.ui.widget.BindingRelativeLayout
import code.utils.extensions.setOnSingleClickListener
import retrofit2.adapter.rxjava2.d

class BatteryRecommendationItemPointView(ctx : Context, set : AttributeSet?) : BindingRelativeLayout<ButtonImageRowBinding>(ctx, set, 0)
{
    /**
     * Stays null until setOnBtnClickListener is called; a click before then does nothing.
     */
    private var onBtnClickListener : (() -> Unit)? = null

    override fun initContent()
    {
        layout.apply {

            ivIcon.setImageResource(iconRes)

            tvExplText.text = explainText

            val btntxt = actionBtnText

            if (btntxt == null) btnAction.visibility = View.GONE

            else btnAction.text = btntxt

            // The listener field is read at click time, so a listener set after this runs still
            // receives clicks.
            btnAction.setOnSingleClickListener {

                onBtnClickListener?.invoke()
            }
        }
    }

    /**
     * An initializer writes the backing field directly without calling the setter, so layout is
     * not touched before initView runs.
     */
    var iconRes : Int = 0
        set(value)
        {
            field = value

            layout.ivIcon.setImageResource(field)
        }

    var explainText : String? = null
        set(value)
        {
            field = value

            layout.tvExplText.text = field
        }

    var actionBtnText : String? = null
        set(value)
        {
            field = value

            val btnPropsObj = layout.btnAction

            // Unlike initContent, this branch also makes the button visible again, so switching
            // from null back to text shows it.
            if (value == null)
            {
                btnPropsObj.visibility = View.GONE
            }
            else
            {
                btnPropsObj.visibility = View.VISIBLE
                btnPropsObj.text = value
            }
        }

    fun setOnBtnClickListener(listener : () -> Unit)
    {
        onBtnClickListener = listener
    }

    // inflates the layout and reads the styled attributes once all fields are set up
    init
    {
        initView(RecommendationItemPointInflater, d.s(StyleableIds.BatteryRecommendationItemPointView, NotificationsSettingsCallback(1, this)))
    }
}
