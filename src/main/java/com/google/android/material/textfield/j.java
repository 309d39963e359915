/*
 * Toggles an AutoCompleteTextView's dropdown from its end icon, tracking the wanted state in
 * checked.
 */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

/**
 * The dropdown end icon of an exposed-dropdown text field: h is the field, m is set when the
 * popup state changed outside the icon, o is when the icon was last released.
 */
public final class j {
    public final AutoCompleteTextView h;
    public boolean m;
    public long o = Long.MAX_VALUE;
    private boolean checked;

    public j(AutoCompleteTextView field) {
        this.h = field;
    }

    // Shows the icon as checked while the popup is open.
    public void t(boolean checked) {
        this.checked = checked;
    }

    // Opens the popup when it is closed and closes it when it is open.
    public void u() {
        // An open popup clears m, so the click goes on to toggle.
        if (h.isPopupShowing()) {
            m = false;
        }
        // Popup closed with m set: the click only clears m.
        if (m) {
            m = false;
            return;
        }
        // The flipped value picks the action: true opens the dropdown, false dismisses it.
        t(!checked);
        if (checked) {
            h.requestFocus();
            h.showDropDown();
        } else {
            h.dismissDropDown();
        }
    }
}
