/*
 * Shows a CarouselItemType as a title and a blurred image, and inflates its own layout in init.
 * initContent fills both from the model. setImage runs the blurred image load in a coroutine and
 * tracks it in job.
 */
package code.list.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.datastore.preferences.protobuf.m0
import androidx.lifecycle.x

import code.data.CarouselItemType
import code.databinding.ViewCarouselItemBinding
import code.list.view._base.ModelBoundView
import code.utils.FileSizeHelper as DisplayUtils
import code.utils.extensions.setImageResourceBlurred

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CarouselItemView(context: Context, attrs: AttributeSet?) : ModelBoundView<CarouselItemType, ViewCarouselItemBinding>(context, attrs, 0) {

    init {
        initView(CarouselItemInflater, null)
    }

    private var job: Job? = null

    private fun setImage(@DrawableRes imageRes: Int) {
        // Cancels the load started by the previous call before starting another.
        job?.cancel()
        val lifecycleOwner: x? = com.google.android.gms.common.wrappers.a.l(this)
        // When l(this) gives null, no coroutine starts and job becomes null, so the image is left
        // as it was.
        job = lifecycleOwner?.let {
            m0.p(it).launch {
                val image: ImageView = layout.image
                val radius: Int = DisplayUtils.dpToPxInt(10)
                val margin: Float = DisplayUtils.dpToPx(1.5f)
                image.setImageResourceBlurred(imageRes, Color.BLACK, radius, margin)
            }
        }
    }

    override fun initContent() {
        val model: CarouselItemType? = model
        if (model != null) {
            layout.title.text = model.getTitle()
            setImage(model.getImageRes())
            visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the item's space in the layout while it has no
            // model.
            visibility = View.INVISIBLE
        }
    }

    companion object {
        const val initialIndex: Int = 0

    }
}
