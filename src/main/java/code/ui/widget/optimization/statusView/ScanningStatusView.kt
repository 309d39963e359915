/*
 * Shows a scanning message with an animation that follows this view's visibility.
 */
package code.ui.widget.optimization.statusView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import code.StyleableIds
import code.databinding.AnimationViewBinding
import code.ui.main_more.settings.lock_apps.EmptyDataViewCallback
import code.ui.widget.BindingConstraintLayout
import code.utils.extensions.animateVisibility
import retrofit2.adapter.rxjava2.d

class ScanningStatusView(ctx: Context, set: AttributeSet?) :
    BindingConstraintLayout<AnimationViewBinding>(ctx, set, 0) {

    /**
     * The setter writes at once, null included, while initContent below leaves the text alone when
     * it is null.
     */
    var text: String? = null
        set(value) {
            field = value
            updateText()
        }

    private fun updateText() {
        layout.titleView.text = this@ScanningStatusView.text
    }

    init {
        setupBinding(
            AnimationViewBinding::inflate,
            d.s(StyleableIds.scanningStatusView, EmptyDataViewCallback(3, this))
        )
    }

    override fun initContent() {
        layout.run {
            text?.let { titleView.text = it }
        }
    }

    /**
     * Runs for ancestor visibility changes too, so the animation tracks whether the view is really
     * on screen.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        layout.animationView.animateVisibility(this@ScanningStatusView, visibility)
    }
}
