/*
 * Holds a root view with a SortByView, an AppCompatTextView title and a TextView subtitle given by
 * the caller. getRoot returns the root.
 */
package code.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.sort.SortByView;

public final class SortByHeaderBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final SortByView sortByView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * titleView and subtitleView are adjacent, and AppCompatTextView subclasses TextView. An
     * AppCompatTextView passed for subtitleView therefore compiles; only a plain TextView passed
     * for titleView is a compile error.
     */
    public SortByHeaderBinding(@NonNull View root, @NonNull SortByView sortByView, @NonNull AppCompatTextView titleView, @NonNull TextView subtitleView) {
        this.root = root;
        this.sortByView = sortByView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
