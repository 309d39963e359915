/*
 * Pairs the LinearLayout root of activity_main with its BottomNavigationView navView; the
 * constructor stores both references and getRoot returns the stored root, so callers must pass
 * views that already belong to that layout.
 */
package code.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for <code>activity_main.xml</code>.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView navView;

    public ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
