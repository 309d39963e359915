/*
 * Touch listener that links gestures on a CustomMotionLayout to the layout's parent scroller and
 * its move hook. A press locks parent scrolling, each move calls the layout's onMoveListener, and
 * release, cancel or outside touches unlock parent scrolling again.
 */
package code.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import code.utils.interfaces.ScrollController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MotionLayoutTouchListener implements View.OnTouchListener {
    public final CustomMotionLayout motionLayout;

    public MotionLayoutTouchListener(CustomMotionLayout motionLayout) {
        this.motionLayout = motionLayout;
    }

    // Parent scrolling is disabled while a touch gesture is in progress on the layout.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The action codes are the MotionEvent constants: 0 for down, 2 for move, 1 for up, 3 for
        // cancel and 4 for outside. A null event boxes to null and matches no branch, so nothing
        // happens.
        if (Intrinsics.areEqual(event != null ? event.getAction() : null, 0)) {
            ScrollController scrollController = motionLayout.parentScrollingView;
            if (scrollController != null) {
                scrollController.setScrollingEnabled(false);
            }

        } else if (Intrinsics.areEqual(event != null ? event.getAction() : null, 2)) {
            Function0<Unit> moveListener = motionLayout.onMoveListener;
            if (moveListener != null) {
                moveListener.invoke();
            }
        } else if (Intrinsics.areEqual(event != null ? event.getAction() : null, 1)) {
            ScrollController scrollController = motionLayout.parentScrollingView;
            if (scrollController != null) {
                scrollController.setScrollingEnabled(true);
            }
        } else if (Intrinsics.areEqual(event != null ? event.getAction() : null, 3)) {
            ScrollController scrollController = motionLayout.parentScrollingView;
            if (scrollController != null) {
                scrollController.setScrollingEnabled(true);
            }
        } else if (Intrinsics.areEqual(event != null ? event.getAction() : null, 4)) {
            ScrollController scrollController = motionLayout.parentScrollingView;
            if (scrollController != null) {
                scrollController.setScrollingEnabled(true);
            }
        }
        // Returning false leaves the event unconsumed, so the layout's own touch handling still
        // runs.
        return false;
    }
}
