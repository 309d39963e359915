/*
 * Holds a LinearLayoutCompat kept as main and three texts under a root view, which getRoot
 * returns.
 */
package code.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearTextsBinding implements ViewBinding {

    public final LinearLayoutCompat main;

    public final AppCompatTextView tvFirst;

    /**
     * Filled from the second text argument; tvTimeFormat takes the third, so tvLast is not the
     * last argument.
     */
    public final AppCompatTextView tvLast;
    public final AppCompatTextView tvTimeFormat;

    public final View root;

    /**
     * The order is root, main, then the first, second and third texts.
     */
    public LinearTextsBinding(View rootView, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.root = rootView;
        this.main = linearLayoutCompat;
        this.tvFirst = appCompatTextView;
        this.tvLast = appCompatTextView2;
        this.tvTimeFormat = appCompatTextView3;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
