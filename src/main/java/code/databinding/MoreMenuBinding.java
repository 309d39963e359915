/*
 * Exposes a scrolling menu of six MoreItemCardView cards plus one MoreFilePcCardView. They sit in
 * a NestedScrollView root that has another NestedScrollView inside. The constructor only assigns
 * fields, and getRoot returns the outer scroll view.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.more.MoreFilePcCardView;
import code.ui.widget.more.MoreItemCardView;

public final class MoreMenuBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MoreItemCardView cardFirst;

    @NonNull
    public final MoreFilePcCardView pcCard;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final MoreItemCardView cardSecond;

    @NonNull
    public final MoreItemCardView cardThird;

    @NonNull
    public final MoreItemCardView cardFourth;

    @NonNull
    public final MoreItemCardView cardFifth;

    @NonNull
    public final MoreItemCardView cardSixth;

    /**
     * The six card parameters share the MoreItemCardView type, and pcCard and contentScroll sit
     * between cardFirst and cardSecond. A misordered call therefore compiles and binds the wrong
     * card to each field. Likewise rootView and contentScroll share a type, so swapping them
     * changes what getRoot returns.
     */
    public MoreMenuBinding(@NonNull NestedScrollView rootView,
            @NonNull MoreItemCardView cardFirst, @NonNull MoreFilePcCardView pcCard,
            @NonNull NestedScrollView contentScroll, @NonNull MoreItemCardView cardSecond,
            @NonNull MoreItemCardView cardThird, @NonNull MoreItemCardView cardFourth,
            @NonNull MoreItemCardView cardFifth, @NonNull MoreItemCardView cardSixth) {
        this.rootView = rootView;
        this.cardFirst = cardFirst;
        this.pcCard = pcCard;
        this.contentScroll = contentScroll;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.cardSixth = cardSixth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
