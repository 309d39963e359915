/*
 * Maps SheetScreen's callbacks onto the method names its sheet screens implement. Each default
 * method forwards one SheetScreen call to one of the screen's own methods, so a screen only
 * supplies views and handlers. The nested helper gives static entry points that forward to
 * SheetScreen.SheetScreenHelper; on the hidden state it also calls the screen's onSheetClosed.
 */
package code.ui._base.support;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import code.ui._base.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * {@link SheetScreen} under the names its screens implement: the top background is the cover,
 * sheet states and lifecycle events arrive in onBottomSheetStateChanged and onLifecycleEvent,
 * releaseSheet runs where the sheet is prepared and a slide re-applies resetSheet.
 */
public interface SheetScreenView extends SheetScreen {

	AppCompatImageView getTopBackgroundView();

	View getMainActionView();

	/**
	 * A boxed Integer, so it may be null; it passes unchanged to getCutoutHeightValue.
	 */
	Integer getCutoutHeight();

	void onBottomSheetStateChanged(int newState);

	void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event);

	void releaseSheet();

	/**
	 * Called when the sheet reaches the hidden state.
	 */
	void onSheetClosed();

	FragmentTransaction createTransaction();

	@Override
	default AppCompatImageView getCoverImage() {
		return getTopBackgroundView();
	}

	/**
	 * These screens have no scrim, so SheetScreen gets null every time.
	 */
	@Override
	default View getScrimView() {
		return null;
	}

	@Override
	default Integer getCutoutHeightValue() {
		return getCutoutHeight();
	}

	@Override
	default void prepareSheet() {
		releaseSheet();
	}

	@Override
	default void onSheetSlide() {
		resetSheet();
	}

	/**
	 * The state arrives as an int from BottomSheetBehavior's constants, as the STATE_HIDDEN check
	 * below shows.
	 */
	@Override
	default void notifySheetState(int pState) {
		onBottomSheetStateChanged(pState);
	}

	/**
	 * Lifecycle events that SheetScreen receives are handed on unchanged, together with their
	 * source.
	 */
	@Override
	default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		onLifecycleEvent(source, event);
	}

	/**
	 * Hands on to {@link SheetScreen.SheetScreenHelper}.
	 */
	final class SheetScreenHelper {

		/**
		 * For these screens, a reset only updates whether the sheet can be swiped.
		 */
		public static void reset(SheetScreenView f) {
			SheetScreen.SheetScreenHelper.updateSwipeEnabled(f);
		}

		public static void setup(SheetScreenView f) {
			SheetScreen.SheetScreenHelper.setupSheet(f);
		}

		/**
		 * applySheetState runs first for every state, and onSheetClosed follows only for
		 * STATE_HIDDEN.
		 */
		public static void onStateChanged(SheetScreenView f, int pState) {
			SheetScreen.SheetScreenHelper.applySheetState(f, pState);
			if (pState == BottomSheetBehavior.STATE_HIDDEN) f.onSheetClosed();
		}

		public static void onLifecycleEvent(SheetScreenView f, LifecycleOwner source, Lifecycle.Event event) {
			SheetScreen.SheetScreenHelper.onLifecycleEvent(f, source, event);
		}

		/**
		 * Releasing only removes the layout listener.
		 */
		public static void release(SheetScreenView f) {
			SheetScreen.SheetScreenHelper.removeLayoutListener(f);
		}

		/**
		 * The Class and BaseActivity types are raw, so the caller must cast the returned
		 * ViewModel.
		 */
		public static ViewModel getViewModel(BaseActivity activity, Class modelClass) {
			return SheetScreen.SheetScreenHelper.createViewModel(activity, modelClass);
		}
	}
}
