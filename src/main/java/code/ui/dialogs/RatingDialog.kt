/*
 * Bottom-sheet rating form where the star bar sets an emoji, chooses between a review field and a
 * description, and sets the main button's label. The main button then acts on the chosen rating
 * and dismisses. Ratings from one to four go to the attached BaseFragment's onRatingApp. Five
 * stars are logged and open either the in-app review flow or the store listing.
 * RatingState.ratingDialogShowing is true only between onAttach and onDetach.
 */
package code.ui.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.ui._base.BaseFragment
import code.ui.dialogs._base.BaseBottomSheetDialog
import code.utils.interfaces.DialogType
import code.utils.interfaces.HandlerHost
import code.utils.interfaces.TaggedMarker
import code.utils.managers.AnalyticsManager
import code.utils.managers.RatingState
import code.utils.tools.Tools
import code.databinding.RatingFormBinding

import com.google.android.gms.internal.measurement.W1

import kotlin.math.max

class RatingDialog : BaseBottomSheetDialog<HandlerHost, RatingFormBinding>(DialogType.RATING, true){
    companion object : TaggedMarker {
        override fun getTAG(): String = W1.r(this)
    }

    /**
     * The keyboard is hidden from the review field before the base class closes the sheet.
     */
    override fun closeSheet() {
        hideKeyboard(requireBinding().reviewInput)
        super.closeSheet()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        RatingFormBinding.inflate(inflater, container, false)

    override fun getInitialFocusView(): View = requireBinding().cancelButton

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = requireBinding()
        val inputEdit = b.reviewInput
        val ratingView = b.ratingBarView
        // While the bar reports an active selection, the sheet cannot be dragged away; it becomes
        // hideable again when the selection ends.
        ratingView.setOnRatingSelectionListener { isRating: Boolean ->
            if (isRating) bottomSheetDialog?.behavior?.setHideable(false)
            else if (!isRating) bottomSheetDialog?.behavior?.setHideable(true)
        }
        // Negative marks clamp to 0, so -1 shows emoji 0 and leaves the main button unselected;
        // values above 5 fall through to emoji 0.
        ratingView.setOnRatingBarChangeListener { mark ->
            val starMark = max(mark, 0)

            b.ivEmoji.setImageResource(when (starMark) {
                0 -> R.drawable.img_rating_emoji_0
                1 -> R.drawable.img_rating_emoji_1
                2 -> R.drawable.img_rating_emoji_2
                3 -> R.drawable.img_rating_emoji_3
                4 -> R.drawable.img_rating_emoji_4
                5 -> R.drawable.img_rating_emoji_5
                else -> R.drawable.img_rating_emoji_0
            })

            val titleView = b.descView
            val inputLayout = b.reviewLayout
            val secondButton = b.okButton

            // below five stars a review is asked for, five stars only show the description
            if (starMark != 5) {
                inputLayout.visibility = View.VISIBLE
                titleView.visibility = View.GONE

                secondButton.text = getString(R.string.send)
            } else {
                inputLayout.visibility = View.GONE
                titleView.visibility = View.VISIBLE

                secondButton.text = getString(R.string.ok)
            }
            // The button only looks selected for marks 1 to 5.
            secondButton.isSelected = starMark > 0
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet grows to fit a review
            // field that may have just appeared.
            behavior?.setState(3)
        }

        b.okButton.setOnClickListener {
            // Five stars are recorded here; fewer go to the screen that asked, through onRatingSend.
            if (ratingView.rating == 5) AnalyticsManager.RatingKey.RATED_APP.logEvent(5)
            // A rating of 0 matches no branch, so the click only dismisses.
            when {
                ratingView.rating > 0f && ratingView.rating < 5f -> onRatingSend(
                    ratingView.rating.toFloat(),
                    inputEdit.text.toString()
                )
                // Five stars open the in-app review when the prompter reports it is available;
                // otherwise the store page opens.
                ratingView.rating == 5 -> if (RatingPrompter.googleReviewsApiAvailable()) {
                    ctx.toastShort("Thanks very much")
                    RatingPrompter.showReview(ctx)
                } else {
                    CommonUtils.showAppInStore(ctx)
                }
            }
            // Dismissal follows every branch, including the empty rating.
            dismiss()
        }
        // If making the field scrollable fails, the error is logged and setup still reaches
        // onDialogReady.
        try {
            inputEdit.movementMethod = ScrollingMovementMethod()
            inputEdit.setOnTouchListener(ParentTouchInterceptor())
        } catch (t: Throwable) {
            Tools.logError(W1.r(this), "failed try make editText scrollable", t)
        }
        onDialogReady()
    }

    /**
     * A rating below five goes to the screen that asked for it, as any rating there does.
     */
    private fun onRatingSend(rating: Float, review: String) {
        (listener as? BaseFragment<*>)?.onRatingApp(rating.toInt())
    }

    /**
     * The flag is raised after the base attach and cleared after the base detach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        RatingState.ratingDialogShowing = true
    }

    override fun onDetach() {
        super.onDetach()
        RatingState.ratingDialogShowing = false
    }
}
