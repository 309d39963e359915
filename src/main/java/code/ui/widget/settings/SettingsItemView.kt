/*
 * Reads the title, value, icon, tint and value text size from XML attributes in init. initContent
 * then binds these onto the views of the binding built by SettingsItemInflater. bindValue is
 * shared by initContent and setValue, so the value view's text and visibility always change
 * together. Setters store the field first and then update the view, so the getters keep matching
 * what is shown.
 */
package code.ui.widget.settings

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import code.StyleableIds
import code.databinding.ViewSettingsItemBinding
import code.ui.widget.BindingConstraintLayout
import retrofit2.adapter.rxjava2.d

/*
 * Settings row with an icon, a title and an optional value
 */
class SettingsItemView(ctx: Context, attrs: AttributeSet?) :
    BindingConstraintLayout<ViewSettingsItemBinding>(ctx, attrs, 0) {
    private var title: String? = null
    private var value: String? = null
    private var iconRes = 0
    private var iconTint = 0
    /**
     * Zero means no size was given and the layout's own text size is kept; it also serves as the
     * fallback when the attribute is read.
     */
    private var valueTextSize = 0f
    override fun initContent() {
        with(layout) {
            titleView.text = title
            bindValue(this)
            if (valueTextSize != 0f) valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
            iconView.setImageResource(iconRes)
            // Unlike the antivirus info row, a zero tint here leaves any tint already on the icon
            // untouched.
            if (iconTint != 0) {
                iconView.imageTintList = ColorStateList.valueOf(resources.getColor(iconTint))
            }
        }
    }

    fun bindValue(layoutObject: ViewSettingsItemBinding) = with(layoutObject){
        valueView.text = value
        // Only null hides the view, and GONE also frees its space; setValue("") keeps it visible
        // with empty text.
        valueView.visibility = if (value != null) View.VISIBLE else View.GONE
    }

    fun setValueTextSize(size: Float) {
        valueTextSize = size
        // The size is in raw pixels, so 42f means 42 px, not 42 sp.
        layout.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
    }

    fun getValue(): String? {
        return value
    }

    fun getValueTextSize(): Float {
        return valueTextSize
    }

    fun setValue(value: String?) {
        this.value = value
        layout.let(::bindValue)
    }

    /**
     * Shows the view if [visible] is true, otherwise sets it to [GONE].
     */
    fun setVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    /**
     * The property declarations sit above this block, so their defaults are in place before the
     * attribute reader assigns values during construction.
     */
    init {
        inflateBinding(SettingsItemInflater, d.s(StyleableIds.settingsItemView) {
            title = it.getString(StyleableIds.settingsItemView_title)
            value = it.getString(StyleableIds.settingsItemView_value)
            iconRes = it.getResourceId(StyleableIds.settingsItemView_iconSrc, 0)
            iconTint = it.getResourceId(StyleableIds.settingsItemView_iconTint, 0)
            // getDimension converts the attribute to pixels, matching the COMPLEX_UNIT_PX used
            // when it is applied.
            valueTextSize = it.getDimension(
                StyleableIds.settingsItemView_valueTextSize,
                valueTextSize
            )
        })
    }
}
