/*
 * Callback surface for the permission code: it looks up and clears permissions, reads foreground
 * service result codes, reports service start, errors and messages, and builds service
 * notifications.
 */
package com.belreren.permissions_manager;

import android.app.Notification;
import android.content.Context;

import code.utils.permissions.PermissionType;

import com.belreren.permissions_manager.services.ForegroundServiceType;

public interface PermissionHost {
    PermissionType getPermission(String key);
    void clearPermissions();
    int getServiceResultCode(ForegroundServiceType type);
    void onServiceStarted();
    void onError(Throwable throwable);
    void showMessage(String msg);

    Notification createNotification(Context context, int iconRes, ForegroundServiceType type);

    Context getContext();
}
