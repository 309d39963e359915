/*
 * Renders one real-time-protection threat row from an RTPThreatItem. Assigning model fills the
 * title and icon, switches the row between a safe and an unsafe look, and re-registers a click
 * handler that reports the bound item to the listener. The layout is inflated once in the init
 * block, after the two typefaces are loaded, and rendering errors are logged rather than thrown.
 */
package code.list.view.real_time_protection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewRtpThreatItemBinding
import code.list.adapter._base.ListAdapterBase
import code.list.holder.BindingHolder
import code.list.item.RTPThreatItem
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.list.view._base.ModelBoundView
import code.utils.FileSizeHelper
import code.utils.extensions.setOnSingleClickListener
import code.utils.tools.Tools

class RTPThreatItemView
/**
 * Generates the (Context) and (Context, AttributeSet) overloads so the view can be created from
 * code or from XML layouts.
 */
@JvmOverloads
constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ModelBoundView<RTPThreatItem, ViewRtpThreatItemBinding>(ctx, attributeSet, defStyleAttr), ListenerAware<RTPThreatItem>,
    BindingHolder, ListAdapterBase.ItemClickListener {


    val regularTypeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
    val mediumTypeface = ResourcesCompat.getFont(context, R.font.roboto_medium)

    override var listener: ListenerAware.OnItemActionListener? = null

    override var model: RTPThreatItem? = null
        set(value) {
            // The field is stored before the null check, so assigning null clears the model but
            // leaves the previous title, icon and colours on screen.
            field = value
            if (value == null) return
            val threat = value.threat
            try {
                // Runs on every bind after the field is set, so the click handler captures the
                // newly assigned item rather than an earlier one.
                layout.setupClickListeners()
                with(layout) {
                    titleView.text = threat.title
                    iconView.setImageResource(threat.icon)
                    // Safe rows hide the open button and use regular text, while unsafe rows show
                    // it, use medium-weight text and tint the icon red.
                    if (value.isSafe) {
                        openThreatButton.visibility = View.GONE
                        background.background =  FileSizeHelper.getDrawable(R.color.white)
                        background.foreground = FileSizeHelper.getDrawable(R.drawable.ripple_rectangle_blue)
                        titleView.setTextColor(FileSizeHelper.getColor(R.color.text_dark))
                        titleView.typeface = regularTypeface
                        iconView.setColorFilter(ContextCompat.getColor(context, R.color.status_text_color))
                    } else {
                        openThreatButton.visibility = View.VISIBLE
                        background.background =  FileSizeHelper.getDrawable(R.drawable.bg_section_unsafe)
                        background.foreground = FileSizeHelper.getDrawable(R.drawable.ripple_rectangle_white)
                        titleView.setTextColor(FileSizeHelper.getColor(R.color.unsafe_text_color))
                        titleView.typeface = mediumTypeface
                        iconView.setColorFilter(ContextCompat.getColor(context, R.color.red))
                    }
                }
            } catch (e: Throwable) {
                Tools.logE(TAG, "!!ERROR RTPThreatItemView", e)
            }
        }

    override fun initContent() {}

    override fun onItemClick(
        action: ListAction,
        item: Any?,
        index: Int
    ) {
    }


    private fun ViewRtpThreatItemBinding.setupClickListeners(){
        val item = model ?: return
        this@RTPThreatItemView.setOnSingleClickListener {
            notifyListener(action = ListAction.ACTION_CLICK_RTP_ITEM, item = item)
        }
    }

    // Placed last in the class so the typeface properties above are already initialised when
    // inflation runs.
    init {
        inflateBinding(RtpThreatItemInflater.inflater, null)
    }
}
