/*
 * A row showing a title, a value text, an icon and a progress bar. Each property setter writes
 * straight into its bound view, and initContent writes all stored values again. Progress and
 * maximum are floats scaled by 1000 into integers; for example, progress 3.75 with progressMax 5
 * becomes 3750 of 5000.
 */
package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import androidx.work.k
import code.StyleableIds
import code.databinding.ProgressItemBinding
import code.ui.widget.BindingRelativeLayout
import retrofit2.adapter.rxjava2.d

class BatteryInfoParameterView(ctx: Context, attrs: AttributeSet?) :
    BindingRelativeLayout<ProgressItemBinding>(ctx, attrs, 0) {

    var title: String? = null
        set(value) {
            field = value

            layout.titleView.text = title
        }

    var value: String? = null
        set(value) {
            field = value

            layout.messageView.text = value
        }

    var iconRes: Int = 0
        set(value) {
            field = value

            layout.imageView.setImageResource(value)
        }

    var progress: Float = 0f
        set(value) {
            field = value

            // toInt truncates, so any value below 0.001 becomes 0.
            layout.progressBar.progress = (value * 1000).toInt()
        }

    var progressMax: Float = 0f
        set(value) {
            field = value

            layout.progressBar.max = (value * 1000).toInt()
            // Progress is written again after max because ProgressBar clamps progress to max,
            // which may have cut off an earlier value.
            layout.progressBar.progress = (progress * 1000).toInt()
        }

    override fun initContent() {
        layout.titleView.text = title

        layout.messageView.text = value

        layout.imageView.setImageResource(iconRes)

        // the bar works in thousandths to keep fractional values
        layout.progressBar.max = (progressMax * 1000).toInt()
        layout.progressBar.progress = (progress * 1000).toInt()
    }

    init {
        val styleAttributes = d.s(StyleableIds.batteryInfoParameterView, k(4, this))
        inflateBinding(BatteryInfoParameterInflater, styleAttributes)
    }
}
