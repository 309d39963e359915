package code.ui.dialogs._base;

import android.view.ViewTreeObserver;

import androidx.viewbinding.ViewBinding;

import code.utils.interfaces.TypedDialogOwner;
import code.utils.tools.Tools;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.ResultKt;

/**
 * A "global layout" listener that makes the bottom sheet fully expanded
 * once the view has been laid out, if its height exceeds the given ratio
 * of the screen height.
 *
 * Removes itself after the first invocation.
 */
public final class ExpandOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseBottomSheetDialog<TypedDialogOwner, ViewBinding> dialog;
    public final double heightRatio;

    @Override
    public final void onGlobalLayout() {
        BaseBottomSheetDialog<TypedDialogOwner, ViewBinding> dialog = this.dialog;
        double heightRatio = this.heightRatio;
        try {
            // Removing the listener first makes it run once, even if a later step throws.
            dialog.getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Screen height 2000 px with ratio 0.8 gives 1600 px as the limit.
            double maxHeight = Tools.Static.getScreenSize(dialog.getDialogContext()).y * heightRatio;
            // Strictly taller only; a root exactly at the limit is left as it is.
            if (dialog.getBinding().getRoot().getMeasuredHeight() > maxHeight) {
                BottomSheetBehavior behavior = dialog.getBehavior();
                // getBehavior() may return null, so each lookup is checked on its own.
                if (behavior != null) {
                    behavior.setSkipCollapsed(true);
                }
                BottomSheetBehavior expandBehavior = dialog.getBehavior();
                if (expandBehavior != null) {
                    expandBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }

    public ExpandOnLayoutListener(BaseBottomSheetDialog<TypedDialogOwner, ViewBinding> dialog, double heightRatio) {
        this.dialog = dialog;
        this.heightRatio = heightRatio;
    }
}
