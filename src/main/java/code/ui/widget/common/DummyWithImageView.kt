/*
 * A custom view that shows an image and a text through a binding built by
 * DummyWithImageBindingFactory. Each property setter stores its value and pushes it straight into
 * the bound views, while initContent applies all stored values at once. Because the setters read
 * layout, they rely on the binding already existing when they run.
 */
package code.ui.widget.common

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.navigation.q
import code.StyleableIds
import code.databinding.ViewDummyWithImageBinding
import code.ui.widget.BindingConstraintLayout
import code.utils.FileSizeHelper
import code.utils.extensions.setImageResourceBlurred
import retrofit2.adapter.rxjava2.d

class DummyWithImageView(
        ctx: Context,
        set: AttributeSet?) : BindingConstraintLayout<ViewDummyWithImageBinding>(ctx, set, 0) {

    /**
     * Drawable resource id. Each change re-renders the image with setImageResourceBlurred, using
     * the same fixed arguments as initContent.
     */
    var imageRes: Int = 0
        set(value) {
            field = value
            layout.imageView.setImageResourceBlurred(imageRes, Color.BLACK, FileSizeHelper.dpToPxInt(10), FileSizeHelper.dpToPx(1.5f))
        }
    var text: String? = null
        set(value) {
            field = value
            layout.textView.text = text
        }
    /**
     * Size in pixels, not sp, because the setter passes COMPLEX_UNIT_PX; for example 42f gives 42
     * px text on every screen density.
     */
    var textSize: Float = 0f
        set(value) {
            field = value
            layout.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    /**
     * Keeps the text view's current lineSpacingExtra and replaces only the multiplier.
     */
    var lineSpacingMultiplier: Float = 0f
        set(value) {
            field = value
            layout.textView.setLineSpacing(layout.textView.lineSpacingExtra, lineSpacingMultiplier)
        }
    /**
     * A pixel width or a LayoutParams constant such as the default WRAP_CONTENT, written into the
     * image view's existing layoutParams object.
     */
    var imageWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            layout.imageView.layoutParams.width = imageWidth
        }
    var imageHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            layout.imageView.layoutParams.height = imageHeight
        }

    init {
        inflateBinding(DummyWithImageBindingFactory, d.s(StyleableIds.dummyWithImageView, q(3, this)))
    }

    override fun initContent() {
        with(layout) {
            imageView.setImageResourceBlurred(imageRes, Color.BLACK, FileSizeHelper.dpToPxInt(10), FileSizeHelper.dpToPx(1.5f))
            textView.text = text
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            // Re-run the setters so the stored values reach the views
            lineSpacingMultiplier = lineSpacingMultiplier
            imageWidth = imageWidth
            imageHeight = imageHeight
        }
    }
}
