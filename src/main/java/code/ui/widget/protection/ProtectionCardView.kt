/*
 * A card widget showing an image, a title, a description and an action button whose clicks reach a
 * listener set through setOnShowPressed. Attributes are read into the properties at construction,
 * and initContent copies the texts into the views and wires the button. On each attach, a
 * coroutine redraws the image through setImageResourceBlurred with a white color and dp-based
 * sizes, and reapplies the button icon.
 */
package code.ui.widget.protection

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.datastore.preferences.protobuf.m0
import code.StyleableIds
import code.databinding.ViewProtectionCardBinding
import code.ui.widget.BindingFrameLayout
import code.utils.FileSizeHelper
import code.utils.extensions.setImageResourceBlurred
import code.utils.extensions.setOnSingleClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.adapter.rxjava2.d

class ProtectionCardView(
    ctx: Context, attrs: AttributeSet?
) : BindingFrameLayout<ViewProtectionCardBinding>(
    ctx, attrs, 0
) {

    private var showPressedListener: (() -> Unit)? = null

    var imageRes : Int = NO_VALUE
        set(value) {
            field = value
            layout.imageView.setImageResource(field)
        }


    var desc : String? = null
        set(value) {
            field = value
            layout.descView.text = value
        }

    var title : String? = null
        set(value) {
            field = value
            layout.titleView.text = field
        }

    var actionText : String? = null
        set(value) {
            field = value
            layout.btnAction.text = value
        }

    var btnIconRes : Int = NO_VALUE
        set(value) {
            field = value
            // With NO_VALUE (0) as the left drawable, the button shows no icon.
            layout.btnAction.setCompoundDrawablesWithIntrinsicBounds(field, 0, 0, 0)
        }

    fun setOnShowPressed(value: () -> Unit) {
        showPressedListener = value
    }

    override fun initContent() {
        with(layout) {
            titleView.text = title
            descView.text = desc
            btnAction.text = actionText
            // The listener is looked up at click time, so one set after initContent still fires;
            // if none is set, nothing happens.
            btnAction.setOnSingleClickListener {
                showPressedListener?.invoke()
            }
        }
    }

    private var job: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels the job from an earlier attach so that only the newest launch keeps running.
        job?.cancel()
        // When this call returns null, no coroutine starts and job is reset to null.
        job = com.google.android.gms.common.wrappers.a.l(this)?.run {
            m0.p(this).launch {
                with(layout) {
                    imageView.setImageResourceBlurred(
                        imageRes,
                        Color.WHITE,
                        FileSizeHelper.dpToPxInt(7),
                        FileSizeHelper.dpToPx(1.5f)
                    )
                    btnAction.setCompoundDrawablesWithIntrinsicBounds(btnIconRes, 0, 0, 0)
                }
            }
        }
    }

    companion object {
        const val NO_VALUE = 0
    }

    init {
        initLayout(
            ViewProtectionCardBinding::inflate,
            d.s(StyleableIds.ProtectionCardView) {
                btnIconRes = it.getResourceId(17, btnIconRes)
                // getString returns null for an unset attribute, which leaves these texts null.
                actionText = it.getString(18)
                title = it.getString(1)
                desc = it.getString(0)
                imageRes = it.getResourceId(16, imageRes)
            }
        )
    }

}
