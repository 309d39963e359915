/*
 * Shows one battery status parameter as an icon, a title, a value and a unit symbol. initContent
 * copies the properties into the bound layout when it is set up, and each setter updates its own
 * view afterwards. The value and symbol always share one text color.
 */
package code.ui.widget.battery

import android.content.Context
import android.util.AttributeSet
import code.StyleableIds
import code.databinding.ImageThreeTextBinding
import code.ui._base.DispatchingLambda
import code.ui.widget.BindingConstraintLayout
import retrofit2.adapter.rxjava2.d

class BatteryStatusParameterView(ctx : Context, set : AttributeSet?) : BindingConstraintLayout<ImageThreeTextBinding>(ctx, set, 0)
{
    override fun initContent()
    {
        layout.apply {

            ivIcon.setImageResource(iconRes)

            tvTitle.text = title

            tvValue.text = value

            tvValueType.text = valueSymbol
            
            // Both value texts take the same color, so they always match.
            tvValue.setTextColor(valueTextColor)

            tvValueType.setTextColor(valueTextColor)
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

    var value : String? = null
        set(value)
        {
            field = value

            layout.tvValue.text = field
        }

    var valueSymbol : String? = null
        set(value)
        {
            field = value

            layout.tvValueType.text = field
        }

    /**
     * As a color int, 0 is fully transparent, so value and symbol stay invisible until a real
     * color is set.
     */
    var valueTextColor : Int = 0
        set(value)
        {
            field = value

            layout.tvValueType.setTextColor(field)

            layout.tvValue.setTextColor(field)
        }

    // inflates the layout and reads the styled attributes once all fields are set up
    init
    {
        initView(BatteryStatusParameterInflater, d.s(StyleableIds.BatteryStatusParameterView, DispatchingLambda(this, 2)))
    }
}
