/*
 * Wraps a single HomeCleanCardView that is both the only field and the root. getRoot and cardView
 * therefore always return the same object, and no lookup is made.
 */
package code.databinding;

import android.view.View;

import code.ui.widget.home.HomeCleanCardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeCleanCardBinding implements ViewBinding {
    @NonNull
    public final HomeCleanCardView cardView;

    public HomeCleanCardBinding(@NonNull HomeCleanCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardView;
    }
}
