/*
 * Updates a SheetScreen as its sheet moves and changes state. While sliding, it posts a new cover
 * size and overlay alpha. On expansion it hides the cover and overlay and allows over-scroll. On
 * collapse it forbids over-scroll and scrolls the list to the top. Every state change is then
 * passed on to the screen.
 */
package code.ui._base.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import code.utils.extensions.ViewExtensions2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Обновляет обложку, затемнение и прокрутку экрана при движении и смене состояния sheet.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

	public final SheetScreen screen;
	public final int cutoutHeight;

	public SheetCallback(SheetScreen screen, int cutoutHeight) {
		super();
		this.screen = screen;
		this.cutoutHeight = cutoutHeight;
	}

	@Override
	public final void onSlide(View bottomSheet, float slideOffset) {
		// At offset 1, log10(0) is negative infinity, so the fully expanded position is left to
		// onStateChanged.
		if (slideOffset < 1) {
			// Example: offset 0 gives log10(1)+1 = 1.0, offset 0.5 gives about 0.699, and offset
			// 0.9 gives log10(0.1)+1 = 0. Offsets between 0.9 and 1 are clamped to 0, and negative
			// offsets below collapsed give values above 1.
			double coverSize = Math.max((float) Math.log10(1 - slideOffset) + 1.0, 0.0);
			// Posted, so the resize runs later on the view's message queue rather than inside the
			// slide callback.
			screen.getCoverImage().post(new SetSheetHeightRunnable(screen, cutoutHeight, coverSize));
			if (screen.getOverlayView() != null) screen.getOverlayView().post(new SetSheetAlphaRunnable(screen, slideOffset));
			screen.onSheetSlide();
		}
	}

	@Override
	public final void onStateChanged(View bottomSheet, int pState) {
		switch (pState) {
			case BottomSheetBehavior.STATE_EXPANDED:
				ViewExtensions2.setInvisible(screen.getCoverImage());
				RecyclerView recyclerView = screen.getRecyclerView();
				// Falls back to the sheet container when the screen has no list.
				View rootView = recyclerView == null ? screen.getSheetContainer() : recyclerView;
				rootView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
				if (screen.getOverlayView() == null) break;
				screen.getOverlayView().setAlpha(0f);
				screen.getOverlayView().setVisibility(View.GONE);
				break;

			case BottomSheetBehavior.STATE_COLLAPSED:
				RecyclerView collapsedList = screen.getRecyclerView();
				if (collapsedList != null) {
					collapsedList.setOverScrollMode(View.OVER_SCROLL_NEVER);
					// A collapsed list goes back to its first item.
					collapsedList.scrollToPosition(0);
				} else {
					screen.getSheetContainer().setOverScrollMode(View.OVER_SCROLL_NEVER);
				}
				break;

			default:
				break;
		}
		// Called for every state, including the ones the switch ignores.
		screen.notifySheetState(pState);
	}
}
