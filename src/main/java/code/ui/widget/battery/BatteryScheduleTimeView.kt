package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import code.StyleableIds
import code.databinding.LinearTextsBinding
import code.ui.main_more.settings.lock_apps.EmptyDataViewCallback
import code.ui.widget.BindingConstraintLayout
import code.utils.extensions.setOnSingleClickListener
import retrofit2.adapter.rxjava2.d

/**
 * Shows a schedule time as hour and minute texts with an optional time-format label, and passes
 * taps on its main view to a listener. initContent copies the current property values into the
 * bound layout; after that, each setter updates its own view directly.
 */
class BatteryScheduleTimeView(ctx : Context, set : AttributeSet?) : BindingConstraintLayout<LinearTextsBinding>(ctx, set, 0)
{
    /**
     * Null until setOnClickListener is called; because it is read on each tap, a listener set
     * later still takes effect.
     */
    private var onClickListener : (() -> Unit)? = null

    override fun initContent()
    {
        layout.apply {

            tvFirst.text = hours

            tvLast.text = minutes

            tvTimeFormat.text = timeFormat

            // The format label is GONE unless showTimeFormat is true, so by default only hours and
            // minutes show.
            tvTimeFormat.visibility = if(showTimeFormat) View.VISIBLE else View.GONE

            main.setOnSingleClickListener {

                onClickListener?.invoke()
            }
        }
    }

    var hours : String? = null
        set(value)
        {
            field = value

            layout.tvFirst.text = field
        }

    var minutes : String? = null
        set(value)
        {
            field = value

            layout.tvLast.text = field
        }

    var timeFormat : String? = null
        set(value)
        {
            field = value

            layout.tvTimeFormat.text = field
        }


    /**
     * Defaults to false, which hides tvTimeFormat even when timeFormat has text.
     */
    var showTimeFormat : Boolean = false
        set(value)
        {
            field = value

            layout.tvTimeFormat.visibility = if(field) View.VISIBLE else View.GONE
        }

    fun setOnClickListener(listener : () -> Unit)
    {
        onClickListener = listener
    }

    // inflates the layout and reads the styled attributes once all fields are set up
    init
    {
        initView(BatteryScheduleTimeInflater, d.s(StyleableIds.BatteryScheduleTimeView, EmptyDataViewCallback(2, this)))
    }
}
