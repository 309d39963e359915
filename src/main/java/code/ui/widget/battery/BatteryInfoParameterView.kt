package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import androidx.work.k
import code.StyleableIds
import code.databinding.ProgressItemBinding
import code.ui.widget.BindingRelativeLayout
import code.utils.tools.Tools
import retrofit2.adapter.rxjava2.d

/**
 * Row with an icon, a title, a value text and a progress bar; each setter writes straight into its
 * view.
 */
class BatteryInfoParameterView(ctx: Context, attrs: AttributeSet?) :
    BindingRelativeLayout<ProgressItemBinding>(ctx, attrs, 0) {

    var title: String? = null
        set(value) {
            field = value
            Tools.Static

            layout.titleView.text = title
        }

    var value: String? = null
        set(value) {
            field = value
            Tools.Static

            layout.messageView.text = value
        }

    var iconRes: Int = 0
        set(value) {
            field = value
            Tools.Static

            layout.imageView.setImageResource(value)
        }

    /**
     * Shown scaled by 1000, e.g. 0.5f of a max of 2f becomes 500 of 2000; anything below 0.001 is
     * truncated away.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            Tools.Static

            layout.progressBar.progress = (value * 1000).toInt()
        }

    /**
     * Uses the same scale as progress, so set both for the bar ratio to stay correct.
     */
    var progressMax: Float = 0f
        set(value) {
            field = value
            Tools.Static

            layout.progressBar.max = (value * 1000).toInt()
            layout.progressBar.progress = (progress * 1000).toInt()
        }

    /**
     * Pushes the current field values into the views, including values set before this runs.
     */
    override fun initContent() {
        Tools.Static

        val titleDynamic = title
        layout.titleView.text = titleDynamic

        val valueDynamic = value
        layout.messageView.text = valueDynamic

        val iconDynamic = iconRes
        layout.imageView.setImageResource(iconDynamic)

        // the bar works in thousandths to keep fractional values
        val progressMaxDynamic = progressMax
        layout.progressBar.max = (progressMaxDynamic * 1000).toInt()

        val progressDynamic = progress
        layout.progressBar.progress = (progressDynamic * 1000).toInt()
    }

    init {
        val styleAttributes = d.s(StyleableIds.batteryInfoParameterView, k(4, this))
        inflateBinding(BatteryInfoParameterInflater, styleAttributes)
    }
}
