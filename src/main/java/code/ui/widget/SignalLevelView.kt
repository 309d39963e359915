/*
 * Draws a three-bar signal indicator and recolours its bars whenever level changes, because the
 * level setter calls initContent. initContent builds a fresh rounded GradientDrawable for each
 * bar. A bar is lit when its index is below the level's bar count, so MIDDLE_LEVEL (2 bars)
 * colours indices 0 and 1 and leaves index 2 in the dim white.
 */
package code.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewVpnSignalLevelBinding

/**
 * Three signal bars: as many are lit as the level has, in the level's colour.
 */
class SignalLevelView(ctx: Context, attrs: AttributeSet?) :
    BindingLinearLayout<ViewVpnSignalLevelBinding>(ctx, attrs, 0) {

    enum class SignalLevel(val bars: Int, @ColorRes val colorRes: Int) {
        LOW_LEVEL(1, R.color.danger),
        MIDDLE_LEVEL(2, R.color.yellow),
        HIGH_LEVEL(3, R.color.success)
    }

    var level: SignalLevel = SignalLevel.LOW_LEVEL
        set(value) {
            field = value
            initContent()
        }

    init {
        inflateBinding(VpnSignalLevelInflater.instance, null)
    }

    override fun initContent() {
        val litColor = ContextCompat.getColor(context, level.colorRes)
        val offColor = ContextCompat.getColor(context, R.color.white_40)
        // Corner radius of one density-independent pixel, e.g. 3 px on a screen with density 3.0.
        val radius = resources.displayMetrics.density
        val litBars = level.bars
        listOf(layout.levelOneItem, layout.levelTwoItem, layout.levelThreeItem).forEachIndexed { index, bar ->
            bar.setImageDrawable(GradientDrawable().apply {
                cornerRadius = radius
                setColor(if (index < litBars) litColor else offColor)
            })
        }
    }
}
