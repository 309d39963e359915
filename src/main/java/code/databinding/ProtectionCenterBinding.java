/*
 * Holds a ConstraintLayout root and twenty-nine child views of one screen, passed in through a
 * single constructor. The file has no inflate or bind method, so every view must be found before
 * the binding can be built. All fields are final and are only read afterwards. Several field types
 * repeat, so argument position is the only thing tying a view to its field.
 */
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

public final class ProtectionCenterBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * confidentialityStatusView is a third AntivirusStatusView besides virusStatusView and
     * vulnerabilityStatusView. It is the third constructor argument, while the other two are the
     * last two, so swapping it with either of them also compiles.
     */
    @NonNull
    public final AntivirusStatusView confidentialityStatusView;

    /**
     * guidelineEndCount, guidelineStartCount and protectionDisabledView are typed as plain View.
     * Any view subclass can be passed for them, and callers need a cast for type-specific methods.
     */
    @NonNull
    public final View guidelineEndCount;

    @NonNull
    public final View guidelineStartCount;

    @NonNull
    public final AppCompatImageView iconToolbar;

    @NonNull
    public final AppCompatImageView ivTopPartBackground;

    /**
     * llCheckDB, rlBtnAction, rlMain and scanningButton are all RelativeLayout. scanningButton is
     * the twenty-third argument, away from the others, so a swap across that distance still
     * compiles.
     */
    @NonNull
    public final RelativeLayout llCheckDB;

    /**
     * realTimeProtectionCardView shares ProtectionCardView with lockAppCardView and
     * notificationBlockerCardView, though it is the sixteenth argument rather than their
     * neighbour.
     */
    @NonNull
    public final ProtectionCardView lockAppCardView;

    @NonNull
    public final ProtectionCardView notificationBlockerCardView;

    /**
     * progressTextView, status and subTitle are AppCompatTextView, like protectionEnabled and
     * protectionNoActiveText. That makes five text views that can trade places in the argument
     * list without a compile error.
     */
    @NonNull
    public final AppCompatTextView progressTextView;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references, so changing the
     * visibility of protectionDisabledGroup changes those views together.
     */
    @NonNull
    public final Group protectionDisabledGroup;

    @NonNull
    public final View protectionDisabledView;

    @NonNull
    public final AppCompatTextView protectionEnabled;

    @NonNull
    public final AppCompatTextView protectionNoActiveText;

    @NonNull
    public final ProtectionCardView realTimeProtectionCardView;

    @NonNull
    public final RelativeLayout rlBtnAction;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final SwitchCompat rtpSwitch;

    @NonNull
    public final ProgressBar scanButtonProgressView;

    /**
     * scanningAnimationBackingView is a third AppCompatImageView next to iconToolbar and
     * ivTopPartBackground, taken as the twenty-first argument.
     */
    @NonNull
    public final AppCompatImageView scanningAnimationBackingView;

    @NonNull
    public final AnimationView scanningAnimationView;

    @NonNull
    public final RelativeLayout scanningButton;

    @NonNull
    public final FrameLayout scanningContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView status;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final LockableSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final AntivirusStatusView virusStatusView;

    @NonNull
    public final AntivirusStatusView vulnerabilityStatusView;

    /**
     * Takes thirty arguments in field-declaration order. Many neighbours share a type: guidelineEndCount
     * and guidelineStartCount, iconToolbar and ivTopPartBackground, lockAppCardView and
     * notificationBlockerCardView, protectionEnabled and protectionNoActiveText, rlBtnAction and
     * rlMain, virusStatusView and vulnerabilityStatusView. A swapped pair still compiles and binds the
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
        // Each parameter is stored in the field at its position with no check, so the binding
        // holds the very view objects the caller found.
        this.root = root;
        this.actionButton = button;
        this.confidentialityStatusView = statusPrimary;
        this.guidelineEndCount = divider;
        this.guidelineStartCount = divider2;
        this.iconToolbar = image1;
        this.ivTopPartBackground = image2;
        this.llCheckDB = cardLayout;
        this.lockAppCardView = protectionCard1;
        this.notificationBlockerCardView = protectionCard2;
        this.progressTextView = titleText;
        this.protectionDisabledGroup = group;
        this.protectionDisabledView = separator;
        this.protectionEnabled = text2;
        this.protectionNoActiveText = text3;
        this.realTimeProtectionCardView = protectionCard3;
        this.rlBtnAction = layout1;
        this.rlMain = layout2;
        this.rtpSwitch = switchView;
        this.scanButtonProgressView = progressBar;
        this.scanningAnimationBackingView = image3;
        this.scanningAnimationView = animationView;
        this.scanningButton = layout3;
        this.scanningContainer = frameLayout;
        this.scrollView = scrollView;
        this.status = text4;
        this.subTitle = text5;
        this.swipeRefreshLayout = refreshLayout;
        this.virusStatusView = statusSecondary;
        this.vulnerabilityStatusView = statusTertiary;
    }

    /**
     * Returns the ConstraintLayout root, not scrollView or swipeRefreshLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
