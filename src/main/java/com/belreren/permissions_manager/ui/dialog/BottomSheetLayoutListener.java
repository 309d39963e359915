/*
 * Sizes a bottom-sheet dialog once its views are laid out. The heights of the title and the
 * children container are added together to give the peek height, and the sheet opens fully
 * expanded when that sum exceeds a set percentage of the screen height. The listener removes
 * itself on its first call, so the sizing runs once per registration, and it records the outcome
 * in the dialog's expanded flag.
 */
package com.belreren.permissions_manager.ui.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belreren.permissions_manager.utils.AppTools;

import kotlin.ResultKt;

public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PMDialogBase<PMDialogFragmentHost> dialog;
    public final int peekPercent;

    public BottomSheetLayoutListener(PMDialogBase<PMDialogFragmentHost> pMDialogBase, int i) {
        this.dialog = pMDialogBase;
        this.peekPercent = i;
    }

    @Override
    public final void onGlobalLayout() {
        PMDialogBase<PMDialogFragmentHost> pMDialogBase = this.dialog;
        int i = this.peekPercent;
        try {
            View view = pMDialogBase.rootView;
            ViewTreeObserver viewTreeObserver = view != null ? view.getViewTreeObserver() : null;
            if (viewTreeObserver != null) {
                // Removed first, so layout passes set off by the behavior changes below do not
                // call this listener again.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
            View view2 = pMDialogBase.rootView;
            View findViewById = view2 != null ? view2.findViewById(R.id.childrenContainerView) : null;
            View view3 = pMDialogBase.rootView;
            View findViewById2 = view3 != null ? view3.findViewById(R.id.titleView) : null;
            // A view that is missing counts as 0 height.
            int height = (findViewById != null ? findViewById.getHeight() : 0) + (findViewById2 != null ? findViewById2.getHeight() : 0);
            Toast toast = AppTools.toast;
            // Example: peekPercent 80 on a 2000 px screen gives 1600; content 1700 px tall exceeds
            // it and is expanded, while content 1200 px tall takes the else branch.
            float screenHeight = (i / 100.0f) * AppTools.getScreenHeight(pMDialogBase.requireContext());
            BottomSheetBehavior<FrameLayout> behavior = pMDialogBase.getBehavior();
            if (behavior != null) {
                behavior.setPeekHeight(height);
                behavior.setSkipCollapsed(true);
                behavior.setFitToContents(true);
                if (height > screenHeight) {
                    pMDialogBase.expanded = true;
                    BottomSheetBehavior<FrameLayout> behavior2 = pMDialogBase.getBehavior();
                    if (behavior2 != null) {
                        behavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                } else {
                    // The material library built against (1.4.0) has no setMaxHeight; fitToContents keeps
                    // the sheet at its content height.
                    pMDialogBase.expanded = false;
                    behavior.setFitToContents(true);
                }
            }
        } catch (Throwable th) {
            // Any failure is captured as a result value and dropped, so the layout callback never
            // throws.
            ResultKt.createFailure(th);
        }
    }
}
