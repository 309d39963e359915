/*
 * Inflates the recommended-action layout straight into the given parent and builds a
 * ViewRecommendedActionBinding from its children. Each ID is resolved through the private
 * findViewByIdNecessary helper. A missing view aborts with a NullPointerException that names the
 * resource, so the binding is only returned when every listed view exists. Some lookups only check
 * that a view is present, and their results are discarded. The object is itself the
 * (LayoutInflater, ViewGroup) function, so it can be handed to any code expecting such an
 * inflater.
 */
package code.ui.widget.recommendation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ViewRecommendedActionBinding
import com.google.android.material.card.MaterialCardView

object ViewRecommendedActionInflater : (LayoutInflater, ViewGroup) -> ViewRecommendedActionBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewRecommendedActionBinding {
        // A non-null parent with no attach flag makes inflate attach the views to parent, which is
        // why parent itself becomes the binding's root.
        inflater.inflate(R.layout.view_recommended_action, parent)
        val root = parent
        val baselineRecommendedYGuideline = root.findViewByIdNecessary<View>(R.id.baselineRecommendedYGuideline)
        val card = root.findViewByIdNecessary<MaterialCardView>(R.id.card)
        val cardBg = root.findViewByIdNecessary<AppCompatImageView>(R.id.cardBg)
        val contentTopNoText = root.findViewByIdNecessary<View>(R.id.contentTopNoText)
        // Required in the layout, but not kept in the binding
        root.findViewByIdNecessary<Guideline>(R.id.contentXGuideline)
        val endRecommendedXGuideline = root.findViewByIdNecessary<View>(R.id.endRecommendedXGuideline)
        val iconView = root.findViewByIdNecessary<AppCompatImageView>(R.id.iconView)
        val iconYGuideline = root.findViewByIdNecessary<Guideline>(R.id.iconYGuideline)
        val recommendedActionButton = root.findViewByIdNecessary<AppCompatButton>(R.id.recommendedActionButton)
        // Like the guideline above, this lookup and the next two only check that the views exist,
        // and their results are dropped.
        root.findViewByIdNecessary<AppCompatImageView>(R.id.recommendedBg)
        val recommendedGroup = root.findViewByIdNecessary<Group>(R.id.recommendedGroup)
        root.findViewByIdNecessary<AppCompatImageView>(R.id.recommendedIcon)
        root.findViewByIdNecessary<AppCompatTextView>(R.id.recommendedText)
        val textView = root.findViewByIdNecessary<AppCompatTextView>(R.id.textView)
        val titleView = root.findViewByIdNecessary<AppCompatTextView>(R.id.titleView)
        // The arguments are positional and must follow the binding constructor's parameter order;
        // the views dropped above have no slot here.
        return ViewRecommendedActionBinding(root,
            baselineRecommendedYGuideline,
            card,
            cardBg,
            contentTopNoText,
            endRecommendedXGuideline,
            iconView,
            iconYGuideline,
            recommendedActionButton,
            recommendedGroup,
            textView,
            titleView,
        )
    }

    // Looks up a required child view; fails with the missing ID's resource name
    private inline fun <reified T : View> ViewGroup.findViewByIdNecessary(id: Int): T =
        Y.j(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
