/*
 * Shows an icon, a text and an optional count. text and count update the views as soon as they
 * change, while iconRes has no setter and is only applied in initContent.
 */
package code.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import antivirus.virus.cleaner.clean.vpn.booster.R
import androidx.work.k
import code.StyleableIds
import code.databinding.ViewInfoPanelBinding
import code.ui.widget.BindingConstraintLayout
import retrofit2.adapter.rxjava2.d

class InfoPanelView(
        ctx: Context,
        set: AttributeSet?) : BindingConstraintLayout<ViewInfoPanelBinding>(ctx, set, 0) {
    /**
     * A negative count hides the count view, and zero or more shows it as text. So the default -1
     * hides it, and 0 shows "0".
     */
    private fun updateCount(layout: ViewInfoPanelBinding) {
        if (count < 0) {
            layout.countView.visibility = View.GONE
        } else {
            layout.countView.visibility = View.VISIBLE
            layout.countView.text = count.toString()
        }
    }

    var text: String? = null
        set(value) {
            field = value
            layout.textView.text = text
        }
    var iconRes: Int = R.drawable.ic_menu_terms_of_us
    var count: Int = -1
        set(value) {
            field = value
            updateCount(layout)
        }

    init {
        inflateBinding(InfoPanelBindingFactory, d.s(StyleableIds.infoPanelView, k(5, this)))
    }

    override fun initContent() {
        with(layout) {
            textView.text = text
            iconView.setImageResource(iconRes)
            updateCount(layout)
        }
    }
}
