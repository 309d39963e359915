package com.belreren.permissions_manager.activities;

import android.view.View;

/**
 * Stateless listener; the clicked view is never read, so one instance can serve any view.
 */
public final class PipHintRestartClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only touches the activity's companion; the click has no other effect.
        PipHintAccessibilityRestartActivity.Companion tagProvider = PipHintAccessibilityRestartActivity.Companion;
    }
}
