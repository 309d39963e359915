package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and innerRefreshLayout are both SwipeRefreshLayouts. getRoot returns rootView.
 */
public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayoutCompat linearContainer;

    @NonNull
    public final SwipeRefreshLayout innerRefreshLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Two SwipeRefreshLayout, two AppCompatButton and four AppCompatTextView parameters share
     * types, so a swapped argument compiles silently. Keep button before actionButton, and the
     * texts in title, subtitle, summary, detail order.
     */
    public ListPanelBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppCompatButton button,
            @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat linearContainer,
            @NonNull SwipeRefreshLayout innerRefreshLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView summaryText,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatButton actionButton) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.linearContainer = linearContainer;
        this.innerRefreshLayout = innerRefreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
