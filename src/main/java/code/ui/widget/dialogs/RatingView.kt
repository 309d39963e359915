/*
 * A five-star rating bar driven by touch. After the first layout, the width is split into equal
 * star slots. Each touch maps x to a star counted from 1, updates rating and redraws through
 * showRating. A press shows a pressed look after 50 ms and a release cancels it. The selection
 * listener hears both, and the change listener gets the final rating on release. It also relays
 * ACTION_RATED_APP actions to its own listener, with model as the item.
 */
package code.ui.widget.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.StyleableIds
import code.databinding.FiveImagesBinding
import code.list.utils.ListAction
import code.list.utils.ListenerAware
import code.ui.widget.BindingLinearLayout
import code.utils.FileSizeHelper as ResourcesUtils
class RatingView(ctx: Context, attrs: AttributeSet?) : BindingLinearLayout<FiveImagesBinding>(ctx, attrs, 0),
    ListenerAware<Int>, ListenerAware.OnItemActionListener {

    /**
     * Filled in initContent from star 1 to 5. Index i stands for rating i + 1.
     */
    private val starViews = ArrayList<AppCompatImageView>()
    var rating: Int = 0
    /**
     * Pixel width of one star slot. It stays 0 until the first layout; while it is 0, touches
     * reuse the current rating.
     */
    internal var starWidth: Int = 0
    /**
     * Last value drawn, so the delayed runnable can redraw the same stars in the pressed style.
     */
    internal var displayedRating: Int = 0
    private var pressed: Boolean = false
    private var onRatingSelectionListener: ((Boolean) -> Unit)? = null
    private var onRatingChangeListener: ((Int) -> Unit)? = null

    override var model: Int? = null
    override var listener: ListenerAware.OnItemActionListener? = null

    init {
        initLayout(FiveImagesBinding::inflate, code.ui.widget.styleableSpec(StyleableIds.ratingView) {
            rating = getInt(0, rating)
        })
    }

    /**
     * Removed on release if it has not run yet, so a tap shorter than 50 ms never shows the
     * pressed look.
     */
    private val selectionRunnable = Runnable {
        pressed = true
        showRating(displayedRating)
    }

    /**
     * Only ACTION_RATED_APP is forwarded, with the incoming item replaced by model. Other actions
     * are dropped.
     */
    override fun onItemAction(action: ListAction, item: Any?) {
        when (action) {
            ListAction.ACTION_RATED_APP -> listener?.onItemAction(ListAction.ACTION_RATED_APP, model)
            else -> Unit
        }
    }

    override fun initContent() {
        if (isInEditMode) {
            return
        }
        // Removes itself on its first call, so starWidth is set once by integer division. Example:
        // 500 px / 5 gives 100.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@RatingView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                this@RatingView.starWidth = this@RatingView.width / this@RatingView.starViews.size
            }
        }
        this@RatingView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        this@RatingView.setOnTouchListener { _, event ->
            // Star under the touch point, counted from 1
            val touchedRating = if (starWidth > 0) {
                (event.x.toInt() / starWidth + 1).coerceIn(1, starViews.size)
            } else {
                rating
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Runs before rating changes, so the selection listener hears of the press
                    // before the new value is set.
                    setPressedState(true)
                    rating = touchedRating
                    showRating(touchedRating)
                }
                MotionEvent.ACTION_MOVE -> {
                    rating = touchedRating
                    showRating(touchedRating)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Clears pressed before showRating, so unselected stars get the empty icon
                    // again.
                    setPressedState(false)
                    showRating(rating)
                }
            }
            // Consuming every event keeps the MOVE and UP events coming after DOWN.
            true
        }
        starViews.add(layout.ivStar1)
        starViews.add(layout.ivStar2)
        starViews.add(layout.ivStar3)
        starViews.add(layout.ivStar4)
        starViews.add(layout.ivStar5)

        showRating(rating)
    }

    /**
     * False also reports the rating to the change listener. True only posts the delayed pressed
     * look.
     */
    fun setPressedState(pressed: Boolean) {
        if (pressed) {
            postDelayed(selectionRunnable, 50 /* ms */)
        } else {
            removeCallbacks(selectionRunnable)
            this@RatingView.pressed = false
        }
        onRatingSelectionListener?.invoke(pressed)
        if (!pressed) {
            onRatingChangeListener?.invoke(rating)
        }
    }

    fun showRating(rating: Int) {
        displayedRating = rating

        // Highlight all star ImageViews before and including 'rating'
        starViews.forEachIndexed { index, view ->
            val isSelected = index < rating
            val icon = if (isSelected) {
                R.drawable.ic_star_fill
            } else {
                val res = if (pressed) {
                    R.drawable.ic_star_transparent
                } else {
                    R.drawable.ic_star_empty
                }
                res
            }
            view.setImageResource(icon)
            val paddingRes = if (isSelected) {
                R.dimen.nothing
            } else {
                R.dimen.min_margin
            }
            val padding = ResourcesUtils.getDimenPx(paddingRes)
            view.setPadding(padding, padding, padding, padding)
        }
    }

    fun setOnRatingBarChangeListener(onRatingChangeListener: (Int) -> Unit) {
        this.onRatingChangeListener = onRatingChangeListener
    }

    fun setOnRatingSelectionListener(onRatingSelectionListener: (Boolean) -> Unit) {
        this.onRatingSelectionListener = onRatingSelectionListener
    }
}
