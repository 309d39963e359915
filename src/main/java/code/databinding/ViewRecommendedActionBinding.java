/*
 * Holds the views of a recommended-action card: a MaterialCardView with a background image, an
 * icon, a title, body text, an action button and a group. It also keeps guideline and spacer views
 * as fields, so callers can move or resize layout anchors without looking them up. The constructor
 * stores the references unchanged, and getRoot returns the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for <code>view_recommended_action.xml</code>.
 */
public final class ViewRecommendedActionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed as a plain View, so only View methods are available; iconYGuideline below is a real
     * Guideline.
     */
    @NonNull
    public final View baselineRecommendedYGuideline;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView cardBg;

    @NonNull
    public final View contentTopNoText;

    @NonNull
    public final View endRecommendedXGuideline;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * A ConstraintLayout Guideline. Moving it, for instance with setGuidelinePercent, shifts every
     * view constrained to it.
     */
    @NonNull
    public final Guideline iconYGuideline;

    @NonNull
    public final AppCompatButton recommendedActionButton;

    /**
     * Setting this group's visibility applies to all the views it references at once.
     */
    @NonNull
    public final Group recommendedGroup;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The parameters are positional and several share a type, so a swapped argument still compiles
     * but binds the wrong view.
     */
    public ViewRecommendedActionBinding(@NonNull View rootView,
            @NonNull View baselineRecommendedYGuideline,
            @NonNull MaterialCardView card,
            @NonNull AppCompatImageView cardBg,
            @NonNull View contentTopNoText,
            @NonNull View endRecommendedXGuideline,
            @NonNull AppCompatImageView iconView,
            @NonNull Guideline iconYGuideline,
            @NonNull AppCompatButton recommendedActionButton,
            @NonNull Group recommendedGroup,
            @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.baselineRecommendedYGuideline = baselineRecommendedYGuideline;
        this.card = card;
        this.cardBg = cardBg;
        this.contentTopNoText = contentTopNoText;
        this.endRecommendedXGuideline = endRecommendedXGuideline;
        this.iconView = iconView;
        this.iconYGuideline = iconYGuideline;
        this.recommendedActionButton = recommendedActionButton;
        this.recommendedGroup = recommendedGroup;
        this.textView = textView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
