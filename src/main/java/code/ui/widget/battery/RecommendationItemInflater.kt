/*
 * Inflates the recommendation-item layout into the parent and returns an ImageTextsBinding of the
 * main image, the recommendation list container and three text views. Six ids are checked in a
 * fixed order, from infoCard to tvSecondaryTitle, and the first null ends the chain with a
 * NullPointerException that names it.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ImageTextsBinding

object RecommendationItemInflater : Function2<LayoutInflater, ViewGroup, ImageTextsBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): ImageTextsBinding {
        inflater.inflate(R.layout.view_recommendation_item, viewGroup)
        var id = R.id.infoCard
        // infoCard must be non-null for the call to succeed, but the card is not passed to
        // ImageTextsBinding, so the binding holds no reference to it.
        if (Y.j(viewGroup, R.id.infoCard) as CardView? != null) {
            id = R.id.ivMainRecommendationImage
            val ivMainRecommendationImage = Y.j(viewGroup, R.id.ivMainRecommendationImage) as AppCompatImageView?
            if (ivMainRecommendationImage != null) {
                id = R.id.recommendationList
                val recommendationList = Y.j(viewGroup, R.id.recommendationList) as LinearLayoutCompat?
                if (recommendationList != null) {
                    id = R.id.tvRecommendationText
                    val tvRecommendationText = Y.j(viewGroup, R.id.tvRecommendationText) as AppCompatTextView?
                    if (tvRecommendationText != null) {
                        id = R.id.tvRecommendationTitle
                        val tvRecommendationTitle = Y.j(viewGroup, R.id.tvRecommendationTitle) as AppCompatTextView?
                        if (tvRecommendationTitle != null) {
                            id = R.id.tvSecondaryTitle
                            val tvSecondaryTitle = Y.j(viewGroup, R.id.tvSecondaryTitle) as AppCompatTextView?
                            if (tvSecondaryTitle != null) {
                                // Argument order matters: the binding receives viewGroup, the
                                // image, the list, then the text, title and secondary title;
                                // swapping two text views of the same type would still compile.
                                return ImageTextsBinding(
                                    viewGroup, ivMainRecommendationImage, recommendationList, tvRecommendationText
                                    , tvRecommendationTitle, tvSecondaryTitle
                                )
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(viewGroup.resources.getResourceName(id)))
    }
}
