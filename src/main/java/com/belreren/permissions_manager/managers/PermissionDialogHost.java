package com.belreren.permissions_manager.managers;

import androidx.lifecycle.x;

import com.belreren.permissions_manager.common.PermissionLogger;
import com.belreren.permissions_manager.ui.dialog.PMDialogOwner;

/**
 * Combines dialog ownership with three androidx interfaces and adds a logger and a listener
 * setter.
 */
public interface PermissionDialogHost extends PMDialogOwner, x, androidx.activity.result.b, androidx.savedstate.d {
    PermissionLogger getLogger();

    void setPermissionListener(PermissionListener permissionListener);
}
