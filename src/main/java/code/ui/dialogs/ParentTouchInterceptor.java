/*
 * Stops the parent from intercepting a gesture on this view until the finger is lifted, then lets
 * the parent intercept again.
 */
package code.ui.dialogs;

import android.view.MotionEvent;
import android.view.View;

/**
 * Запрещает родителю перехватывать касания, пока палец не поднят.
 */
public final class ParentTouchInterceptor implements View.OnTouchListener {

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_UP:
				v.getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}
		// Returns false so the view's own touch handling still runs.
		return false;
	}
}
