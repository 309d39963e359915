/*
 * Holds a root view with a RecyclerView list and a label, both supplied by the caller; nothing
 * here sets an adapter or a layout manager.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for <code>view_item_rtp_confidential.xml</code>.
 */
public final class ViewItemRtpConfidentialBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * A RecyclerView shows no rows until an adapter and a layout manager are set on it.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView tvLabelSafe;

    public ViewItemRtpConfidentialBinding(@NonNull View rootView,
            @NonNull RecyclerView listView,
            @NonNull AppCompatTextView tvLabelSafe) {
        this.rootView = rootView;
        this.listView = listView;
        this.tvLabelSafe = tvLabelSafe;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
