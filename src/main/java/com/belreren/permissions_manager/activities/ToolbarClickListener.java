/*
 * Click listener shared by two views, with the int given at construction choosing the branch: 0
 * reaches one activity's companion, and any other value reaches the overlay service's companion.
 */
package com.belreren.permissions_manager.activities;

import android.view.View;

import com.belreren.permissions_manager.services.OverlayViewService;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; only 0 is matched, so every other value, negative ones included, goes to
     * the default branch.
     */
    public final int listenerId;

    public ToolbarClickListener(int i) {
        this.listenerId = i;
    }

    @Override
    public final void onClick(View view) {
        // Each branch only touches the owner's companion; the click has no other effect.
        switch (this.listenerId) {
            case 0: {
                PipHintAccessibilityActivity.Companion tagProvider = PipHintAccessibilityActivity.Companion;
                return;
            }
            default: {
                OverlayViewService.Companion overlayStarter = OverlayViewService.Companion;
                return;
            }
        }
    }
}
