/*
 * Inflates the recommendation-item-point layout into the parent and returns a
 * ButtonImageRowBinding of the action button, icon and explanation text. Checks go button, icon,
 * text; a null at any step stops the chain and the throw reports that step's id.
 */
package code.ui.widget.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ButtonImageRowBinding

object RecommendationItemPointInflater :
    Function2<LayoutInflater, ViewGroup, ButtonImageRowBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): ButtonImageRowBinding {
        inflater.inflate(R.layout.view_recommendation_item_point, viewGroup)
        var id = R.id.btnAction
        // The cast is to a nullable type, so a null from Y.j passes the cast and reaches the
        // check, while a non-null value of another type throws ClassCastException.
        val btnAction = Y.j(viewGroup, R.id.btnAction) as AppCompatButton?
        if (btnAction != null) {
            id = R.id.ivRecommendationIcon
            val ivRecommendationIcon = Y.j(viewGroup, R.id.ivRecommendationIcon) as AppCompatImageView?
            if (ivRecommendationIcon != null) {
                id = R.id.tvRecommendationExplain
                val tvRecommendationExplain = Y.j(viewGroup, R.id.tvRecommendationExplain) as AppCompatTextView?
                if (tvRecommendationExplain != null) {
                    return ButtonImageRowBinding(
                        viewGroup, btnAction,
                        ivRecommendationIcon,
                        tvRecommendationExplain
                    )
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ".plus(viewGroup.resources.getResourceName(id)))
    }
}
