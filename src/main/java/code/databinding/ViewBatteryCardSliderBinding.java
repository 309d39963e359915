/*
 * Holds typed references to a battery card slider: a title, a Slider at valueInput, a valueView
 * text, five scale labels and a BlockedView cover, with two plain View guides around the labels.
 * Only the constructor and getRoot are present, so the caller supplies the references. They are
 * kept unchanged in final fields.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.BlockedView;

import com.google.android.material.slider.Slider;

/**
 * View binding for <code>view_battery_card_slider.xml</code>.
 */
public final class ViewBatteryCardSliderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed BlockedView, a widget from this program's ui.widget package.
     */
    @NonNull
    public final BlockedView inactivityCover;

    /**
     * Typed as plain View, so without a cast only View methods are available on the two label
     * guides.
     */
    @NonNull
    public final View labelsBottomGuideline;

    @NonNull
    public final View labelsTopGuideline;

    /**
     * Five separate numbered fields rather than an array, so code that updates every scale label
     * must name each field.
     */
    @NonNull
    public final AppCompatTextView scaleValueView1;

    @NonNull
    public final AppCompatTextView scaleValueView2;

    @NonNull
    public final AppCompatTextView scaleValueView3;

    @NonNull
    public final AppCompatTextView scaleValueView4;

    @NonNull
    public final AppCompatTextView scaleValueView5;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * A Material Slider. Its value and the text in valueView are separate views, and this binding
     * does nothing to keep them in step.
     */
    @NonNull
    public final Slider valueInput;

    @NonNull
    public final AppCompatTextView valueView;

    /**
     * Twelve arguments, seven of them AppCompatTextView. Order decides which label each field
     * gets: the first AppCompatTextView argument becomes scaleValueView1 and the sixth becomes
     * titleView.
     */
    public ViewBatteryCardSliderBinding(@NonNull View rootView,
            @NonNull BlockedView inactivityCover,
            @NonNull View labelsBottomGuideline,
            @NonNull View labelsTopGuideline,
            @NonNull AppCompatTextView scaleValueView1,
            @NonNull AppCompatTextView scaleValueView2,
            @NonNull AppCompatTextView scaleValueView3,
            @NonNull AppCompatTextView scaleValueView4,
            @NonNull AppCompatTextView scaleValueView5,
            @NonNull AppCompatTextView titleView,
            @NonNull Slider valueInput,
            @NonNull AppCompatTextView valueView) {
        this.rootView = rootView;
        this.inactivityCover = inactivityCover;
        this.labelsBottomGuideline = labelsBottomGuideline;
        this.labelsTopGuideline = labelsTopGuideline;
        this.scaleValueView1 = scaleValueView1;
        this.scaleValueView2 = scaleValueView2;
        this.scaleValueView3 = scaleValueView3;
        this.scaleValueView4 = scaleValueView4;
        this.scaleValueView5 = scaleValueView5;
        this.titleView = titleView;
        this.valueInput = valueInput;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
