/*
 * Slows RecyclerView smooth scrolling and lines up the target's start edge with the parent's start
 * on both axes.
 */
package code.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that scrolls slower than the default and snaps to the start.
 */
public final class SlowSmoothScroller extends LinearSmoothScroller {
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Dividing milliseconds-per-pixel by 0.6 makes each pixel take about 1.67 times longer.
        return super.calculateSpeedPerPixel(displayMetrics) / 0.6f;
    }

    @Override
    public final int getHorizontalSnapPreference() {
        // -1 equals LinearSmoothScroller.SNAP_TO_START.
        return -1;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }

    public SlowSmoothScroller(Context context) {
        super(context);
    }
}
