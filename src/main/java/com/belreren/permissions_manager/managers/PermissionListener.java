/*
 * Tagged receiver of permission flow events: a finished logic run with its skippable result, and
 * each item that is denied or requested.
 */
package com.belreren.permissions_manager.managers;

import com.belreren.permissions_manager.common.Tagged;
import com.belreren.permissions_manager.data.PermissionItem;
import com.belreren.permissions_manager.data.SkippablePermission;

public interface PermissionListener extends Tagged {
    void onLogicCompleted(SkippablePermission skippablePermission);

    void onPermissionDenied(PermissionItem permissionItem);

    void onPermissionRequested(PermissionItem permissionItem);
}
