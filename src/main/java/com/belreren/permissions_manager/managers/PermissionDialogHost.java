/*
 * Host contract for permission dialogs: joins the dialog owner role with lifecycle,
 * activity-result and saved-state ownership, and adds a logger getter and a permission listener
 * setter.
 */
package com.belreren.permissions_manager.managers;

import androidx.lifecycle.LifecycleOwner;

import com.belreren.permissions_manager.common.PermissionLogger;
import com.belreren.permissions_manager.ui.dialog.PMDialogOwner;

public interface PermissionDialogHost extends PMDialogOwner, LifecycleOwner, androidx.activity.result.ActivityResultCaller, androidx.savedstate.SavedStateRegistryOwner {
    PermissionLogger getLogger();

    void setPermissionListener(PermissionListener permissionListener);
}
