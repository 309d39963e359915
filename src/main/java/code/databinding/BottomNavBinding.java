/*
 * Pairs a LinearLayout root with one BottomNavigationView supplied by the caller. getRoot returns
 * the LinearLayout, and nothing is looked up here.
 */
package code.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final BottomNavigationView navigationView;
    public BottomNavBinding(@NonNull LinearLayout root, @NonNull BottomNavigationView navigationView) {
        this.root = root;
        this.navigationView = navigationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
