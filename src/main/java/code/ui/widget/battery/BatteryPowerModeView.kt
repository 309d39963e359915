/*
 * A power-mode row with a start icon, two texts, a selectable end icon and an optional divider.
 * updateClickState picks one of two click layouts. With no mode listener, the whole view is
 * clickable and carries the ripple. With a mode listener, only the info container is clickable and
 * the divider is shown. The end icon's selected state mirrors checked, and its clicks go to
 * BatteryPowerModeClickListener, which receives the binding and this view. As in the sibling rows,
 * title is shown in subtitleView and subTitle in titleView.
 */
package code.ui.widget.battery

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.RelativeLayoutViewBinding
import code.list.view.LockClickListener
import code.ui.dialogs.file_manager._base.ResultDispatchLambda
import code.ui.widget.BindingConstraintLayout
import code.utils.extensions.setOnSingleClickListener
import retrofit2.adapter.rxjava2.d

class BatteryPowerModeView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<RelativeLayoutViewBinding>(ctx, attrs, 0) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * One drawable is moved between this view's foreground and containerInfo's foreground; the
     * branches below never set it on both.
     */
    private val rippleBackground: Drawable = resources.getDrawable(R.drawable.ripple_rectangle_blue)

    internal var checked = false

    internal var radioClickListener: (() -> Unit)? = null

    private var modeClickListener: (() -> Unit)? = null

    var title: String? = null
        set(value) {
            field = value

            layout.subtitleView.text = value
        }

    var subTitle: String? = null
        set(value) {
            field = value

            layout.titleView.text = value
        }

    var iconRes: Int = 0
        set(value) {
            field = value

            layout.iconStart.setImageResource(value)
        }

    override fun initContent() {
        layout.iconStart.setImageResource(iconRes)

        layout.subtitleView.text = title

        layout.titleView.text = subTitle

        // Selection shows checked on the end icon; setChecked keeps the two in step afterwards.
        layout.iconEnd.isSelected = checked

        // Runs here once and again on every call to setOnModeClickListener.
        updateClickState()

        layout.iconEnd.setOnClickListener(BatteryPowerModeClickListener(layout, this@BatteryPowerModeView))
    }

    fun updateClickState() {
        // without a mode listener the whole view is clickable, otherwise only the info container is
        if (modeClickListener == null) {
            layout.divider.visibility = View.GONE
            this.isClickable = true
            this.isFocusable = true
            this.foreground = rippleBackground

            this.setOnClickListener(LockClickListener(3, this))

            layout.containerInfo.isClickable = false
            layout.containerInfo.isFocusable = false
            layout.containerInfo.foreground = null
        } else {
            layout.divider.visibility = View.VISIBLE
            // Removes the whole-view listener set by the other branch, so after a mode listener is
            // added the view no longer handles its own clicks.
            this.setOnClickListener(null)
            this.isClickable = false
            this.isFocusable = false
            this.foreground = null
            layout.containerInfo.isClickable = true
            layout.containerInfo.isFocusable = true
            layout.containerInfo.foreground = rippleBackground

            // The handler reads modeClickListener when clicked rather than capturing it.
            layout.containerInfo.setOnSingleClickListener {
                modeClickListener?.invoke()
            }

        }

    }

    init {
        val styleAttributes = d.s(StyleableIds.batteryPowerModeView, ResultDispatchLambda(2, this))
        inflateBinding(BatteryPowerModeInflater, styleAttributes)
    }

    /**
     * Only the end icon's selection changes; no listener is called.
     */
    fun setChecked(isChecked: Boolean) {
        checked = isChecked

        layout.iconEnd.isSelected = checked
    }

    /**
     * Only the end icon is disabled; whole-view or container clicks stay active.
     */
    fun setIsEnabled(isEnabled: Boolean) {
        layout.iconEnd.isEnabled = isEnabled
    }

    /**
     * Passing null returns to whole-view clicking; for example, a handler followed by null hides
     * the divider again and moves the ripple back to the view.
     */
    fun setOnModeClickListener(clickHandler: (() -> Unit)?) {
        modeClickListener = clickHandler
        updateClickState()
    }

    fun setOnRadioBtnClickListener(clickHandler: () -> Unit) {
        radioClickListener = clickHandler

    }
}
