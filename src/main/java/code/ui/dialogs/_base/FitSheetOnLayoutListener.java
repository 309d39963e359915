/*
 * Sizes a bottom sheet owned by a dialog fragment after its first layout pass, then removes itself
 * so it runs only once. It adds the heights of the children container and the title to get the
 * peek height and compares that with the given percent of the screen height. A taller sheet is
 * flagged with dialogWithOwnSize and expanded; a shorter one stays fitted to its content.
 */
package code.ui.dialogs._base;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewbinding.ViewBinding;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.utils.interfaces.TypedDialogOwner;
import code.utils.tools.Tools;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.ResultKt;

public final class FitSheetOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseDialogFragment<TypedDialogOwner, ViewBinding> dialog;

    public final int percent;

    public FitSheetOnLayoutListener(BaseDialogFragment<TypedDialogOwner, ViewBinding> dialog, int percent) {
        this.dialog = dialog;
        this.percent = percent;
    }

    @Override
    public void onGlobalLayout() {
        BaseDialogFragment<TypedDialogOwner, ViewBinding> dialog = this.dialog;
        int percent = this.percent;
        try {
            // Removal comes before the view lookups, so even if a later step throws, the listener
            // never fires again on later layouts.
            dialog.getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            View contentView = dialog.getBinding().getRoot();
            View contentContainerView = contentView.findViewById(R.id.childrenContainerView);
            View titleView = contentView.findViewById(R.id.titleView);
            // For example, a 600 px container plus an 80 px title gives a peek height of 680 px;
            // if either id is missing, getHeight throws and the catch below leaves the sheet
            // unchanged.
            int peekHeight = contentContainerView.getHeight() + titleView.getHeight();

            // Dividing by the float 100.f keeps the fraction: percent 70 on a 2000 px screen gives
            // 1400, which integer division would turn into 0.
            float maxHeight = percent/100.f * Tools.Static.getScreenSize(dialog.getDialogContext()).y;

            BottomSheetBehavior<?> behavior = dialog.getBehavior();
            if (behavior != null) {
                behavior.setPeekHeight(peekHeight);
                behavior.setSkipCollapsed(true);
                behavior.setFitToContents(true);

                // With the numbers above, 680 is not above 1400, so the else branch keeps the
                // sheet at its content height.
                if (peekHeight > maxHeight) {
                    dialog.dialogWithOwnSize = true;
                    BottomSheetBehavior<?> expandBehavior = dialog.getBehavior();
                    if (expandBehavior != null) {
                        expandBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                } else {
                    // The material library built against (1.4.0) has no setMaxHeight; fitToContents keeps
                    // the sheet at its content height.
                    dialog.dialogWithOwnSize = false;
                    behavior.setFitToContents(true);
                }
            }
        } catch (Throwable th) { ResultKt.createFailure(th); }
    }
}
