/*
 * A relative-layout row showing a title, a text and a tinted icon, filled from XML attributes.
 * During init, ViewAntivirusSettingsInfoItemInflater and an attribute reader are handed to
 * inflateBinding; the reader copies the styled values into the fields. initContent then pushes
 * those fields into the bound views. After that, only setText also updates a view; assigning the
 * other fields changes the stored value alone.
 */
package code.ui.widget.settings

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import code.StyleableIds
import code.databinding.ViewAntivirusSettingsInfoItemBinding
import code.ui.widget.BindingRelativeLayout
import retrofit2.adapter.rxjava2.d

class AntivirusSettingsInfoItemView(ctx: Context, attrs: AttributeSet?) : BindingRelativeLayout<ViewAntivirusSettingsInfoItemBinding>(ctx, attrs, 0) {
    var title: String? = null
    /**
     * Renaming the accessors keeps the property's getter and setter from clashing on the JVM with
     * the explicit getText and setText methods below.
     */
    @get:JvmName("textRef") @set:JvmName("textRefSet")
    var text: String?= null
    @DrawableRes var iconRes: Int = 0
    @ColorRes var iconTint: Int = 0
    var textColors: ColorStateList? = null

    init {
        inflateBinding(ViewAntivirusSettingsInfoItemInflater, d.s(StyleableIds.antivirusSettingsInfoItemView) {
            title = it.getString(StyleableIds.antivirusSettingsInfoItemView_title)
            text = it.getString(StyleableIds.antivirusSettingsInfoItemView_text)
            iconRes = it.getResourceId(StyleableIds.antivirusSettingsInfoItemView_iconSrc, 0)
            iconTint = it.getResourceId(StyleableIds.antivirusSettingsInfoItemView_iconTint, 0)
            textColors = it.getColorStateList(StyleableIds.antivirusSettingsInfoItemView_titleColors)
        })
    }

    override fun initContent() {
        with(layout) {
            titleView.text = title
            textView.text = text
            iconView.setImageResource(iconRes)
            // A zero tint means the attribute was absent, and the icon's tint list is then cleared
            // to null.
            iconView.imageTintList = if (iconTint != 0) ColorStateList.valueOf(resources.getColor(iconTint)) else null
            // One color list, read from the titleColors attribute, colors both title and text;
            // when it is null the layout's own colors stay.
            textColors?.let {
                titleView.setTextColor(it)
                textView.setTextColor(it)
            }
        }
    }

    fun setText(text: String?) {
        this.text = text
        layout.textView.text = text
    }

    fun getText(): String? {
        return this.text
    }
}
