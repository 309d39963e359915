/*
 * Groups a text field layout with its field and end icon view; q asks the layout to refresh the
 * icon's drawable state.
 */
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

/**
 * The clear-text end icon of text field layout a: i is the field and d_3 the icon's view.
 */
public final class c {
    public final TextInputLayout a;
    public final EditText i;
    public final View d_3;

    public c(TextInputLayout layout, EditText field, View endIcon) {
        this.a = layout;
        this.i = field;
        this.d_3 = endIcon;
    }

    // Redraws the end icon for the field's current state.
    public void q() {
        // Delegates entirely to the layout, which works out the icon's state.
        a.refreshEndIconDrawableState();
    }
}
