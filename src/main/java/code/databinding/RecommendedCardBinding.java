/*
 * Holds typed references to the parts of a recommended-action card: the card itself, background
 * and icon images, title and body text, an action button, two guidelines and a view group. Its
 * inflate puts the layout's content straight into a caller-supplied parent and then binds against
 * that parent, so the parent becomes the binding's root. bind looks up nine child ids in a fixed
 * order and throws on the first one it cannot find, naming it.
 */
package code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for <code>view_recommended_action.xml</code>.
 */
public final class RecommendedCardBinding implements ViewBinding {
    /**
     * Typed as plain View because inflate binds to whatever parent it was given rather than to a
     * root of its own.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final MaterialCardView card;

    /**
     * Guideline and Group objects are ConstraintLayout helpers rather than drawn content: a
     * Guideline sets a line other views are constrained to, and a Group applies visibility to the
     * views it references.
     */
    @NonNull
    public final Guideline contentTopNoText;

    @NonNull
    public final Guideline gvIconYPct;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final Group recommendedGroup;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the views unchanged; only bind checks that each one was found.
     */
    public RecommendedCardBinding(@NonNull View rootView,
            @NonNull AppCompatButton btnAction,
            @NonNull MaterialCardView card,
            @NonNull Guideline contentTopNoText,
            @NonNull Guideline gvIconYPct,
            @NonNull AppCompatImageView ivBg,
            @NonNull AppCompatImageView ivIcon,
            @NonNull Group recommendedGroup,
            @NonNull AppCompatTextView textView,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.card = card;
        this.contentTopNoText = contentTopNoText;
        this.gvIconYPct = gvIconYPct;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.recommendedGroup = recommendedGroup;
        this.textView = textView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's views are added directly to parent, so no separate root view is created for
     * this card.
     */
    @NonNull
    public static RecommendedCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check so a null parent fails here with the message parent, before any inflation
        // work, even though the parameter is annotated @NonNull.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent and returns parent, so
        // afterwards parent holds the card's views alongside any children it already had.
        inflater.inflate(R.layout.view_recommended_action, parent);
        // Binding against parent means getRoot later returns parent itself. The lookups search
        // every child of parent, including ones present before this call.
        return bind(parent);
    }

    /**
     * Finds nine views under rootView and returns a binding that keeps rootView itself as root. If
     * any lookup returns null, no binding is created and a NullPointerException names the first
     * missing id.
     */
    @NonNull
    public static RecommendedCardBinding bind(@NonNull View rootView) {
        // The id of the view being looked up; the exception below names the first one missing.
        int id;
        missingId: {
            // The field btnAction is filled from R.id.recommendedActionButton, so the Java name
            // and the layout id differ; a rename must follow the id, not the field name.
            id = R.id.recommendedActionButton;
            AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.contentTopNoText;
            Guideline contentTopNoText = ViewBindings.findChildViewById(rootView, id);
            if (contentTopNoText == null) {
                break missingId;
            }

            // Same kind of name mapping: gvIconYPct comes from R.id.iconYGuideline, ivBg below
            // from R.id.cardBg and ivIcon from R.id.iconView.
            id = R.id.iconYGuideline;
            Guideline gvIconYPct = ViewBindings.findChildViewById(rootView, id);
            if (gvIconYPct == null) {
                break missingId;
            }

            id = R.id.cardBg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.recommendedGroup;
            Group recommendedGroup = ViewBindings.findChildViewById(rootView, id);
            if (recommendedGroup == null) {
                break missingId;
            }

            id = R.id.textView;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // tvTitle is read from R.id.titleView.
            id = R.id.titleView;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views. rootView is passed
            // through without a cast because the field is typed View.
            return new RecommendedCardBinding(rootView, btnAction, card, contentTopNoText,
                    gvIconYPct, ivBg, ivIcon, recommendedGroup, textView, tvTitle);
        }
        // Builds the message from the resource name of the id that failed; for example, a missing
        // card yields the name for R.id.card. getResourceName itself throws
        // Resources.NotFoundException if that id is not defined in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
