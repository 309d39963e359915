/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package code.ui.main_vpn._self;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
