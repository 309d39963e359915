/*
 * Holds the views of the screen shown when optimization ends: an app bar, the main text, an app
 * count, an action button, an advanced-mode switch and three recommendation cards. Two
 * ConstraintLayout groups let callers switch between the arrangement with recommendations and the
 * one without by setting each group's visibility. The constructor only stores the given
 * references, and getRoot returns the outer view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.common.SimpleAppBarView;
import code.ui.widget.optimization.AdvancedOptimizationSwitchView;
import code.ui.widget.recommendation.RecommendedActionView;
import code.ui.widget.text.AccurateWidthTextView;

/**
 * View binding for <code>view_optimization_finished.xml</code>.
 */
public final class ViewOptimizationFinishedBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AdvancedOptimizationSwitchView advancedModeView;

    @NonNull
    public final SimpleAppBarView appBarTitle;

    /**
     * A custom text view type rather than AppCompatTextView.
     */
    @NonNull
    public final AccurateWidthTextView contentMainTextView;

    /**
     * These two are stored without a widget type, so only View methods such as visibility and
     * layout parameters are reachable through them.
     */
    @NonNull
    public final View contentStartBigIcon;

    @NonNull
    public final View contentTopNoBigIcon;

    @NonNull
    public final AppCompatTextView countApps;

    /**
     * Setting a Group's visibility applies to every view it references, so showing one of these
     * two groups and hiding the other changes the whole arrangement at once.
     */
    @NonNull
    public final Group hasRecommendationsGroup;

    @NonNull
    public final Group noRecommendationsGroup;

    /**
     * The three recommendation slots share one custom type, so the same setup code works on each;
     * they differ only in which field is used.
     */
    @NonNull
    public final RecommendedActionView recommendedOptimizationView;

    @NonNull
    public final RecommendedActionView secondRecommendedOptimizationView;

    @NonNull
    public final RecommendedActionView thirdRecommendedOptimizationView;

    public ViewOptimizationFinishedBinding(@NonNull View rootView,
            @NonNull AppCompatButton actionButton,
            @NonNull AdvancedOptimizationSwitchView advancedModeView,
            @NonNull SimpleAppBarView appBarTitle,
            @NonNull AccurateWidthTextView contentMainTextView,
            @NonNull View contentStartBigIcon,
            @NonNull View contentTopNoBigIcon,
            @NonNull AppCompatTextView countApps,
            @NonNull Group hasRecommendationsGroup,
            @NonNull Group noRecommendationsGroup,
            @NonNull RecommendedActionView recommendedOptimizationView,
            @NonNull RecommendedActionView secondRecommendedOptimizationView,
            @NonNull RecommendedActionView thirdRecommendedOptimizationView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.advancedModeView = advancedModeView;
        this.appBarTitle = appBarTitle;
        this.contentMainTextView = contentMainTextView;
        this.contentStartBigIcon = contentStartBigIcon;
        this.contentTopNoBigIcon = contentTopNoBigIcon;
        this.countApps = countApps;
        this.hasRecommendationsGroup = hasRecommendationsGroup;
        this.noRecommendationsGroup = noRecommendationsGroup;
        this.recommendedOptimizationView = recommendedOptimizationView;
        this.secondRecommendedOptimizationView = secondRecommendedOptimizationView;
        this.thirdRecommendedOptimizationView = thirdRecommendedOptimizationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
