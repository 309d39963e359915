package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.home.HomeCleanCardView;

public final class CleanCardBinding implements ViewBinding {
    @NonNull
    public final View view;
    // Selects how the root view is returned: 0 as a plain view, otherwise as a HomeCleanCardView
    public final int kind;

    public CleanCardBinding(@NonNull View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * Any nonzero kind, negatives included, casts view to HomeCleanCardView. A mismatch throws
     * ClassCastException on each call, not at construction.
     */
    @Override
    @NonNull
    public View getRoot() {
        switch (kind) {
            case 0: {
                return view;
            }

            default: {
                return (HomeCleanCardView) view;
            }
        }
    }
}
