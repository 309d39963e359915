/*
 * Holds ten view references for a panel laid out inside refresh layouts: two buttons, an image, a
 * linear price container, four text views and a second SwipeRefreshLayout. The constructor maps
 * generically named parameters onto the named fields in one pass, and getRoot returns the outer
 * SwipeRefreshLayout.
 */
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
 * rootView and swipeRefresh are both SwipeRefreshLayouts. getRoot returns rootView.
 */
public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatButton btnBuy;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LinearLayoutCompat llPrice;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView tvCurrency;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvForever;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatButton tvRestorePurchases;

    /**
     * Two SwipeRefreshLayout, two AppCompatButton and four AppCompatTextView parameters share
     * types, so a swapped argument compiles silently. Keep btnBuy before tvRestorePurchases, and the
     * texts in tvCurrency, tvDescription, tvForever, tvPrice order.
     */
    public ListPanelBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppCompatButton button,
            @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat linearContainer,
            @NonNull SwipeRefreshLayout innerRefreshLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView summaryText,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatButton actionButton) {
        // Mapping: button goes to btnBuy, icon to image, linearContainer to llPrice and
        // innerRefreshLayout to swipeRefresh. Then titleText goes to tvCurrency, subtitleText to
        // tvDescription, summaryText to tvForever, detailText to tvPrice and actionButton to
        // tvRestorePurchases. The parameter names do not describe what each text field shows, so
        // go by position.
        this.rootView = rootView;
        this.btnBuy = button;
        this.image = icon;
        this.llPrice = linearContainer;
        // swipeRefresh is stored separately from rootView. Nothing here checks whether the caller
        // passed the same object for both.
        this.swipeRefresh = innerRefreshLayout;
        this.tvCurrency = titleText;
        this.tvDescription = subtitleText;
        this.tvForever = summaryText;
        this.tvPrice = detailText;
        this.tvRestorePurchases = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
