/*
 * Keeps a ConstraintLayout root, a TextView and a ScrollView passed by the caller. getRoot returns
 * the ConstraintLayout, not the ScrollView.
 */
package code.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ScrollView scrollView;
    /**
     * The three arguments have distinct types, so a misordered call fails to compile. The
     * references are stored as given.
     */
    public ScrollTextBinding(@NonNull ConstraintLayout root, @NonNull TextView textView, @NonNull ScrollView scrollView) {
        this.root = root;
        this.textView = textView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
