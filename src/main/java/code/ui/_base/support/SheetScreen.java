/*
 * Describes a fragment screen built around a bottom sheet and holds the logic such screens share.
 * setupSheet binds a BottomSheetBehavior to the sheet container, registers the screen as its own
 * lifecycle observer and blurs the cover. setupSheet must run first, because on ON_START
 * onLifecycleEvent attaches a SheetCallback to that behavior and a keyboard-height layout listener
 * that removeLayoutListener later detaches. applySheetState saves each sheet state in the view
 * model and switches swipe refresh on or off to match.
 */
package code.ui._base.support;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.ui._base.BaseActivity;
import code.ui.widget.LockableSwipeRefreshLayout;
import code.utils.AppState;
import code.utils.FileSizeHelper;
import code.utils.extensions.ViewExtensions2;
import code.utils.interfaces.Tagged;
import code.view_model.StateViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Pair;

/**
 * Экран с bottom sheet: обложка, список, затемнение и свайп-рефреш.
 */
public interface SheetScreen extends LifecycleOwner, LifecycleEventObserver, BottomSheetHost, Tagged {

	StateViewModel getViewModel();

	RecyclerView getRecyclerView();

	AppCompatImageView getCoverImage();

	RelativeLayout getSheetContainer();

	View getScrimView();
	/**
	 * Пара для управления доступностью свайп рефреша: сам layout и флаг доступности свайпа
	 * в свёрнутом состоянии. В развёрнутом состоянии layout выключается. Может вернуть {@code null}, если экран
	 * не имеет свайп-рефреша.
	 */
	Pair<LockableSwipeRefreshLayout, Boolean> getSwipeState();

	View getOverlayView();

	View getRootView();

	void resetSheet();

	void prepareSheet();

	void onSheetSlide();

	void notifySheetState(int pState);

	/**
	 * Общая логика экранов с bottom sheet.
	 */
	final class SheetScreenHelper {

		/**
		 * Applies the screen's flag whatever the sheet state is; does nothing for screens without
		 * swipe refresh.
		 */
		public static void updateSwipeEnabled(SheetScreen f) {
			Pair<LockableSwipeRefreshLayout, Boolean> swipeState = f.getSwipeState();
			if (swipeState == null) return;
			swipeState.getFirst().setEnabled(swipeState.getSecond());
		}

		public static void applySheetState(SheetScreen f, int pState) {
			StateViewModel stateViewModel = f.getViewModel();
			// Saved under the key "KEY" before the swipe check, so the state is kept even on
			// screens without swipe refresh.
			if (stateViewModel != null) stateViewModel.getState().set("KEY", pState);
			Pair<LockableSwipeRefreshLayout, Boolean> swipeState = f.getSwipeState();
			if (swipeState == null) return;
			LockableSwipeRefreshLayout state = swipeState.getFirst();
			boolean swipeState2 = swipeState.getSecond();
			// Expanded falls through into the collapsed branch with the flag forced to false. An
			// expanded sheet therefore always disables swipe refresh, a collapsed one uses the
			// screen's flag, and other states such as dragging leave it unchanged.
			switch (pState) {
				case BottomSheetBehavior.STATE_EXPANDED:
					swipeState2 = false;
				case BottomSheetBehavior.STATE_COLLAPSED:
					state.setEnabled(swipeState2);
					break;
				default:
					break;
			}
		}

		public static void onLifecycleEvent(SheetScreen f, LifecycleOwner source, Lifecycle.Event pState) {
			// Only ON_START does anything; every other event is ignored.
			if (pState == Lifecycle.Event.ON_START) {
				FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
				// Converted to pixels once and shared by the slide callback and the height
				// callback.
				int cutoutHeight = dimensionValues.getDimenPx(R.dimen.cutout_on_main_screen_height);
				final BottomSheetBehavior<View> behaviorWithState = f.getBehavior();
				if (behaviorWithState != null) behaviorWithState.addBottomSheetCallback(new SheetCallback(f, cutoutHeight));
				SheetHeightCallback heightCallback = new SheetHeightCallback(f, cutoutHeight);
				f.prepareSheet();
				ViewTreeObserver vto = f.getRootView().getViewTreeObserver();
				// Without an observer, the cutout height and the layout listener are left as they
				// were.
				if (vto == null) return;
				// Cleared before the new listener is attached, so no value from an earlier start
				// remains when it runs.
				f.setCutoutHeight(null);
				KeyboardHeightListener layoutListener = new KeyboardHeightListener(f, heightCallback);
				vto.addOnGlobalLayoutListener(layoutListener);
				// Stored so removeLayoutListener can later detach this same instance.
				f.setLayoutListener(layoutListener);
			}
		}

		public static void setupSheet(SheetScreen f) {
			RelativeLayout sheetContainer = f.getSheetContainer();
			BottomSheetBehavior<View> behaviorWithState = BottomSheetBehavior.from(sheetContainer);
			// Stored before the lifecycle observer is added, so the ON_START handler finds the
			// behavior and can attach a SheetCallback. The next line casts the screen to Fragment,
			// so each implementation must be a Fragment.
			f.setBehavior(behaviorWithState);
			((Fragment) f).getLifecycle().addObserver(f);
			AppCompatImageView coverView = f.getCoverImage();
			ViewExtensions2.setBlurredImage(coverView, -16777216, FileSizeHelper.dpToPxInt(10), FileSizeHelper.dpToPx(-1.5f));
		}

		public static void removeLayoutListener(SheetScreen f) {
			ViewTreeObserver.OnGlobalLayoutListener layoutListener = f.getLayoutListener();
			if (layoutListener == null) return;
			ViewTreeObserver vto = f.getRootView().getViewTreeObserver();
			// The stored listener is kept when there is no observer, so a later call can still
			// remove it.
			if (vto == null) return;
			vto.removeOnGlobalLayoutListener(layoutListener);
			f.setLayoutListener(null);
		}

		/**
		 * Returns null without an activity. Otherwise the model is scoped to the activity, so its
		 * fragments share one instance per model class, built by a factory with saved-state
		 * support.
		 */
		public static ViewModel createViewModel(BaseActivity activity, Class modelClass) {
			return activity == null ? null : new ViewModelProvider(activity, new SavedStateViewModelFactory(AppState.AppProvider.INSTANCE.getApp(), activity, null)).get(modelClass);
		}

	}
}
