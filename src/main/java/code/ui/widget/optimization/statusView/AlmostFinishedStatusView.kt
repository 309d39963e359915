/*
 * Shows the final stage of an optimization as an app bar title, main and secondary texts, a
 * percentage and an animation. Each property setter writes straight to its view. initContent
 * applies the current values and wires the close and button clicks, and the animation's visibility
 * follows this view's visibility.
 */
package code.ui.widget.optimization.statusView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import code.StyleableIds
import code.databinding.AnimationAppBarBinding
import code.ui._base.DispatchingClickListener
import code.ui.main_more.settings.notifications.SettingsDispatchLambda
import code.ui.widget.BindingConstraintLayout
import code.utils.FileSizeHelper
import code.utils.extensions.animateVisibility
import retrofit2.adapter.rxjava2.d
import antivirus.virus.cleaner.clean.vpn.booster.R

class AlmostFinishedStatusView(ctx: Context, set: AttributeSet?) :
    BindingConstraintLayout<AnimationAppBarBinding>(ctx, set, 0) {


    /**
     * Stays null until setOnCancelListener is called; a close click with no listener does nothing.
     */
    internal var cancelListener: (() -> Unit)? = null

    var title: String? = null
        set(value) {
            field = value
            updateTitleText()
        }

    private fun updateTitleText() {
        layout.appBarView.title = this@AlmostFinishedStatusView.title
    }

    var mainText: String? = null
        set(value) {
            field = value
            updateMainText()
        }

    private fun updateMainText() {
        layout.titleView.text = mainText
    }

    var secondaryText: String? = null
        set(value) {
            field = value
            updateSecondaryText()
        }

    private fun updateSecondaryText() {
        layout.footerView.text = secondaryText
    }

    /**
     * Starts at 99 and is shown through the R.string.percent format.
     */
    var percent: Int = 99
        set(value) {
            field = value
            updatePercentText()
        }

    private fun updatePercentText() {
        layout.subtitleView.text =
            FileSizeHelper.getStringFormatted(R.string.percent, this@AlmostFinishedStatusView.percent)
    }

    init {
        inflateBinding(
            AnimationAppBarBinding::inflate,
            d.s(StyleableIds.almostFinishedStatusView, SettingsDispatchLambda(1, this))
        )
    }

    override fun initContent() {
        layout.run {

            appBarView.title = title
            // Null values leave the layout's text as it is here, whereas the setters above also
            // write null.
            mainText?.let { titleView.text = it }
            secondaryText?.let { footerView.text = it }
            subtitleView.text = FileSizeHelper.getStringFormatted(R.string.percent, percent)

            // The listener is read at click time, so one set after initContent still runs.
            appBarView.onCloseClickListener = {
                cancelListener?.invoke()
            }

            button.setOnClickListener(DispatchingClickListener(5, this@AlmostFinishedStatusView))
        }

    }


    fun setOnCancelListener(cancelListener: () -> Unit) {
        this.cancelListener = cancelListener
    }

    /**
     * Also called when an ancestor's visibility changes, so the animation follows whether this
     * view is actually shown.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        layout.animationView.animateVisibility(this, visibility)
    }
}
