package code.ui.main_more._common.image_viewer;

import android.graphics.Color;
import android.view.View;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.databinding.SettingsScreenBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet callback for the image viewer:
 *  - Darkens the bars from `#66000000` toward opaque black as the sheet is
 *    dragged up, and restores the back arrow icon below the expanded position;
 *    the expanded state shows the arrow-down icon.
 *  - Hides [view1] once the sheet moves past the collapsed state and shows it
 *    again when the sheet is collapsed.
 */
public final class ImageViewerSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ImageViewerActivity activity;

    public ImageViewerSheetCallback(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        SettingsScreenBinding binding = (SettingsScreenBinding) activity.getLayout();
        // Alpha is 0x66 plus 0x99 times the offset: 0 gives 0x66, 0.5 gives 0xB2, and 1 gives
        // 0xFF, which is opaque.
        int color = Color.argb((int) (0x99 * slideOffset) + 0x66, 0, 0, 0);
        binding.toolbar.setBackgroundColor(color);
        binding.tabs.setBackgroundColor(color);
        binding.view3.setBackgroundColor(color);
        binding.view2.setBackgroundColor(color);

        // Below 0.95 the back arrow is restored; only onStateChanged sets the Hide icon, on
        // reaching the expanded state.
        if (!(slideOffset >= .95f)) ((SettingsScreenBinding) activity.getLayout()).toolbar.setNavigationIcon(R.drawable.ic_back_arrow_24dp);

        View view1 = binding.view1;
        // The visibility check keeps repeated drag events from calling setVisibility again. Any
        // offset above zero hides the view.
        if (view1.getVisibility() == View.VISIBLE && (slideOffset > .0f)) view1.setVisibility(View.GONE);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            ((SettingsScreenBinding) activity.getLayout()).toolbar.setNavigationIcon(R.drawable.ic_hide_details);
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            ((SettingsScreenBinding) activity.getLayout()).view1.setVisibility(View.VISIBLE);
        }
    }
}
