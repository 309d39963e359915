package code.ui._base.support;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Property bundle for objects hosting a BottomSheet state.
 *
 * Extended by {@link SheetScreen}.
 */
public interface BottomSheetHost {
    BottomSheetBehavior<View> getBehavior();

    void setBehavior(BottomSheetBehavior<View> value);

    /**
     * Null means the cutout height is not yet known.
     */
    Integer getCutoutHeightValue();

    void setCutoutHeight(Integer value);

    /**
     * Kept so the same listener can later be removed from the root view.
     */
    ViewTreeObserver.OnGlobalLayoutListener getLayoutListener();

    void setLayoutListener(ViewTreeObserver.OnGlobalLayoutListener value);
}
