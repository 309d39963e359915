/*
 * Shows a recommendation card whose point views, declared as XML children, are collected in
 * addView instead of being added to this layout. initContent places them into llExplanation and
 * wires each point's button to report its position in that list through the card's callback.
 * onFinishInflate runs initContent again once the XML children have arrived.
 */
package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import code.StyleableIds
import code.databinding.ImageTextsBinding
import code.ui.main_more.settings.lock_apps.BlockedViewCallback
import code.ui.widget.BindingLinearLayout
import retrofit2.adapter.rxjava2.d

class BatteryRecommendationItemView(ctx : Context, set : AttributeSet?) : BindingLinearLayout<ImageTextsBinding>(ctx, set, 0)
{    
    /**
     * Read at click time, so setOnClickListener may be called after the points have been wired.
     */
    private var onClickListenerCallback : ((Int) -> Unit)? = null

    internal val onItemClickListener : ((Int) -> Unit)? get() = onClickListenerCallback

    // point views are held back here and added to the explanation container in initContent
    private val addedViews = ArrayList<Triple<View, Int, ViewGroup.LayoutParams?>>()

    /**
     * Can run before any children arrive, with addedViews empty; only the rerun from
     * onFinishInflate places the points.
     */
    override fun initContent()
    {
        layout.apply {

            ivIcon.setImageResource(iconRes)

            tvTitle.text = title

            tvText.text = text

            tvExpTitle.text = label

            addedViews.forEachIndexed { ind, triple ->

                if (triple.first is BatteryRecommendationItemPointView)
                {
                    (triple.first as BatteryRecommendationItemPointView).setOnBtnClickListener {

                        // ind is the position in addedViews, not the stored child index: the
                        // second point reports 1 even if its index was -1.
                        onClickListenerCallback?.invoke(ind)
                    }
                }

                // The stored index and params are reused, so the point keeps the slot and layout
                // params it was declared with.
                llExplanation.addView(triple.first, triple.second, triple.third)
            }
        }
    }

    var iconRes : Int = 0
        set(value)
        {
            field = value

            layout.ivIcon.setImageResource(field)
        }

    var title : String? = null
        set(value)
        {
            field = value

            layout.tvTitle.text = value
        }

    var text : String? = null
        set(value)
        {
            field = value

            layout.tvText.text = value
        }

    var label : String? = null
        set(value)
        {
            field = value

            layout.tvExpTitle.text = value
        }

    fun setOnClickListener(listener : (Int) -> Unit)
    {
        onClickListenerCallback = listener
    }

    /**
     * The point views declared inside this view in XML arrive after init: they are placed now.
     */
    override fun onFinishInflate()
    {
        super.onFinishInflate()

        // Skipped when no point views were declared, so a card without points is not set up twice.
        if (addedViews.isNotEmpty()) initContent()
    }

    /**
     * The other addView overloads of ViewGroup end up here, so XML children pass through this
     * check.
     */
    override fun addView(view : View?, idx : Int, lyPms : ViewGroup.LayoutParams?)
    {
        if (view is BatteryRecommendationItemPointView)
        {
            addedViews.add(Triple(view, idx, lyPms))
        }
        else
        {
            super.addView(view, idx, lyPms)
        }
    }

    // inflates the layout and reads the styled attributes once all fields are set up
    init
    {
        initView(RecommendationItemInflater, d.s(StyleableIds.BatteryRecommendationItemView, BlockedViewCallback(3, this)))
    }
}
