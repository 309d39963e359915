package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for three stacked texts inside a LinearLayoutCompat. getRoot returns the first argument.
 */
public final class LinearTextsBinding implements ViewBinding {

    public final LinearLayoutCompat contentLayout;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    public final View root;

    /**
     * The order is root, contentLayout, then the first, second and third texts.
     */
    public LinearTextsBinding(View rootView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = rootView;
        this.contentLayout = linearLayoutCompat;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.thirdText = appCompatTextView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
