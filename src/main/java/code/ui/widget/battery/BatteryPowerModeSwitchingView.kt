/*
 * A clickable text row. The title property is shown in subtitleText and subTitle in titleText, and
 * this swap is kept both in the setters and in initContent. Clicks on the main view go to the
 * callback from setOnClickListener, which is read at click time, so it can be set after
 * initContent.
 */
package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import androidx.work.n
import code.StyleableIds
import code.databinding.ConstraintTextBinding
import code.ui.widget.BindingConstraintLayout
import code.utils.extensions.setOnSingleClickListener
import retrofit2.adapter.rxjava2.d

class BatteryPowerModeSwitchingView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<ConstraintTextBinding>(ctx, attrs, 0) {

    private var clickListener: (() -> Unit)? = null

    var title: String? = null
        set(value) {
            field = value

            layout.subtitleText.text = value
        }

    var subTitle: String? = null
        set(value) {
            field = value

            layout.titleText.text = value
        }

    override fun initContent() {
        layout.subtitleText.text = title

        layout.titleText.text = subTitle

        layout.main.setOnSingleClickListener {
            clickListener?.invoke()
        }
    }

    init {
        val styleAttributes = d.s(StyleableIds.batteryPowerModeSwitchingView, n(6, this))
        inflateBinding(BatteryPowerModeSwitchingInflater, styleAttributes)
    }

    /**
     * Overloads View.setOnClickListener with a no-argument lambda and only stores it; this does
     * not register anything on the view itself.
     */
    fun setOnClickListener(listener: () -> Unit) {
        clickListener = listener
    }
}
