/*
 * Keeps a RelativeLayout root, a FrameLayout and a second RelativeLayout passed in by the caller,
 * and returns the root from getRoot.
 */
package code.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeFrameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final RelativeLayout bottomLayout;
    /**
     * root and bottomLayout share a type, so passing them swapped compiles and makes getRoot
     * return the other layout.
     */
    public RelativeFrameBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frame, @NonNull RelativeLayout bottomLayout) {
        this.root = root;
        this.frame = frame;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
