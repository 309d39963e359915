/*
 * Ties a RecyclerView and a text view to their root. The constructor stores the three references
 * without any lookup or check, and getRoot returns the root exactly as passed. Both children are
 * public final fields, set once.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView text;

    public RecyclerTextBinding(@NonNull View rootView,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
