/*
 * Gives callers typed access to the simple app bar's close button and title next to its root view.
 * There is no inflate or bind method in this class, so whoever creates it must pass all three
 * views. The fields are final and are set once in the constructor.
 */
package code.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_simple_app_bar.xml</code>.
 */
public final class ViewSimpleAppBarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final AppCompatTextView titleView;

    public ViewSimpleAppBarBinding(@NonNull View rootView,
            @NonNull ImageButton closeBtn,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
