/*
 * Maps a three-state value onto the check box's plain checked flag.
 */
package code.list.view.optimization

import com.google.android.material.checkbox.MaterialCheckBox

// The material library that Debian's aapt can read (1.4.0) has no checked states on MaterialCheckBox:
// STATE_CHECKED (1) shows checked, STATE_UNCHECKED (0) and STATE_INDETERMINATE (2) show unchecked.
internal fun MaterialCheckBox.setCheckedState(state: Int) {
    // Any value other than 1, including negatives, leaves the box unchecked.
    isChecked = state == 1
}
