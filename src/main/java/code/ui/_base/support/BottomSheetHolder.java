/*
 * Keeps the sheet state of a BottomSheetHost in three public fields: the BottomSheetBehavior, the
 * global layout listener and the cutout height.
 */
package code.ui._base.support;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Holds BottomSheet-related state.
 */
public final class BottomSheetHolder implements BottomSheetHost {
    public BottomSheetBehavior<View> behavior;
    /**
     * SheetScreenHelper.removeLayoutListener detaches the host's listener from the root view's
     * ViewTreeObserver, then sets it to null.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Boxed so it can be null; SheetScreenHelper.onLifecycleEvent passes null to setCutoutHeight
     * on each ON_START.
     */
    public Integer cutoutHeight;

    @Override
    public final ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        throw null;
    }

    @Override
    public final void setCutoutHeight(Integer value) {
        throw null;
    }

    @Override
    public final BottomSheetBehavior<View> getBehavior() {
        throw null;
    }

    @Override
    public final Integer getCutoutHeightValue() {
        throw null;
    }

    @Override
    public final void setLayoutListener(ViewTreeObserver.OnGlobalLayoutListener value) {
        throw null;
    }

    @Override
    public final void setBehavior(BottomSheetBehavior<View> value) {
        throw null;
    }
}
