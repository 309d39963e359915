package code.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.LockableSwipeRefreshLayout;
import code.ui.widget.animation.AnimationView;
import code.ui.widget.protection.AntivirusStatusView;
import code.ui.widget.protection.ProtectionCardView;

/**
 * Binding for a screen of thirty views under a ConstraintLayout root. Every reference is final and
 * fixed at construction.
 */
public final class ProtectionCenterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AntivirusStatusView statusPrimary;

    @NonNull
    public final View divider;

    @NonNull
    public final View divider2;

    @NonNull
    public final AppCompatImageView image1;

    @NonNull
    public final AppCompatImageView image2;

    @NonNull
    public final RelativeLayout cardLayout;

    @NonNull
    public final ProtectionCardView protectionCard1;

    @NonNull
    public final ProtectionCardView protectionCard2;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A ConstraintLayout Group: changing its visibility affects every view it references, not just
     * one child.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView text2;

    @NonNull
    public final AppCompatTextView text3;

    @NonNull
    public final ProtectionCardView protectionCard3;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView image3;

    @NonNull
    public final AnimationView animationView;

    @NonNull
    public final RelativeLayout layout3;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView text4;

    @NonNull
    public final AppCompatTextView text5;

    /**
     * Typed as LockableSwipeRefreshLayout, not the plain SwipeRefreshLayout the other bindings
     * here use.
     */
    @NonNull
    public final LockableSwipeRefreshLayout refreshLayout;

    @NonNull
    public final AntivirusStatusView statusSecondary;

    @NonNull
    public final AntivirusStatusView statusTertiary;

    /**
     * Takes thirty arguments in field-declaration order. Many neighbours share a type: divider and
     * divider2, image1 and image2, protectionCard1 and protectionCard2, text2 and text3, layout1
     * and layout2, statusSecondary and statusTertiary. A swapped pair still compiles and binds the
     * wrong view.
     */
    public ProtectionCenterBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatButton button, @NonNull AntivirusStatusView statusPrimary,
            @NonNull View divider, @NonNull View divider2, @NonNull AppCompatImageView image1,
            @NonNull AppCompatImageView image2, @NonNull RelativeLayout cardLayout,
            @NonNull ProtectionCardView protectionCard1, @NonNull ProtectionCardView protectionCard2,
            @NonNull AppCompatTextView titleText, @NonNull Group group,
            @NonNull View separator, @NonNull AppCompatTextView text2,
            @NonNull AppCompatTextView text3, @NonNull ProtectionCardView protectionCard3,
            @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
            @NonNull SwitchCompat switchView, @NonNull ProgressBar progressBar,
            @NonNull AppCompatImageView image3, @NonNull AnimationView animationView,
            @NonNull RelativeLayout layout3, @NonNull FrameLayout frameLayout,
            @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView text4,
            @NonNull AppCompatTextView text5, @NonNull LockableSwipeRefreshLayout refreshLayout,
            @NonNull AntivirusStatusView statusSecondary, @NonNull AntivirusStatusView statusTertiary) {
        // Each parameter is stored exactly as given. A new view needs a field, a parameter and an
        // assignment here; leaving out the assignment to a final field fails compilation.
        this.root = root;
        this.button = button;
        this.statusPrimary = statusPrimary;
        this.divider = divider;
        this.divider2 = divider2;
        this.image1 = image1;
        this.image2 = image2;
        this.cardLayout = cardLayout;
        this.protectionCard1 = protectionCard1;
        this.protectionCard2 = protectionCard2;
        this.titleText = titleText;
        this.group = group;
        this.separator = separator;
        this.text2 = text2;
        this.text3 = text3;
        this.protectionCard3 = protectionCard3;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.switchView = switchView;
        this.progressBar = progressBar;
        this.image3 = image3;
        this.animationView = animationView;
        this.layout3 = layout3;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.text4 = text4;
        this.text5 = text5;
        this.refreshLayout = refreshLayout;
        this.statusSecondary = statusSecondary;
        this.statusTertiary = statusTertiary;
    }

    /**
     * Returns the ConstraintLayout root, not scrollView or refreshLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
