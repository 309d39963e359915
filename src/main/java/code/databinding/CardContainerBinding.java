/*
 * Wraps one ViewGroup together with an int that picks the type it is cast to when getRoot returns
 * it.
 */
package code.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.home.HomeCleanCardView;

public final class CardContainerBinding implements ViewBinding {
    @NonNull
    public final ViewGroup viewGroup;
    // Selects how the root view is returned: 0 as a LinearLayout, otherwise as a HomeCleanCardView
    public final int kind;

    public CardContainerBinding(@NonNull ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.viewGroup = viewGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The cast throws ClassCastException when viewGroup is not of the chosen type, so kind
        // must match the view passed in. Kind 0 needs a LinearLayout, and any other value, such as
        // 1 or -1, needs a HomeCleanCardView.
        switch (kind) {
            case 0: {
                return (LinearLayout) viewGroup;
            }

            default: {
                return (HomeCleanCardView) viewGroup;
            }
        }
    }
}
