/*
 * Extension helpers for Android views: visibility toggles, margin and padding edits, text sizing,
 * drawable-to-bitmap conversion, click debouncing and a faded blur effect for ImageView. The blur
 * path runs through setImageResourceBlurred or setBlurredImage. These get a bitmap from the
 * current drawable, either directly, by rendering it at its intrinsic or measured size, or by
 * waiting for a layout listener when no size is known yet. They then pass the bitmap to applyBlur,
 * which builds a blurred halo in the fade color and draws the image over it. The margin helpers
 * cast layoutParams to MarginLayoutParams and assign them back so the view requests a new layout.
 */
@file:JvmName("ViewExtensions2")

package code.utils.extensions

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px

import code.utils.FileSizeHelper
import code.utils.tools.IconLoader
import code.utils.tools.Tools

fun ImageView.setBlurredImage(
    @ColorInt fadeColor: Int,
    blurRadius: Int,
    @Px startDistancePx: Float,
) {
    (drawable ?: return).run {
        // A BitmapDrawable's own bitmap is used as is; any other drawable must be rendered, which
        // needs a size.
        val bitmapToBlur = if (this is BitmapDrawable) bitmap else run {
            var (bitmapWidth, bitmapHeight) = intrinsicWidth to intrinsicHeight
            if (
                bitmapWidth <= 0 ||
                bitmapHeight <= 0
            ) {
                // Drawables such as ColorDrawable report -1 intrinsic size, so the view's measured
                // size is tried next.
                bitmapWidth = measuredWidth
                bitmapHeight = measuredHeight
                if (
                    bitmapWidth <= 0 ||
                    bitmapHeight <= 0
                ) {
                    // Size is not known yet, retry once the view has been laid out
                    viewTreeObserver.addOnGlobalLayoutListener(
                        BlurLayoutListener(
                            bitmapWidth,
                            this@setBlurredImage,
                            bitmapHeight,
                            fadeColor,
                            blurRadius,
                            startDistancePx,
                        )
                    )
                    // This returns from setBlurredImage itself, not just the lambda, because run
                    // is inline; nothing is drawn until the listener fires.
                    return
                }
            }
            IconLoader.drawableToBitmap(
                this,
                bitmapWidth,
                bitmapHeight,
            )
        }
        // The result is applied even if the view's drawable changes later, since the bitmap was
        // captured here.
        this@setBlurredImage.applyBlur(
            bitmapToBlur,
            fadeColor,
            blurRadius,
            startDistancePx,
        )
    }
}

/**
 * Replaces the view's image with a same-size bitmap: the image is scaled into the area above
 * startDistancePx and drawn over a blurred silhouette in fadeColor.
 */
fun ImageView.applyBlur(
    bitmap: Bitmap,
    @ColorInt fadeColor: Int,
    blurRadius: Int,
    @Px startDistancePx: Float,
) {
    // Any failure, such as bitmap allocation failing, is swallowed and the view keeps its previous
    // image.
    runCatching {
        val (width, height) = bitmap.width to bitmap.height
        val mask = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ALPHA_8,
        )

        // CENTER keeps the aspect ratio. For example, a 100x100 bitmap with startDistancePx 20
        // fits into 100x80 at a scale of 0.8, which gives 80x80 at x 10 to 90 and y 0 to 80.
        val matrix = Matrix().apply {
            setRectToRect(
                RectF(
                    0f,
                    0f,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat(),
                ),
                RectF(
                    0f,
                    0f,
                    width - 0f,
                    height - startDistancePx,
                ),
                Matrix.ScaleToFit.CENTER,
            )
        }

        // The same placement shifted down by startDistancePx, so y 20 to 100 in the example above.
        val matrix2 = Matrix(matrix).apply {
            postTranslate(
                0f,
                startDistancePx,
            )
        }

        Canvas(mask).run {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            drawBitmap(
                bitmap,
                matrix,
                paint,
            )
            // SRC_OUT keeps the shifted copy only where the first draw left no alpha, so the mask
            // holds the part of the image that extends below the unshifted copy.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            drawBitmap(
                bitmap,
                matrix2,
                paint,
            )

            val blurMaskFilter = BlurMaskFilter(
                blurRadius.toFloat(),
                BlurMaskFilter.Blur.NORMAL,
            )

            paint.reset()
            paint.isAntiAlias = true
            // Drawing an ALPHA_8 bitmap paints it with the paint's color, so this tints the mask
            // with fadeColor.
            paint.color = fadeColor
            paint.maskFilter = blurMaskFilter
            paint.isFilterBitmap = true
            val bmp = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888,
            )
            Canvas(bmp).run {
                drawBitmap(
                    mask,
                    0f,
                    0f,
                    paint,
                )
                // The unshifted image is drawn on top with a null paint, so the blurred halo shows
                // only around and below it.
                drawBitmap(
                    bitmap,
                    matrix,
                    null,
                )
                mask.recycle()
                setImageBitmap(bmp)
            }
        }
    }
}

fun View.logResourceName() {
    // getResourceEntryName throws Resources.NotFoundException when the view's id is NO_ID or has
    // no resource entry.
    FileSizeHelper.getResources().getResourceEntryName(this@logResourceName.id)
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun ImageView.setImageResourceBlurred(
    @DrawableRes drawable: Int,
    @ColorInt fadeColor: Int,
    blurRadius: Int,
    @Px startDistancePx: Float,
) {
    // The new resource must be set first, because setBlurredImage reads the view's current
    // drawable.
    setImageResource(drawable)
    setBlurredImage(
        fadeColor,
        blurRadius,
        startDistancePx,
    )
}

/**
 * A null argument keeps that side's current margin. The cast throws if layoutParams is null or is
 * not MarginLayoutParams.
 */
fun View.setMargins(
    @Px left: Int? = null,
    @Px top: Int? = null,
    @Px right: Int? = null,
    @Px bottom: Int? = null,
) = with(this.layoutParams as ViewGroup.MarginLayoutParams) {
    setMargins(
        left ?: leftMargin,
        top ?: topMargin,
        right ?: rightMargin,
        bottom ?: bottomMargin,
    )
    layoutParams = this@with
}

fun View.setMarginStartEnd(
    @Px start: Int? = null,
    @Px top: Int? = null,
    @Px end: Int? = null,
) = with(this.layoutParams as ViewGroup.MarginLayoutParams) {
    val newStart = start ?: marginStart
    val newTop = top ?: topMargin
    val newEnd = end ?: marginEnd
    // The bottom margin is never changed here, and start and end follow layout direction rather
    // than left and right.
    val newBottom = bottomMargin
    marginStart = newStart
    topMargin = newTop
    marginEnd = newEnd
    bottomMargin = newBottom
    layoutParams = this@with
}

/**
 * Like setMarginStartEnd with the bottom margin too; a null argument keeps that side's margin.
 */
fun View.setMarginsOptional(
    @Px start: Int? = null,
    @Px top: Int? = null,
    @Px end: Int? = null,
    @Px bottom: Int? = null,
) = with(this.layoutParams as ViewGroup.MarginLayoutParams) {
    marginStart = start ?: marginStart
    topMargin = top ?: topMargin
    marginEnd = end ?: marginEnd
    bottomMargin = bottom ?: bottomMargin
    layoutParams = this@with
}

/**
 * Any click listener already on the view is replaced by a SingleClickListener with interval 600.
 */
fun View.setOnSingleClickListener(onSingleClick: () -> Unit) {
    this.setOnClickListener(
        SingleClickListener(
            interval = 600,
            onSingleClick = onSingleClick,
        )
    )
}

/**
 * Left and right padding are kept as absolute values, so relative start/end padding set earlier
 * may not survive.
 */
fun View.setPaddingTop(paddingTop: Int) = this@setPaddingTop.setPadding(
    paddingLeft,
    paddingTop,
    paddingRight,
    paddingBottom,
)

/**
 * getDimension already converts to pixels, so the unit is PX to avoid scaling twice. For example,
 * 16sp at density 2 becomes 32px.
 */
fun TextView.setTextSizeDimen(@DimenRes sizeRes: Int) {
    setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        resources.getDimension(sizeRes),
    )
}

/**
 * Returns null instead of throwing. This happens, for example, when createBitmap rejects a
 * non-positive intrinsic size such as ColorDrawable's -1.
 */
fun Drawable.toBitmap() = try {
    when (val safeDrawable = this) {
        is BitmapDrawable -> safeDrawable.bitmap
        else -> {
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            )
            Canvas(bitmap).also {
                // The drawable's bounds are changed as a side effect to fill the new bitmap.
                setBounds(
                    0,
                    0,
                    it.width,
                    it.height,
                )
                draw(it)
            }
            bitmap
        }
    }
} catch (e: Throwable) {
    Tools.logE("extensions", "ERROR!!! Drawable.toBitmap", e)
    null
}

fun View.setVisible() {
    visibility = View.VISIBLE
}
