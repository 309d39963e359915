/*
 * Marker for tagged dialog callbacks that are registered with a dialog owner.
 */
package com.belreren.permissions_manager.ui.dialog;

import com.belreren.permissions_manager.common.Tagged;

public interface DialogHandle extends Tagged {
}
