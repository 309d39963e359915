/*
 * Dialog fragment host that registers and unregisters dialog callbacks and exposes the permission
 * listener.
 */
package com.belreren.permissions_manager.ui.dialog;

import com.belreren.permissions_manager.managers.PermissionListener;

public interface PMDialogOwner extends PMDialogFragmentHost {
    void addCallback(DialogHandle dialogHandle);

    PermissionListener getPermissionListener();

    void removeCallback(DialogHandle dialogHandle);
}
