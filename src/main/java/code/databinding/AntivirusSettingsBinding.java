package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.settings.AntivirusSettingsInfoItemView;

/**
 * root is a NestedScrollView, and getRoot returns it.
 */
public final class AntivirusSettingsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final AntivirusSettingsInfoItemView item1;
    @NonNull
    public final AntivirusSettingsInfoItemView item2;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AntivirusSettingsInfoItemView item3;
    /**
     * item1, item2 and item3 share a type, and button sits between item2 and item3 in the argument
     * list. Mind the positions when calling.
     */
    public AntivirusSettingsBinding(@NonNull NestedScrollView root, @NonNull AntivirusSettingsInfoItemView item1, @NonNull AntivirusSettingsInfoItemView item2, @NonNull AppCompatButton button, @NonNull AntivirusSettingsInfoItemView item3) {
        this.root = root;
        this.item1 = item1;
        this.item2 = item2;
        this.button = button;
        this.item3 = item3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
